/*
 * Click handler for destination activity rows that keeps the bound item and hands it, with the
 * clicked view's context, to JumpUtils.jumpToItem.
 */
package com.app.sportydy.function.travel.adapter

import android.view.View
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.JumpUtils

internal class DestinationActivityClickListener(
        private val item: TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtils.jumpToItem(v.context,item)
    }

}
