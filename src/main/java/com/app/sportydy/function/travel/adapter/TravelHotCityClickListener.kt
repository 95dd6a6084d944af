/*
 * Opens TravelDestinationActivity for a tapped city from the hot-city list. The city name goes
 * into the "cityName" extra before start() is called.
 */
package com.app.sportydy.function.travel.adapter

import android.view.View
import com.app.sportydy.function.travel.activity.TravelDestinationActivity
import com.app.sportydy.function.travel.bean.TravelCityData
import com.app.sportydy.utils.JumpUtils

internal class TravelHotCityClickListener(
        private val item: TravelCityData.CityBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtils.startSelfActivity(v.context,TravelDestinationActivity::class.java)
            .apply {
                putExtra("cityName",item.name)
            }.start()
    }

}
