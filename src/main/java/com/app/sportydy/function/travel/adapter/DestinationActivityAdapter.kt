/*
 * Binds each recommended-activity item from the travel recommendation list into an
 * item_destination_activity row with a picture, name, joined labels, a hot badge and retail and
 * member prices. Every bind installs a fresh DestinationActivityClickListener that holds the row's
 * current item, so a tap acts on the item now shown rather than on one bound to the recycled view
 * earlier.
 */
package com.app.sportydy.function.travel.adapter

import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DestinationActivityAdapter : BaseQuickAdapter<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean, BaseViewHolder>(R.layout.item_destination_activity) {

    override fun convert(holder: BaseViewHolder, item: TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean) {
        run {
            JumpUtils.loadPicUrl(
                holder.getView(R.id.iv_activity),
                item.picUrl,
                R.color.colorPlaceHolder,
                326,
                220,
                "webp"
            )
        }
        val tags= item.labels
        var tvContent=""
        // Labels are joined with "·" between entries but not after the last one, so ["a","b","c"]
        // gives "a·b·c". Null labels leave the content text empty.
        tags?.run {
            for ((index,value) in  item.labels.withIndex()) {
                tvContent+="$value"
                if(index!=item.labels.size-1) tvContent+="·"
            }
        }
        holder.setVisible(R.id.iv_is_hot,item.itemType == 1)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_content, tvContent)
        holder.setText(R.id.tv_price,"¥ ${CommonUtils.trimDecimalZeros(item.retailPrice)}")
        holder.setText(R.id.tv_price_vip,"¥ ${CommonUtils.trimDecimalZeros(item.memberPrice)}")
        holder.itemView.setOnClickListener(DestinationActivityClickListener(
                item
        ))
    }
}
