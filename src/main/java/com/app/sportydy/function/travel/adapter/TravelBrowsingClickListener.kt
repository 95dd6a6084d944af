/*
 * Opens the product screen for a browsed goods item by passing its detailType and its goodsId,
 * converted to a string, to JumpUtils.startProduceActivity.
 */
package com.app.sportydy.function.travel.adapter

import android.view.View
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.JumpUtils

internal class TravelBrowsingClickListener(
        private val item: TravelRecommendList.DataBean.TravelGoodsListBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtils.startProduceActivity(v.context,item.detailType,item.goodsId.toString())
    }

}
