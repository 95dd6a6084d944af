/*
 * Shows one hotel order and the actions that the order's own flags allow. initData reads the order
 * number, and loadOrder then shows the loading state and asks the presenter. showHotelOrderDetails
 * fills the views, keeps the result in order and decides which buttons show. Each action button
 * calls the presenter with orderNo, and each reply does one thing: it posts a HotelStatusEvent,
 * closes the screen, or opens the paid-cancel screen. The screen is registered with EventBus from
 * onCreate to onDestroy, and every event it receives calls loadOrder again unless the screen is
 * finishing.
 */
package com.app.sportydy.function.order.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.activity.HotelInfoActivity
import com.app.sportydy.function.hotel.activity.HotelPayActivity
import com.app.sportydy.function.hotel.bean.PayRoomData
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.app.sportydy.function.order.bean.HotelRefundData
import com.app.sportydy.function.order.bean.HotelStatusEvent
import com.app.sportydy.function.shopping.order.presenter.HotelOrderDetailPresenter
import com.app.sportydy.order.api.HotelOrderApi
import com.app.sportydy.order.view.HotelOrderDetailView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.ClipboardUtils
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.loadUrl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One hotel order, looked up by the "order_id" extra (the order number). Its buttons follow the
 * order: pay or cancel while unpaid, cancel a paid booking, delete, book the hotel again. Any
 * PayStatusEvent or HotelStatusEvent reloads it.
 */
