package com.app.sportydy.function.hotel.adapter

import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.bean.HotelPrice
import com.app.sportydy.utils.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lists each night of a stay as its date plus "¥price x room count" and a breakfast label. The
 * room count and breakfast type are single values set on the adapter and applied to every row, so
 * they should be set before the list is bound.
 */
class HotelPriceAdapter : BaseQuickAdapter<HotelPrice, BaseViewHolder>(R.layout.item_price) {

    /**
     * Defaults to one room; the value is printed after "x" on each row, so a count of 2 gives rows
     * ending in "x2".
     */
    private var roomCount = 1
    private var breakfastType = 1

    fun setBreakfastType(breakfastType: Int) {
        this.breakfastType =breakfastType
    }

    fun setRoomCount(roomCount: Int) {
        this.roomCount = roomCount
    }

    override fun convert(holder: BaseViewHolder, item: HotelPrice) {
        val tvRoomPrice = holder.getView<TextView>(R.id.tv_hotel_price)
        val tvPriceDate = holder.getView<TextView>(R.id.tv_hotel_price_date)
        val tvStatus = holder.getView<TextView>(R.id.tv_hotel_price_status)
        val date =
            TimeUtils.stringToDate(item.stayDate,
                "yyyy-MM-dd HH:mm:ss")


        // stayDate is parsed with the full "yyyy-MM-dd HH:mm:ss" pattern and reformatted to show
        // only the "yyyy-MM-dd" day.
        val day = TimeUtils.dateFormat(date.time,
            "yyyy-MM-dd")

        tvRoomPrice.text = "¥" + CommonUtils.trimDecimalZeros(item.price.toString()) + "x" + roomCount
        tvPriceDate.text = day

        // Only breakfastType 2 shows the with-breakfast text; every other value, including the
        // default 1, shows the no-breakfast text.
        if (breakfastType ==2) {
            tvStatus.text = "含早餐"
        } else {
            tvStatus.text = "无早餐"

        }


    }


}
