/*
 * Handles a tap on the third hot-discount slot by passing the bound ItemsBean to the context's
 * jumpToItem extension.
 */
package com.app.sportydy.function.travel.delegate

import android.view.View
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.jumpToItem

internal class HotDiscountThirdClickListener(private val bean: TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        v.context.jumpToItem(bean)
    }
}
