/*
 * Binds a list of image URL strings to banner pages, loading each URL into the page's ImageView.
 */
package com.app.sportydy.function.hotel.adapter

import android.view.View
import android.widget.ImageView

import com.app.sportydy.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HotelRoomImageBannerAdapter() :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hotel_room_img_banner_adn) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Glide is bound to the item view's context, so the load follows that context's lifecycle.
        Glide.with(holder.itemView.context)
            .load(item)
            .into(holder.getView<View>(R.id.iv) as ImageView)
    }

}
