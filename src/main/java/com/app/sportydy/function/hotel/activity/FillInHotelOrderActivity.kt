/*
 * Order form for one hotel room. initData reads the stay dates, price, breakfast type and stock
 * from Intent extras and fills the labels; the plus and minus buttons move roomCount between 1 and
 * maxRoomCount, and each change goes through updateRoomCount so the count label, total and price
 * rows agree. submitOrder checks the name and phone, then sends OrderCreateParams through the
 * presenter; its success arrives in showOrderDetails, which builds PayRoomData, opens
 * HotelPayActivity and closes this screen. initData throws when start_date, end_date or room_price
 * is missing or not numeric.
 */
package com.app.sportydy.function.hotel.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.adapter.HotelPriceAdapter
import com.app.sportydy.function.hotel.bean.HotelPrice
import com.app.sportydy.function.hotel.bean.OrderCreateParams
import com.app.sportydy.function.hotel.bean.PayRoomData
import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.app.sportydy.model.api.HotelOrderApi
import com.app.sportydy.mvp.hotel.module.view.HotelOrderView
import com.app.sportydy.mvp.presenter.HotelOrderPresenter
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import java.math.BigDecimal

/**
 * 填写酒店订单：房间数、入住人和手机号，提交后去支付。The room comes from HotelInfoActivity's list
 * or the room dialog; start_date and end_date are epoch-millisecond strings and room_price is the
 * price of one room for the whole stay.
 */
