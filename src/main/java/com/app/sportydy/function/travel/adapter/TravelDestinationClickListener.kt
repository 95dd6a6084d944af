/*
 * Opens TravelDestinationActivity for a hot city. The "cityName" extra is added inside apply, so
 * it is set before start() launches the screen.
 */
package com.app.sportydy.function.travel.adapter

import android.view.View
import com.app.sportydy.function.travel.activity.TravelDestinationActivity
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.JumpUtils

internal class TravelDestinationClickListener(
        private val item: TravelRecommendList.DataBean.TravelHotCitysBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtils.startSelfActivity(v.context,TravelDestinationActivity::class.java)
            .apply {
                putExtra("cityName",item.name)
            }.start()
    }

}
