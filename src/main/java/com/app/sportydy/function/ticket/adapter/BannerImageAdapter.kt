/*
 * Binds banner entries to image rows. Each row loads the entry's url into its ImageView with
 * Glide, and its click listener is built from the entry and the row's holder.
 */
package com.app.sportydy.function.ticket.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.home.adapter.MallBannerAdapter.BannerClickListener
import com.app.sportydy.function.home.bean.BannerInfoData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BannerImageAdapter(layoutResId: Int = R.layout.item_home_ad) :
    BaseQuickAdapter<BannerInfoData.ResultBean, BaseViewHolder>(layoutResId) {

    override fun convert(
        helper: BaseViewHolder,
        item: BannerInfoData.ResultBean
    ) {
        Glide.with(helper.itemView.context)
            .load(item.url)
            .into(helper.getView<ImageView>(R.id.item_home_idv))
        // A new listener is set on every bind, so a recycled row drops the one left by its earlier
        // entry.
        helper.itemView.setOnClickListener(BannerClickListener(item,helper))

    }
}
