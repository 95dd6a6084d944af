/*
 * Opens the hotel detail screen for one recommended hotel when its view is tapped. It passes the
 * hotel id as a string, plus the check-in and check-out dates converted from yyyy-MM-dd strings to
 * milliseconds.
 */
package com.app.sportydy.function.hotel.adapter

import android.view.View

import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.activity.HotelInfoActivity
import com.app.sportydy.function.hotel.bean.RecommendHotelData
import com.app.sportydy.utils.JumpUtils

class HotelInfoClickListener(private val hotel: RecommendHotelData.ResultBean.HotelBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtils.startSelfActivity(v.context, HotelInfoActivity::class.java)
            .putExtra("hotel_id", hotel.hotelId.toString())
            .putExtra("city_code", "")
            .putExtra("check_in_date", TimeUtils.dateStrToMillis(hotel.checkInDate, "yyyy-MM-dd"))
            .putExtra("check_out_date", TimeUtils.dateStrToMillis(hotel.checkOutDate, "yyyy-MM-dd"))
            .start()
    }
}
