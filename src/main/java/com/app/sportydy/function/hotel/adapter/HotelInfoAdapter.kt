/*
 * Binds hotel room rate plans to list rows and starts the booking flow from each row's book
 * button. Each row shows a name, the first nightly price, a room image, bed type with occupancy, a
 * breakfast flag and a cancellation label. Stay dates, hotel id and hotel name come from setters,
 * not the row data, so the hosting screen sets them once and they are read when a booking is
 * started. Booking requires a non-empty total price and goes through LoginJumpUtil, whose callback
 * opens the order form with the room's fields as extras.
 */
package com.app.sportydy.function.hotel.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.activity.FillInHotelOrderActivity
import com.app.sportydy.function.hotel.bean.HotelRoomData
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.DoubleUtil
import com.app.sportydy.utils.JumpUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class HotelInfoAdapter : BaseQuickAdapter<HotelRoomData, BaseViewHolder>(R.layout.item_room_type) {
    /**
     * Stay dates and hotel fields apply to every row and are read only when a book button is
     * clicked, so they must be set before the user books.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var hotelId: String? = null
    private var hotelName: String? = null

    public fun setStartDate(startDate: String) {
        this.startDate = startDate

    }

    fun setEndDate(endDate: String) {
        this.endDate = endDate

    }

    fun setHotelId(hotelId: String) {
        this.hotelId = hotelId

    }

    fun setHotelName(hotelName: String) {
        this.hotelName = hotelName

    }

    init {
        // Registers the book button for the adapter's child-click events; booking itself is also
        // wired directly in bindRoom.
        addChildClickViewIds(R.id.hotel_book)
    }

    override fun convert(holder: BaseViewHolder, item: HotelRoomData) {
        bindRoom(holder, item)
    }

    private fun bindRoom(holder: BaseViewHolder, data: HotelRoomData) {

        val roomType = holder.getView<TextView>(R.id.hotel_room_type)
        val price = holder.getView<TextView>(R.id.hotel_room_price)
        val icon = holder.getView<RoundedImageView>(R.id.hotel_room_icon)

        val bedType = holder.getView<TextView>(R.id.bed_type)
        val breakfast = holder.getView<TextView>(R.id.hotel_free_breakfast)
        val bookButton = holder.getView<TextView>(R.id.hotel_book)
        val tvfreeRefund = holder.getView<TextView>(R.id.hotel_free_refund)


        // The rate plan name is preferred; when it is null or empty the room's Chinese name is
        // shown, and this same name is sent to the order form.
        val roomName: String =
            if (TextUtils.isEmpty(data.ratePlanName)) {
                data.roomNameCn
            } else {
                data.ratePlanName
            }

        roomType.text = roomName

        // Only the first entry of priceList is shown; when the list is null or empty the price
        // text is left as it was.
        if (!data.priceList.isNullOrEmpty()) {
            price.text =
                CommonUtils.trimDecimalZeros(data.priceList!![0]!!.price.toString())
        }

        icon.cornerRadius = 5f
        Glide.with(icon.context).load(data.roomImageUrl)
            .placeholder(R.drawable.placeholder)
            .into(icon)


        bedType.text = data.bedTypeName +  "  "+ data.standardOccupancy + "人入住"


        // Only breakfastType 2 shows the breakfast label; every other value hides it.
        if (data.breakfastType == 2) {
            breakfast.visibility = View.VISIBLE
        } else {
            breakfast.visibility = View.GONE
        }


        // Only the first cancellation policy is checked: if its fromDate, parsed as "yyyy-MM-dd
        // HH:mm:ss", is still in the future, the label shows the day part with a free-cancellation
        // note, otherwise a no-cancellation note.
        if (!data.ratePlanCancellationPolicyList.isNullOrEmpty()) {

            val cancelPolicy = data.ratePlanCancellationPolicyList!![0]!!
            if (TimeUtils.dateStrToMillis(cancelPolicy.fromDate, "yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis()) {
                // Splitting on the space keeps the "yyyy-MM-dd" part and drops the time.
                val date = cancelPolicy.fromDate.split(" ")
                tvfreeRefund.text = date[0] + "前免费取消订单"
            } else {
                tvfreeRefund.text = "不可取消"
            }
        } else {
            // Rows without a policy get an empty label, so the order form receives an empty
            // free_time.
            tvfreeRefund.text = ""
        }



        // The safe click wrapper from DoubleUtil handles the book button; rows with an empty
        // totalPrice do nothing when tapped.
        DoubleUtil.instance.setOnSafeClickListener(bookButton) {
            if (!TextUtils.isEmpty(data.totalPrice)) {
                // The order form is opened from the callback passed to LoginJumpUtil, and the
                // extras are built at that moment from the row data and the adapter's current
                // fields.
                LoginJumpUtil.lazyInstance.jumpToLogin(it.context,
                    object : LoginJumpUtil.LoginCallback {
                        override fun loginCallback() {
                            JumpUtils.startSelfActivity(holder.itemView.context,
                                FillInHotelOrderActivity::class.java)
                                .putExtra("room_name",
                                    roomName)
                                .putExtra("room_price",
                                    data.totalPrice)
                                .putExtra("room_id",
                                    data.roomTypeID)
                                .putExtra("rate_plan_id",
                                    data.ratePlanID)
                                .putExtra("start_date",
                                    startDate)
                                .putExtra("end_date",
                                    endDate)
                                .putExtra("hotel_id",
                                    hotelId)
                                .putExtra("hotel_name",
                                    hotelName)
                                .putExtra("price_list",
                                    data.priceList)
                                .putExtra("has_food", data.breakfastType)
                                .putExtra("free_time", tvfreeRefund.text.toString())
                                .putExtra("inventoryCount", data.inventoryCount)
                                .start()
                        }
                    }
                )

            }
        }



    }
}
