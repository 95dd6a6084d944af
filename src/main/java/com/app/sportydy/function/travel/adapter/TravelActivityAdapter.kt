/*
 * Binds recommended-activity items into larger item_travel_activity cards. It uses the same label
 * joining and hot badge as DestinationActivityAdapter, but shows prices only for itemType 1 and
 * adds a "起" suffix to the retail price. Each bind attaches a new TravelActivityClickListener for
 * the bound item, which forwards it to JumpUtils.jumpToItem.
 */
package com.app.sportydy.function.travel.adapter

import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelActivityAdapter : BaseQuickAdapter<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean, BaseViewHolder>(R.layout.item_travel_activity) {
    override fun convert(holder: BaseViewHolder, item: TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean) {
        run {
            JumpUtils.loadPicUrl(
                holder.getView(R.id.iv_image),
                item.picUrl,
                R.color.colorPlaceHolder,
                670,
                360,
                "webp"
            )
        }
        var tvContent=""
        // Joins labels with "·" between entries, so ["x","y"] becomes "x·y". Null labels keep the
        // content empty.
        item.labels?.run {
            for ((index, value) in  item.labels.withIndex()) {
                tvContent+="$value"
                if(index!=item.labels.size-1) tvContent+="·"
            }
        }

        holder.run {
            setVisible(R.id.iv_is_hot,item.itemType == 1)
            setText(R.id.tv_content, tvContent)
            setText(R.id.tv_name, item.name)
            // Prices are written only for itemType 1; for other types the price views are
            // cleared in this bind.
            if (item.itemType == 1){
                // Only the retail figure carries the "起" suffix; the member price below is written
                // without it.
                setText(R.id.tv_price, "¥ ${CommonUtils.trimDecimalZeros(item.retailPrice)} 起")
                setText(R.id.tv_price_vip, "¥ ${CommonUtils.trimDecimalZeros(item.memberPrice)}")
            } else {
                setText(R.id.tv_price, "")
                setText(R.id.tv_price_vip, "")
            }
            itemView.setOnClickListener(TravelActivityClickListener(
                    item
            ))
        }
    }
}
