/*
 * Shows each recommended event with its name, city and start time, above a grid of nearby hotel
 * cards built by hand in a GridLayout. Every bind clears the grid and inflates one card per hotel,
 * each half the free screen width. Each card gets its image, rating, price and distance from the
 * venue. Tapping a card opens that hotel's details. The search entry opens a hotel search around
 * the event.
 */
package com.app.sportydy.function.hotel.adapter

import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.function.hotel.bean.RecommendHotelData
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import per.wsj.library.AndRatingBar

class MatchHotelAdapter() :
    BaseQuickAdapter<RecommendHotelData.ResultBean, BaseViewHolder>(R.layout.match_hotel_rec_adn) {
    /**
     * Half of the screen width left after 46dp of margins and gaps, so two cards fit per row. For
     * example, a 1080px screen at 3x density loses 138px, giving (1080 - 138) / 2 = 471px.
     */
    private var imageSize = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(46f)) / 2

    override fun convert(holder: BaseViewHolder, item: RecommendHotelData.ResultBean) {
        holder.setText(R.id.tvMatchName, item.goodsName)
        holder.setText(R.id.tvMatchAddress, item.cityname)
        holder.setText(R.id.tvTime, item.matchStartTime)
        val mGl = holder.getView<GridLayout>(R.id.mGl)
        // Rows are recycled, so the previous event's cards must be removed before adding these. A
        // null hotel list leaves the grid empty.
        mGl.removeAllViews()
        item.hotel?.forEach { hotelItem ->
            val childView = View.inflate(mGl.context, R.layout.recommend_hotel_item_adn, null)
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.width = imageSize
            val ivLogo = childView.findViewById<ImageView>(R.id.hotel_image)
            val hotelName = childView.findViewById<TextView>(R.id.tv_hotel_name)
            val mRatingBar = childView.findViewById<AndRatingBar>(R.id.mRatingBar)
            val tvPrice = childView.findViewById<TextView>(R.id.tvPrice)
            var tvDistance = childView.findViewById<TextView>(R.id.tv_distance)
            val param = ivLogo.layoutParams
            param?.apply { param.height = (imageSize / 1.07f).toInt() }
            // The image is slightly wider than tall and fills the cell width: 471px wide gives
            // (471 / 1.07).toInt() = 440px high.
            param.width = imageSize
            ivLogo.layoutParams = param
            JumpUtils.loadPicUrl(ivLogo, hotelItem.hotelUrl, R.color.hotel_image_placeholder, 300, 320)
            hotelName.text = hotelItem.hotelNameCn
            val num = hotelItem.starRating
            mRatingBar.rating = num.toFloat()
            tvPrice.text = hotelItem.price
            val distance = hotelItem.distance.toInt()
            // Under 1000 the raw distance value is shown in metres. From 1000 up, the truncated
            // integer is converted, so 1549 becomes round(15.49) = 15, then 15 / 10 = 1.5 km.
            if (distance < 1000) {
                tvDistance.text = "距离赛场${hotelItem.distance}米"
            } else {
                // Kilometres, rounded to one decimal place
                tvDistance.text = "距离赛场${Math.round(distance / 100f) / 10f}公里"
            }

            childView.findViewById<View>(R.id.llHotel).setOnClickListener(
                HotelInfoClickListener(
                    hotelItem
                )
            )
            mGl.addView(
                childView,
                layoutParams
            )
        }

        holder.getView<View>(R.id.llSearchHotel).setOnClickListener(HotelSearchClickListener(item))
    }
}
