/*
 * Opens the hotel search results screen around a recommended event when tapped. It builds query
 * params from the result's coordinates, city name and dates. It also passes the same dates
 * converted from yyyy-MM-dd to milliseconds, plus a type value of 2.
 */
package com.app.sportydy.function.hotel.adapter

import android.view.View

import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.activity.HotelSearchResultActivity
import com.app.sportydy.function.hotel.bean.HotelQueryParams
import com.app.sportydy.function.hotel.bean.RecommendHotelData
import com.app.sportydy.utils.JumpUtils

class HotelSearchClickListener(private val result: RecommendHotelData.ResultBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val params = HotelQueryParams()
        params.latitude = result.lat
        params.longitude = result.lon
        // The city name fills currentLocation, and the coordinates come from the same result, so
        // both describe the event's location.
        params.currentLocation = result.cityname
        params.checkInDate = result.checkInDate
        params.checkOutDate = result.checkOutDate

        val checkIndMillis = TimeUtils.dateStrToMillis(result.checkInDate, "yyyy-MM-dd")

        val checkOutMillis = TimeUtils.dateStrToMillis(result.checkOutDate, "yyyy-MM-dd")

        JumpUtils.startSelfActivity(v.context, HotelSearchResultActivity::class.java)
            .putExtra("search_params", params)
            .putExtra("start_date", checkIndMillis)
            .putExtra("end_date", checkOutMillis)
            .putExtra("type", 2)
            .start()
    }
}
