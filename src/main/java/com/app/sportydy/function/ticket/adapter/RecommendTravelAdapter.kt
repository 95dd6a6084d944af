/*
 * Shows recommended travel items as image cards. Each bind loads item.picUrl into img_bg, with a
 * placeholder colour and 584, 316 as size arguments, and attaches an ItemClickListener for that
 * item to the whole row.
 */
package com.app.sportydy.function.ticket.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendTravelAdapter(layoutResId: Int = R.layout.item_function_recommend_travel) :
    BaseQuickAdapter<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean) {
        JumpUtils.loadPicUrl(helper.getView<ImageView>(R.id.img_bg), item.picUrl,  R.color.color_travel_placeholder, 584, 316)
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(ItemClickListener(item))
    }
}