class FillInHotelOrderActivity :
    SportBaseActivity<HotelOrderApi, HotelOrderView, HotelOrderPresenter>(), HotelOrderView {

    /**
     * Price of one room for the stay, parsed from the room_price extra.
     */
    private var roomPrice = 0.0
    /**
     * Current room count, kept within 1 and maxRoomCount by the buttons.
     */
    private var roomCount = 1
    private var maxRoomCount = 1
    /**
     * 2 is shown as breakfast included, any other value as none.
     */
    private var breakfastType = 1
    /**
     * Epoch milliseconds from the date extras; formatted for display and as yyyy-MM-dd for the
     * request.
     */
    private var checkInDate = 0L
    private var checkOutDate = 0L
    private val priceAdapter = HotelPriceAdapter()

    override fun getLayoutId(): Int = R.layout.activity_fill_in_hotel_order

    override fun getLoadTarget(): Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "填写订单"
        findViewById<RecyclerView>(R.id.recycle_price).adapter = priceAdapter
        findViewById<View>(R.id.bt_reduce).setOnClickListener {
            // Stops at 1 so the count never reaches zero.
            if (roomCount > 1) {
                roomCount--
                updateRoomCount()
            }
        }
        findViewById<View>(R.id.bt_add).setOnClickListener {
            if (roomCount < maxRoomCount) {
                roomCount++
                updateRoomCount()
            } else {
                // Shown instead of incrementing once the count equals the stock.
                ToastUtils.showFormattedToast("该房型仅剩${maxRoomCount}间")
            }
        }
        findViewById<TextView>(R.id.tv_price_detail).setOnClickListener {
            val recycler = findViewById<RecyclerView>(R.id.recycle_price)
            // Toggles the price breakdown list under the total.
            recycler.visibility = if (recycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submitOrder() }
    }

    override fun initData() {
        // !! throws if the extra is absent and toLong throws if it is not a whole number, so
        // callers must always pass both dates.
        checkInDate = intent.getStringExtra("start_date")!!.toLong()
        checkOutDate = intent.getStringExtra("end_date")!!.toLong()
        roomPrice = intent.getStringExtra("room_price")!!.toDouble()
        breakfastType = intent.getIntExtra("has_food", 1)
        // A room with no stock count given can still be booked once.
        maxRoomCount = Math.max(1, intent.getIntExtra("inventoryCount", 1))

        findViewById<TextView>(R.id.tv_hotel_name).text = intent.getStringExtra("hotel_name")
        findViewById<TextView>(R.id.tv_room_name).text = intent.getStringExtra("room_name")
        findViewById<TextView>(R.id.tv_check_in_date).text =
            "${TimeUtils.dateFormat(checkInDate, "MM月dd日")} ${TimeUtils.getWeek(checkInDate)}"
        findViewById<TextView>(R.id.tv_check_out_date).text =
            "${TimeUtils.dateFormat(checkOutDate, "MM月dd日")} ${TimeUtils.getWeek(checkOutDate)}"
        // Number of nights between the two dates, from TimeUtils.getGapDay.
        findViewById<TextView>(R.id.tv_total_date).text = "${TimeUtils.getGapDay(checkInDate, checkOutDate)}晚"
        findViewById<TextView>(R.id.tv_breakfast).text = if (breakfastType == 2) "含早餐" else "无早餐"
        findViewById<TextView>(R.id.free_time).text = intent.getStringExtra("free_time") ?: ""
        // Prefills the phone from the stored USER_MOBILE preference, empty when none is stored.
        findViewById<EditText>(R.id.et_contact_phone)
            .setText(UserPrefs.getInstance().getValue("USER_MOBILE", "").toString())

        // as? yields null when the extra is missing or not a List, which hides the detail toggle
        // below.
        @Suppress("UNCHECKED_CAST")
        val priceList = intent.getSerializableExtra("price_list") as? List<HotelPrice>
        priceAdapter.setBreakfastType(breakfastType)
        if (priceList.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_price_detail).visibility = View.GONE
        } else {
            priceAdapter.setList(priceList)
        }
        // First call shows count 1 and the total for one room.
        updateRoomCount()
    }

    /**
     * BigDecimal.valueOf uses the double's decimal text, so 299.5 times 2 gives 599.0 exactly, and
     * that plain string goes to CommonUtils.trimDecimalZeros.
     */
    private fun totalPrice(): String = CommonUtils.trimDecimalZeros(
        BigDecimal.valueOf(roomPrice).multiply(BigDecimal.valueOf(roomCount.toLong())).toPlainString()
    )

    private fun updateRoomCount() {
        findViewById<TextView>(R.id.tv_room_count).text = roomCount.toString()
        findViewById<TextView>(R.id.tv_all_price).text = "¥${totalPrice()}"
        priceAdapter.setRoomCount(roomCount)
        // Every row is redrawn because each depends on the room count.
        priceAdapter.notifyDataSetChanged()
    }

    private fun submitOrder() {
        val name = findViewById<EditText>(R.id.et_contact_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_contact_phone).text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showFormattedToast("请填写入住人姓名")
            return
        }
        // Only the length is checked: exactly 11 characters after trimming, digits or not.
        if (phone.length != 11) {
            ToastUtils.showFormattedToast("请填写正确的手机号")
            return
        }
        val params = OrderCreateParams()
        params.hotelId = intent.getStringExtra("hotel_id")
        params.roomId = intent.getStringExtra("room_id")
        params.ratePlanId = intent.getStringExtra("rate_plan_id")
        params.checkInDate = TimeUtils.dateFormat(checkInDate, "yyyy-MM-dd")
        params.checkOutDate = TimeUtils.dateFormat(checkOutDate, "yyyy-MM-dd")
        params.numOfRooms = roomCount
        // Same string as shown in tv_all_price, so the sent total matches the screen.
        params.totalPrice = totalPrice()
        params.contactName = name
        params.contactPhone = phone
        // With no presenter attached the order is not sent and no message appears.
        presenter?.createOrder(params)
    }

    /**
     * The order is booked unpaid; paying it happens on HotelPayActivity.
     */
    override fun showOrderDetails(data: HotelOrderDetailsData) {
        val bean = PayRoomData()
        bean.orderNo = data.result.orderNo
        // Computed from the double product converted to Float, not from the totalPrice string.
        bean.orderPrice = (roomPrice * roomCount).toFloat()
        bean.hotelName = intent.getStringExtra("hotel_name")
        bean.roomName = intent.getStringExtra("room_name")
        bean.checkInDate = TimeUtils.dateFormat(checkInDate, "yyyy-MM-dd")
        bean.checkOutDate = TimeUtils.dateFormat(checkOutDate, "yyyy-MM-dd")
        bean.numOfRooms = roomCount
        bean.roomBreakfastType = breakfastType
        JumpUtils.startSelfActivity(this, HotelPayActivity::class.java)
            .putBundleValue("data", bean)
            .start()
        // finish removes this form, so Back from HotelPayActivity does not return to it.
        finish()
    }

    /**
     * The form stays filled, so the user can submit again.
     */
    override fun onError(s: String?) {
        ToastUtils.showFormattedToast(s)
    }
}