class HotelOrderDetailsActivity :
    SportBaseTitleActivity<HotelOrderApi, HotelOrderDetailView, HotelOrderDetailPresenter>(),
    HotelOrderDetailView {

    /**
     * Set once in initData from the intent. The load, cancel, refund and delete calls and the
     * clipboard copy all use it, not the loaded order's own number.
     */
    private var orderNo = ""
    /**
     * Null until a load returns a result. The pay, rebook and paid-cancel flows do nothing while
     * it is null, and onError uses it to tell a failed first load from a failed action.
     */
    private var order: HotelOrderDetailsData.ResultBean? = null

    override fun getLayoutId(): Int = R.layout.activity_hotel_order_details

    override fun getLoadTarget(): Any? = findViewById(R.id.base_layout)

    override fun initViews() {
        findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            ClipboardUtils.copyToClipboard(orderNo)
            ToastUtils.showToast("已复制订单号到剪切板！")
        }
        findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            // Before any order has loaded, the tap is ignored; afterwards ten fields are copied
            // one by one from the loaded order.
            order?.let { data ->
                // The pay screen reads the order only from this bundle under "data".
                val bean = PayRoomData()
                bean.checkInDate = data.checkInDate
                bean.checkOutDate = data.checkOutDate
                bean.numOfRooms = data.numOfRooms
                bean.roomName = data.roomName
                bean.roomBreakfastType = data.roomBreakfastType
                bean.hotelName = data.hotelName
                bean.hotelImageUrl = data.hotelImageUrl
                bean.freeCancelTime = data.freeCancelTime
                bean.orderNo = data.orderNo
                bean.orderPrice = data.orderPrice
                JumpUtils.startSelfActivity(this, HotelPayActivity::class.java)
                    .putBundleValue("data", bean)
                    .start()
            }
        }
        // Cancels only after the user confirms; the reply arrives in showHotelCancelResult.
        findViewById<TextView>(R.id.tv_cancel_order).setOnClickListener {
            AlertDialog.Builder(this).setTitle("确定取消该订单么?").setCancelable(true)
                .setPositiveButton("确定") { _, _ -> getPresenter()?.cancelOrder(orderNo) }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .show()
        }
        findViewById<TextView>(R.id.tv_refund_order).setOnClickListener {
            // No dialog here, because the confirming happens on the screen that
            // showHotelRefundResult opens.
            getPresenter()?.refundOrder(orderNo)
        }
        findViewById<TextView>(R.id.tv_delete_order).setOnClickListener {
            // The reply arrives in showHotelCancelStatus, which closes this screen.
            AlertDialog.Builder(this).setTitle("确定删除该订单么?").setCancelable(true)
                .setPositiveButton("确定") { _, _ -> getPresenter()?.deleteOrder(orderNo) }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .show()
        }
        findViewById<TextView>(R.id.tv_rebook).setOnClickListener {
            // Passes the hotel id as a string extra, and city_code is sent empty.
            order?.let { data ->
                JumpUtils.startSelfActivity(this, HotelInfoActivity::class.java)
                    .putExtra("hotel_id", data.hotelId.toString())
                    .putExtra("city_code", "")
                    .start()
            }
        }
    }

    override fun initData() {
        setTitleText("订单详情")
        // A missing extra leaves orderNo empty rather than null.
        orderNo = intent.getStringExtra("order_id").orEmpty()
        loadOrder()
    }

    private fun loadOrder() {
        // Called from initData and from both event handlers, so every reload passes through the
        // loading state first.
        showLoadingState()
        getPresenter()?.loadOrderDetails(orderNo)
    }

    override fun showHotelOrderDetails(data: HotelOrderDetailsData) {
        // The success state is set before the null check, so a reply without a result leaves order
        // and the views as they were.
        showSuccessState()
        val result = data.result ?: return
        order = result
        findViewById<TextView>(R.id.tv_order_status).text = result.statusText
        findViewById<TextView>(R.id.tv_hotel_name).text = result.hotelName
        findViewById<TextView>(R.id.tv_hotel_address).text = result.hotelAddress
        loadUrl(findViewById<ImageView>(R.id.iv_hotel), result.hotelImageUrl, R.mipmap.hotel_placeholder)
        findViewById<TextView>(R.id.tv_room_name).text = result.roomName
        // Only type 2 includes breakfast.
        findViewById<TextView>(R.id.tv_breakfast).text =
            if (result.roomBreakfastType == 2) "含早餐" else "无早餐"
        // The stay line needs both dates; if either is empty, the line keeps whatever text it had
        // before.
        if (!TextUtils.isEmpty(result.checkInDate) && !TextUtils.isEmpty(result.checkOutDate)) {
            val startDate = TimeUtils.dateStrToMillis(result.checkInDate, "yyyy-MM-dd")
            val endDate = TimeUtils.dateStrToMillis(result.checkOutDate, "yyyy-MM-dd")
            val gapDay = TimeUtils.getGapDay(startDate, endDate)
            // The line ends with the night count and then the room count; gapDay 3 with 2 rooms
            // gives 3晚/2间.
            findViewById<TextView>(R.id.tv_check_date).text =
                "${TimeUtils.dateFormat(startDate, "yyyy-MM-dd")}至${TimeUtils.dateFormat(endDate, "yyyy-MM-dd")}  ${gapDay}晚/${result.numOfRooms}间"
        }
        // A free-cancel deadline already past shows that the booking can no longer be cancelled
        // for free.
        val freeCancel = findViewById<TextView>(R.id.tv_free_cancel)
        if (TextUtils.isEmpty(result.freeCancelTime)) {
            freeCancel.visibility = View.GONE
        } else {
            freeCancel.visibility = View.VISIBLE
            // Parsed down to the minute, unlike the stay dates. A deadline equal to the current
            // millisecond already counts as past.
            val freeCancelTime = TimeUtils.dateStrToMillis(result.freeCancelTime, "yyyy-MM-dd HH:mm")
            freeCancel.text = if (freeCancelTime <= System.currentTimeMillis()) {
                "不可取消"
            } else {
                "${TimeUtils.dateFormat(freeCancelTime, "yyyy-MM-dd HH:mm")}前免费取消订单"
            }
        }
        findViewById<TextView>(R.id.tv_contact_name).text = "联系人：${result.contactName.orEmpty()}"
        findViewById<TextView>(R.id.tv_contact_phone).text = "联系电话：${result.contactPhone.orEmpty()}"
        findViewById<TextView>(R.id.tv_order_no).text = "订单号：${result.orderNo.orEmpty()}"
        findViewById<TextView>(R.id.tv_order_time).text = "下单时间：${result.createTime.orEmpty()}"
        findViewById<TextView>(R.id.tv_order_price).text =
            "订单金额：¥${CommonUtils.trimDecimalZeros("${result.orderPrice}")}"

        // Status 0 awaits payment; 10, 20, 50 and 51 can be booked again, as in the order list.
        findViewById<TextView>(R.id.tv_pay).visibility = if (result.status == 0) View.VISIBLE else View.GONE
        // Example: status 10 hides pay and shows rebook, while status 0 shows pay and hides
        // rebook.
        findViewById<TextView>(R.id.tv_rebook).visibility =
            if (result.status in listOf(10, 20, 50, 51)) View.VISIBLE else View.GONE
        // The cancel, paid-cancel and delete buttons follow the server's flags alone, whatever the
        // status is.
        findViewById<TextView>(R.id.tv_cancel_order).visibility =
            if (result.isIsNotPayCancel) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_refund_order).visibility =
            if (result.isIsPayCancel) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_delete_order).visibility =
            if (result.isIsDelete) View.VISIBLE else View.GONE
    }

    /**
     * The unpaid order was cancelled: every hotel screen reloads, this one included.
     */
    override fun showHotelCancelResult(data: HotelOrderCancelResponse) {
        EventBus.getDefault().post(HotelStatusEvent(2))
    }

    /**
     * The order was deleted: the screen closes and the lists reload.
     */
    override fun showHotelCancelStatus(data: HotelOrderCancelResponse) {
        // finish() comes before the post. When this screen's own MAIN-thread subscriber receives
        // the event synchronously, isFinishing is already true, so no reload starts on a closing
        // screen.
        finish()
        EventBus.getDefault().post(HotelStatusEvent(1))
    }

    /**
     * Cancelling a paid booking goes on in the cancel screen, which confirms it with the reply's
     * confirmId and a reason.
     */
    override fun showHotelRefundResult(data: HotelRefundData) {
        // Needs the loaded order for the hotel name and price. The confirmId passed on is null
        // when the reply has no result.
        val result = order ?: return
        JumpUtils.startSelfActivity(this, HotelRefundDetailActivity::class.java)
            .putExtra("hotel_name", result.hotelName)
            .putExtra("confirmId", data.result?.confirmId)
            .putExtra("order_id", orderNo)
            .putExtra("order_price", "¥${CommonUtils.trimDecimalZeros("${result.orderPrice}")}")
            .start()
    }

    override fun onError(msg: String?) {
        // Every failure is shown as a toast, whether it came from a load or from an action.
        ToastUtils.showFormattedToast(msg)
        // Only a failed load leaves nothing to show.
        if (order == null) {
            showErrorState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons, and the layout fits the system windows.
        getImmersionBar()?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
        // Registered after super.onCreate and unregistered in onDestroy; both handlers below rely
        // on this registration.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus chooses a handler by the event's class, and MAIN delivery keeps the view updates on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: HotelStatusEvent) {
        if (!isFinishing) {
            loadOrder()
        }
    }

    /**
     * Any payment result, whatever its content, reloads the order so that its status and buttons
     * match the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PayStatusEvent) {
        if (!isFinishing) {
            loadOrder()
        }
    }
}
