/*
 * Renders hotel search result rows with name, lowest price, star rating, address, image and a
 * distance line. The distance wording depends on the keyword given through setKeyword. With no
 * keyword it reads as distance from the user; otherwise it reads as distance from the keyword
 * place. setKeyword only stores the value, so rows already bound keep their old wording until they
 * are bound again.
 */
package com.app.sportydy.function.hotel.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.function.hotel.bean.HotelListData
import com.app.sportydy.utils.DistanceFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import per.wsj.library.AndRatingBar

class HotelSearchAdapter() : BaseQuickAdapter<HotelListData.Result.Items, BaseViewHolder>(R.layout.hotel_search_adn) {
    /**
     * Starts empty, which selects the "distance from you" wording until setKeyword supplies a
     * place name.
     */
    private var keyword = ""

    override fun convert(holder: BaseViewHolder, item: HotelListData.Result.Items) {
        val hotelName = holder.getView<TextView>(R.id.hotel_name)
        val iv = holder.getView<ImageView>(R.id.hotel_image)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        val distance = holder.getView<TextView>(R.id.tvDistance)
        val tvAddress = holder.getView<TextView>(R.id.tvAddress)
        val mRatingBar = holder.getView<AndRatingBar>(R.id.mRatingBar)
        hotelName?.text = item.nameCn
        tvPrice?.text = item.lowestPrice
        if (keyword.isNullOrEmpty()) {
            if (!TextUtils.isEmpty(item.distance)) {
                distance?.text = "距离您${DistanceFormatter.formatDistance(item.distance)}"
            }
        } else {
            if (!TextUtils.isEmpty(item.distance)) {
                distance?.text = "距离${keyword}${DistanceFormatter.formatDistance(item.distance)}"
            }

        }
        // Hides the distance view when the item has no distance, so a recycled row never shows the
        // distance text left over from a previous item.
        holder.setVisible(R.id.tvDistance, !item.distance.isNullOrEmpty())
        val num = item.starRating
        // The same starRating value sets both how many stars are drawn and the rating they show.
        mRatingBar.numStars = num.toInt()
        mRatingBar.rating = num.toFloat()
        Glide.with(holder.itemView.context).load(item.hotelUrl).placeholder(R.color.hotel_image_placeholder).into(iv)
        tvAddress.text = item.addressCn
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }
}
