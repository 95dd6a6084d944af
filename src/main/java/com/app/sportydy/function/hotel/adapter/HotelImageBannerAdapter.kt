/*
 * Binds each hotel detail image to a banner item, loading its URL with Glide into a
 * square-cornered, center-cropped view so it fills the frame.
 */
package com.app.sportydy.function.hotel.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.hotel.bean.HotelDetailData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class HotelImageBannerAdapter :
    BaseQuickAdapter<HotelDetailData.Result.HotelImageList, BaseViewHolder>(R.layout.item_banner) {
    override fun convert(holder: BaseViewHolder, item: HotelDetailData.Result.HotelImageList) {
        val image = holder.getView<RoundedImageView>(R.id.image)
        image.cornerRadius = 0f
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(holder.itemView.context).load(item.imageUrl)
            .into(image)
    }
}
