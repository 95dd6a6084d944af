/*
 * Routes a tapped search result by searchResultType. Type 2 opens TravelDestinationActivity with
 * the result name as "cityName", and every other type opens the product screen using detailType
 * and the id as a string.
 */
package com.app.sportydy.function.travel.adapter

import android.view.View
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.function.travel.activity.TravelDestinationActivity
import com.app.sportydy.utils.JumpUtils

internal class TravelSearchClickListener(
        private val item: ProductDataBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (item.searchResultType == 2) {
            JumpUtils.startSelfActivity(v.context,TravelDestinationActivity::class.java)
                .apply {
                    putExtra("cityName",item.name)
                }.start()
        }else {
            JumpUtils.startProduceActivity(v.context,item.detailType,item.id.toString())
        }
    }

}
