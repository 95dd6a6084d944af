package com.app.sportydy.custom.view.banner

import android.widget.ImageView
import com.app.sportydy.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Banner pages of image URLs, each filling its page; taps reach the adapter's item click
 * listener.
 */
class BannerImageClickableAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_banner_image_clickable) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.iv_banner_image)
        Glide.with(holder.itemView.context).load(item).centerCrop().into(image)
    }
}
