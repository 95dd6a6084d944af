/*
 * Binds travel goods into item_travel_browsing cards with an image, a title and both prices. It
 * wires each card to a TravelBrowsingClickListener for that card's goods item.
 */
package com.app.sportydy.function.travel.adapter

import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelBrowsingAdapter : BaseQuickAdapter<TravelRecommendList.DataBean.TravelGoodsListBean, BaseViewHolder>(R.layout.item_travel_browsing) {
    override fun convert(holder: BaseViewHolder, item: TravelRecommendList.DataBean.TravelGoodsListBean) {
        // The raw picUrl goes through extractUrl before loading, while the recommendation adapters
        // pass their picUrl straight to loadPicUrl.
        JumpUtils.loadPicUrl(holder.getView(R.id.iv_image), extractUrl(item.picUrl), R.color.colorPlaceHolder, 420, 284, "webp")
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_price, "¥ ${CommonUtils.trimDecimalZeros(item.retailPrice)}")
        holder.setText(R.id.tv_price_vip, "¥ ${CommonUtils.trimDecimalZeros(item.memberPrice)}")
        holder.itemView.setOnClickListener(
            TravelBrowsingClickListener(
                item
            )
        )
    }
}
