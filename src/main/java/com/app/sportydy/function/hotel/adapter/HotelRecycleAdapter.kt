/*
 * Binds hotel list items to image cards showing name, address, lowest price, two flag views, and
 * favourite and sold counts. Card image heights alternate by adapter position, so the list gets
 * varied heights when shown in a staggered layout.
 */
package com.app.sportydy.function.hotel.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.hotel.bean.HotelListData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HotelRecycleAdapter :
    BaseQuickAdapter<HotelListData.Result.Items, BaseViewHolder>(R.layout.item_hotel_img) {
    override fun convert(holder: BaseViewHolder, item: HotelListData.Result.Items) {
        val tvHotel = holder.getView<TextView>(R.id.hotel_room_type)
        tvHotel?.text = item.nameCn
        val tvHotelAddress = holder.getView<TextView>(R.id.address)
        tvHotelAddress?.text = item.addressCn
        val tvHotelPrice = holder.getView<TextView>(R.id.hotel_room_price)
        tvHotelPrice?.text = item.lowestPrice
        val tvHotelStartDate = holder.getView<TextView>(R.id.hotel_free_breakfast)
        val tvHotelEndDate = holder.getView<TextView>(R.id.anytime)
        val tvHotelFlag = holder.getView<TextView>(R.id.tag)
        val ivHotelImg = holder.getView<ImageView>(R.id.hotel_room_icon)
        // The expired flag toggles the hotel_free_breakfast view and the anytime flag toggles the
        // anytime view; each is shown only when its flag is true.
        if (item!!.expired) {
            tvHotelStartDate?.visibility = View.VISIBLE
        } else {
            tvHotelStartDate?.visibility = View.GONE
        }

        if (item!!.anytime) {
            tvHotelEndDate?.visibility = View.VISIBLE
        } else {
            tvHotelEndDate?.visibility = View.GONE
        }
        val tvFlag = holder.getView<TextView>(R.id.hotel_free_refund)
        // Builds a single line from the collect and sold counts, with two spaces between the two
        // parts.
        tvFlag?.text = "已有" + item.collect + "人收藏  " + "已售" + item.sold + "份"

        val lp = ivHotelImg?.layoutParams
        // Heights are set in pixels by position: position 0 gets 800 and position 1 gets 500, and
        // this keeps alternating down the list.
        lp?.height = if (holder.adapterPosition % 2 == 0) 800 else 500
        ivHotelImg.layoutParams = lp

        Glide.with(holder.itemView.context)
            .load(item.hotelUrl)
            .into(ivHotelImg)
    }
}
