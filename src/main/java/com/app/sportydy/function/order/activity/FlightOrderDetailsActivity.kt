/*
 * Shows one flight order: it loads the order by the id in the launching intent, then fills in the
 * itinerary, price rows, passengers, change and refund sections, invoice entry and bottom action
 * buttons. The presenter calls back into showFlightOrderDetails, which stores the order in mData
 * and rebinds every section, so the button, permission and dialog handlers all read the most
 * recently loaded order. The screen reloads itself when its countdown ends, when a new intent
 * arrives, or when a payment, flight-status or invoice event comes in on EventBus. It registers
 * with EventBus in initView and unregisters in onDestroy.
 */
package com.app.sportydy.function.order.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.invoice.activity.WriteInvoiceActivity
import com.app.sportydy.function.order.bean.ChangeFlightData
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.order.bean.FlightStatusEvent
import com.app.sportydy.function.order.bean.InvoiceStatusEvent
import com.app.sportydy.function.order.dailog.SelectRefundReasonDialog
import com.app.sportydy.function.ticket.activity.ChangeFlightPayActivity
import com.app.sportydy.function.ticket.activity.PlaneTicketOrderPayActivity
import com.app.sportydy.function.ticket.bean.FlightRefundReason
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.order.api.FlightOrderApi
import com.app.sportydy.order.view.FlightOrderView
import com.app.sportydy.function.shopping.order.presenter.FlightChangePresenter
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.ClipboardUtils
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils

import java.net.URLEncoder
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements FlightOrderView so the presenter can deliver order details, change-flight search
 * results, refund results and errors to the show* and onError callbacks below.
 */
class FlightOrderDetailsActivity :
    SportBaseActivity<FlightOrderApi, FlightOrderView, FlightChangePresenter>(), FlightOrderView {

    /**
     * Assigned only in showFlightOrderDetails, so every handler that reads it (buttons, the phone
     * call, refund) depends on at least one successful load having happened first.
     */
    private lateinit var mData: FlightOrderDetailsData.DataBean
    /**
     * At most one timer runs at a time: startCountDown cancels the old one before replacing it,
     * and onDestroy cancels the current one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the same string as orderIdText, taken from the loaded order's orderId, and is passed
     * as a bundle value to the normal payment screen.
     */
    private var orderIds: String = ""
    /**
     * Read from the intent on every load, so it tracks whatever intent is current, and used for
     * loading, cancelling and deleting the order.
     */
    private var orderId: String = ""
    /**
     * The loaded order's id, used by the change-payment screen and the change-date search.
     */
    private var orderIdText: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_flight_order_detail
    }


    override fun getLoadTarget(): Any {
        return findViewById<LinearLayout>(R.id.base_layout)
    }

    /**
     * Appends one name/price row to order_price_details, with "¥" placed before the price, so a
     * price of "120.0" shows as "¥120.0". The container is cleared in showFlightOrderDetails
     * before the rows are added again, which keeps reloads from piling up duplicate rows.
     */
    @SuppressLint("SetTextI18n")
    private fun addPriceDetailRow(title: String, price: String) {
        val priceLayout = View.inflate(baseContext, R.layout.flight_price_details_item, null)
        val tvPriceName = priceLayout.findViewById<TextView>(R.id.tv_title)
        val tvPrice = priceLayout.findViewById<TextView>(R.id.tv_price)
        tvPriceName.text = title
        tvPrice.text = "¥$price"
        findViewById<LinearLayout>(R.id.order_price_details).addView(priceLayout)
    }


    /**
     * Formats the chosen day as yyyy-MM-dd and sends it with the order id to the presenter's
     * change-flight search; the result comes back through showChangeFlight.
     */
    private fun requestChangeDate(changeTime: Long, id: String) {
        val data: MutableMap<String, String> = HashMap<String, String>()
        data.put("changeDate", TimeUtils.dateFormat(changeTime, "yyyy-MM-dd"))
        data.put("orderId", id)
        getPresenter()?.searchChangeFlight(data)
    }


    /**
     * A changeStatus of 0 hides the change section. Any other value shows the passenger names
     * joined by " ," and then the route, for example "A ,B: depCity—arrCity". With no passengers
     * the text starts with ": ". Because this runs after showFlightOrderDetails has made the
     * section visible for orderStatus >= 40, a changeStatus of 0 hides the section again.
     */
    private fun bindChangeInfo() {
        if (mData.changeStatus == 0) {
            findViewById<RelativeLayout>(R.id.return_change_layout).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.return_change_layout).visibility = View.VISIBLE
            var refundNameText = ""
            for (i in 0..<mData.passengers.size) {
                if (i != mData.passengers.size - 1) {
                    refundNameText += mData.passengers[i].name + " ,"
                } else {
                    refundNameText += mData.passengers[i].name
                }
            }
            findViewById<TextView>(R.id.tv_change_name_city).text =
                refundNameText + ": " + mData.depCity + "—" + mData.arrCity

            // The line describing the flight before the change appears only when the order carries
            // sourceInfo.
            if (mData.sourceInfo != null) {
                findViewById<TextView>(R.id.tv_change_info).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_change_info).text =
                    "改签前航班" + mData.sourceInfo!!.depDate + " " + mData.sourceInfo!!.depTime + "起飞 " + mData.sourceInfo!!.flightNum
            } else {
                findViewById<TextView>(R.id.tv_change_info).visibility = View.GONE
            }

            // Codes 10 and 11 share the pending icon, 20 means the change failed and 30 means it
            // succeeded; any other non-zero code falls back to a generic "processing" text.
            when (mData.changeStatus) {
                10 -> {
                    findViewById<ImageView>(R.id.iv_change_status)
                        .setImageResource(R.mipmap.ding_wuliu)
                    findViewById<TextView>(R.id.tv_change_status).text = "改签审核中"
                }

                11 -> {
                    findViewById<ImageView>(R.id.iv_change_status)
                        .setImageResource(R.mipmap.ding_wuliu)
                    findViewById<TextView>(R.id.tv_change_status).text = "改签待支付"
                }

                20 -> {
                    findViewById<ImageView>(R.id.iv_change_status)
                        .setImageResource(R.mipmap.ding_quxiao)
                    findViewById<TextView>(R.id.tv_change_status).text = "改签失败"
                }

                30 -> {
                    findViewById<ImageView>(R.id.iv_change_status)
                        .setImageResource(R.mipmap.ding_zhifukaoabei)
                    findViewById<TextView>(R.id.tv_change_status).text = "改签成功"
                }

                else -> {
                    findViewById<ImageView>(R.id.iv_change_status)
                        .setImageResource(R.mipmap.ding_wuliu)
                    findViewById<TextView>(R.id.tv_change_status).text = "改签处理中"
                }
            }
        }
    }


    /**
     * Works the same way as bindChangeInfo, but for refundStatus. Codes 10 and any unrecognized
     * non-zero value both show the "refund processing" text and icon.
     */
    private fun bindRefundInfo() {
        if (mData.refundStatus == 0) {
            findViewById<RelativeLayout>(R.id.return_layout).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.return_layout).visibility = View.VISIBLE
            var refundNameText = ""
            for (i in 0..<mData.passengers.size) {
                if (i != mData.passengers.size - 1) {
                    refundNameText += mData.passengers[i].name + " ,"
                } else {
                    refundNameText += mData.passengers[i].name
                }
            }
            findViewById<TextView>(R.id.tv_refund_name_city).text =
                refundNameText + ": " + mData.depCity + "—" + mData.arrCity
            when (mData.refundStatus) {
                10 -> {
                    findViewById<ImageView>(R.id.iv_refund_status)
                        .setImageResource(R.mipmap.ding_wuliu)
                    findViewById<TextView>(R.id.tv_refund_status).text = "退票处理中"
                }

                20 -> {
                    findViewById<ImageView>(R.id.iv_refund_status)
                        .setImageResource(R.mipmap.ding_quxiao)
                    findViewById<TextView>(R.id.tv_refund_status).text = "退票失败"
                }

                30 -> {
                    findViewById<ImageView>(R.id.iv_refund_status)
                        .setImageResource(R.mipmap.ding_zhifukaoabei)
                    findViewById<TextView>(R.id.tv_refund_status).text = "退票成功"
                }

                else -> {
                    findViewById<ImageView>(R.id.iv_refund_status)
                        .setImageResource(R.mipmap.ding_wuliu)
                    findViewById<TextView>(R.id.tv_refund_status).text = "退票处理中"
                }
            }
        }
    }

    /**
     * Picks the header icon for the order status; 0 (the unpaid, counting-down state) and every
     * code other than 10, 20 and 30 get the closed icon.
     */
    private fun setOrderStatusIcon(status: Int) {
        val iconRes = when (status) {
            10 -> R.mipmap.ding_feixingzhong
            20 -> R.mipmap.ding_daiqu
            30 -> R.mipmap.ding_yinglangguo
            else -> R.mipmap.ding_guanbi
        }
        findViewById<ImageView>(R.id.iv_order_status).setImageResource(iconRes)
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrderDetails(it: FlightOrderDetailsData.DataBean?) {
        // The !! means a null bean throws here; showFlightOrderDetails always passes the non-null
        // mData.
        findViewById<TextView>(R.id.tv_time_city).text = it!!.depDate + " " + it.depCity + "—" + it.arrCity
        findViewById<TextView>(R.id.tv_start_time).text = it.depTime
        val flightTime = it.flightInfo.flightTimes
        findViewById<TextView>(R.id.tv_interval_time).text = flightTime
        findViewById<TextView>(R.id.tv_end_time).text = it.arrTime
        JumpUtils.loadPicUrl(
            findViewById(R.id.iv_plane_logo), it.flightInfo.airlineLogo,
            R.color.text_primary, 50, 50
        )

        findViewById<TextView>(R.id.tv_start_airport).text = it.depAirportName
        findViewById<TextView>(R.id.tv_end_airport).text = it.arrAirportName

        // The meal flag becomes a label that is appended to the carrier, flight number and
        // aircraft line.
        val isHaveMeal: String
        if (!it.flightInfo.isMeal) {
            isHaveMeal = "无餐食"
        } else {
            isHaveMeal = "有餐食"
        }
        findViewById<TextView>(R.id.tv_plane_info).text =
            it.flightInfo.carrierName + it.flightNum + " | " + it.flightInfo.planeCnName + " | " + isHaveMeal
        addPriceDetailRow("机票费用", it.orderTicketAmount.toString())
        addPriceDetailRow("机建费用", it.orderArf.toString())
        addPriceDetailRow("燃油费用", it.orderTof.toString())
        addPriceDetailRow("保险费用", it.orderInsuranceAmount.toString())
        findViewById<TextView>(R.id.tv_pay_money).text = "¥" + it.orderAmount
        // Cleared before the passenger rows are inflated so that a reload replaces them instead of
        // appending to them.
        findViewById<LinearLayout>(R.id.traveler_layout).removeAllViews()
        for (bean in it.passengers) {
            val travelerLayout = View.inflate(baseContext, R.layout.flight_traveler_layout_item, null)
            val tvTravelerName = travelerLayout.findViewById<TextView>(R.id.tv_user_name)
            val tvTravelerId = travelerLayout.findViewById<TextView>(R.id.tv_card_id)
            val tvInsuranceId = travelerLayout.findViewById<TextView>(R.id.tv_insurance_name)

            tvTravelerName.text = bean.name
            // An identityType of 1 is labelled as an ID card; every other type is shown under the
            // generic "other document" label.
            if (bean.identityType == 1) {
                tvTravelerId.text = "身份证：${bean.identityNo}"
            } else {
                tvTravelerId.text = "其他证件：${bean.identityNo}"
            }

            // 设置保单详情可见性（保险状态为30时显示）
            tvInsuranceId.visibility = if (it.insuranceStatus == 30) View.VISIBLE else View.GONE

            // The passenger's insurance URL is URL-encoded so that its own ? and & characters stay
            // inside the url parameter of the wrapping H5 page.
            val url =
                ApiConfig.baseUrl + "/insuranceUser?isAndroid=1&url=" + URLEncoder.encode(bean.insuranceUrl, "utf-8")
            tvInsuranceId.setOnClickListener {
                JumpUtils.startSelfActivity(this, CommonlyH5Activity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", "保单详情")
                    .start()
            }
            findViewById<LinearLayout>(R.id.traveler_layout).addView(travelerLayout)
        }

        findViewById<TextView>(R.id.tv_phone_number).text = it.contactMobile
        findViewById<TextView>(R.id.tv_order_number).text = it.orderNo.toString()
        findViewById<TextView>(R.id.tv_order_create_time).text = it.addTime

        // The listener is replaced on each bind, so the copy action always copies the order number
        // from the latest load.
        findViewById<TextView>(R.id.tv_order_copy).setOnClickListener { _ ->
            ClipboardUtils.copyToClipboard(it.orderNo.toString())
            ToastUtils.showFormattedToast("已复制订单号到剪切板！")
        }
    }


    /**
     * Lets the user pick a single day from today up to 12 months ahead, with the current departure
     * date preselected; picking a day starts the change-flight search for orderIdText.
     */
    private fun showChangeDatePicker(timeMillis: Long) {
        val calendars: Calendar = Calendar.getInstance()
        val startDate: Date = calendars.getTime()
        calendars.add(Calendar.MONTH, 12)
        val endDate: Date = calendars.getTime()
        // The shared Calendar is cleared and then reset to the passed departure time, so the
        // preselected year, month and day come from timeMillis rather than from today.
        calendars.clear()
        calendars.setTime(Date(timeMillis))
        val selectCalendar: CalendarDay = CalendarDay(
            calendars.get(Calendar.YEAR),
            calendars.get(Calendar.MONTH),
            calendars.get(Calendar.DATE)
        )
        calendars.clear()
        TimePicker.from(this)
            .enableAnimation(true)
            .isStick(true)
            .isShowMonthTitleView(true)
            .setDateRange(startDate, endDate)
            .setSelectionMode(SelectionMode.SINGLE)
            .setSelectCalendar(selectCalendar, null)
            .setTitleText("选择改签日期")
            .setFirstSelectDayText("改签")
            .setSelectSame(true)
            .setCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                override fun onCalendarSelectDay(selectDay: CalendarSelectDay<CalendarDay>) {
                    val date: Date = selectDay.firstSelectDay.toDate()
                    requestChangeDate(date.time, orderIdText)
                    TimePicker.from(this@FlightOrderDetailsActivity).dismiss()
                }
            })
            .show()
    }




    /**
     * All loading goes through loadOrderDetails, which is also what the countdown, new-intent and
     * event paths call.
     */
    override fun initData() = loadOrderDetails()

    /**
     * Switches to the loading state and asks the presenter for the order; the id is read from the
     * current intent each time, and a missing "orderId" extra makes the !! throw.
     */
    fun loadOrderDetails() {
        showLoadingState()
        orderId = intent.getStringExtra("orderId")!!
        getPresenter()?.loadOrderDetails(orderId)
    }

    /**
     * Request code 10001 matches the CALL_PHONE request made by call_layout in initView, and the
     * number dialled is the loaded order's customer-service phone.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        when (requestCode) {
            10001 -> {
                CommonUtils.dialPhone(mData.customerServiceTel)
            }
        }
    }

    /**
     * Shows the bottom bar and adds one inflated button whose style and action depend on the
     * label. "去支付" gets the filled right-hand style, while the other labels get the outlined
     * left-hand style. A label not matched here still adds a button, but with no text and no click
     * handler.
     */
    fun addOperationButton(name: String) {
        findViewById<RelativeLayout>(R.id.bottom_layout).visibility = View.VISIBLE
        val requireToPay = View.inflate(baseContext, R.layout.flight_operation_button, null)
        val tvRightToPay = requireToPay.findViewById<TextView>(R.id.tv_operation)
        when (name) {
            "去支付" -> {
                tvRightToPay.text = name
                tvRightToPay.setTextColor(resources.getColor(R.color.white))
                tvRightToPay.setBackgroundResource(R.drawable.order_right_button)
                tvRightToPay.setOnClickListener(View.OnClickListener {
                    // The payment target is decided at click time from mData.isCanChangePay, so
                    // both pay buttons that showFlightOrderDetails can add go to the same screen.
                    if (mData.isCanChangePay) {
                        // 改签支付
                        JumpUtils.startSelfActivity(
                            this@FlightOrderDetailsActivity,
                            ChangeFlightPayActivity::class.java
                        )
                            .putExtra("orderId", orderIdText)
                            .start()
                    } else {
                        // 普通支付
                        JumpUtils.startSelfActivity(
                            this@FlightOrderDetailsActivity,
                            PlaneTicketOrderPayActivity::class.java
                        )
                            .putBundleValue("orderIds", orderIds)
                            .start()
                    }
                })
            }

            "改签" -> {
                tvRightToPay.text = name
                tvRightToPay.setTextColor(resources.getColor(R.color.text_primary))
                tvRightToPay.setBackgroundResource(R.drawable.order_left_button)
                tvRightToPay.setOnClickListener(View.OnClickListener {
                    // 改签
                    showChangeDatePicker(TimeUtils.stringToDate(mData.depDate,"yyyy-MM-dd").time);
                })
            }

            "退票" -> {
                tvRightToPay.text = name
                tvRightToPay.setTextColor(resources.getColor(R.color.text_primary))
                tvRightToPay.setBackgroundResource(R.drawable.order_left_button)
                // The refund screen gets the whole loaded order bean, not just its id.
                tvRightToPay.setOnClickListener(View.OnClickListener {
                    // 退票
                    JumpUtils.startSelfActivity(
                        this@FlightOrderDetailsActivity,
                        ApplyRefundActivity::class.java
                    )
                        .putBundleValue("dataBean", mData)
                        .start()
                })
            }

            "取消订单" -> {
                tvRightToPay.text = name
                tvRightToPay.setTextColor(resources.getColor(R.color.text_primary))
                tvRightToPay.setBackgroundResource(R.drawable.order_left_button)
                // A confirmation dialog guards cancelling; only the positive button calls the
                // presenter, and the negative button just closes the dialog.
                tvRightToPay.setOnClickListener(View.OnClickListener {
                    // 取消订单
                    AlertDialog.Builder(this@FlightOrderDetailsActivity)
                        .setTitle("确定取消该订单么?")
                        .setCancelable(true)
                        .setPositiveButton(
                            "确定"
                        ) { dialogInterface, i ->
                            getPresenter()?.cancelFlightOrder(orderId)
                        }
                        .setNegativeButton(
                            "取消"
                        ) { dialogInterface, i ->
                        }
                        .show()
                   })
            }

            "删除订单" -> {
                tvRightToPay.text = name
                tvRightToPay.setTextColor(resources.getColor(R.color.text_primary))
                tvRightToPay.setBackgroundResource(R.drawable.order_left_button)
                // Deleting uses the same confirm-then-call pattern as cancelling, with
                // deleteFlightOrder.
                tvRightToPay.setOnClickListener {
                    AlertDialog.Builder(this@FlightOrderDetailsActivity)
                        .setTitle("确定删除该订单么?")
                        .setCancelable(true)
                        .setPositiveButton(
                            "确定"
                        ) { dialogInterface, i ->
                            getPresenter()?.deleteFlightOrder(orderId)
                        }
                        .setNegativeButton(
                            "取消"
                        ) { dialogInterface, i ->

                        }
                        .show()
                }
            }
        }
        findViewById<LinearLayout?>(R.id.operation_layout).addView(requireToPay)
    }


    override fun initView() {
        // Registering here and unregistering in onDestroy keeps the three @Subscribe handlers
        // active for the whole life of the screen.
        EventBus.getDefault().register(this)
        findViewById<LinearLayout>(R.id.call_layout).setOnClickListener {
            // The dial happens in onPermissionGranted under the same request code 10001, not in
            // this click handler.
            requestPermission(
                10001,
                Manifest.permission.CALL_PHONE
            )
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a white status bar with dark icons and fits the content to the system windows.
        getImmersionBar()?.statusBarColor(R.color.white_bg)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from calling loadOrderDetails after the screen is
        // gone.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Does nothing when remainingTime is 0 or less. Otherwise it ticks once a second. For example,
     * millis = 3,725,000 gives 3725 seconds, which is 1 hour, 2 minutes (125 / 60) and 5 seconds,
     * shown as "剩余01小时02分05秒关闭".
     */
    @SuppressLint("SetTextI18n")
    private fun startCountDown(remainingTime: Long) {
        if (remainingTime > 0) {
            countDownTimer?.cancel() // 取消之前的倒计时

            // 倒计时总时长（毫秒），每1000毫秒（1秒）触发一次 onTick
            countDownTimer = object : CountDownTimer(remainingTime, 1000) {
                override fun onTick(millis: Long) {
                    // 将毫秒转换为时分秒
                    val hours = (millis / 1000).toInt() / 3600
                    val minutes = (millis / 1000).toInt() % 3600 / 60
                    val seconds = (millis / 1000).toInt() % 60

                    // 显示更新后的时间
                    findViewById<TextView>(R.id.tv_order_time).text = "剩余${String.format(
                        Locale.CHINA, "%02d小时%02d分%02d秒", hours, minutes, seconds
                    )}关闭"
                }

                // Reloading when the countdown ends lets the server's new status (the order is no
                // longer unpaid) replace the countdown view.
                override fun onFinish() {
                    // 倒计时结束后重新加载订单详情
                    loadOrderDetails()
                }
            }.start()
        }
    }


    /**
     * Order matters here: mData is set first because bindChangeInfo, bindRefundInfo and the button
     * handlers read it. The containers that are filled dynamically (price rows here, operation
     * buttons below, travellers in bindOrderDetails) are cleared before being refilled, so
     * repeated loads do not duplicate views.
     */
    override fun showFlightOrderDetails(orderDataBean: FlightOrderDetailsData) {
        // 1. 数据解组与基础清理
        val it = orderDataBean.data
        mData = it

        // 清理动态生成的价格详情项，防止重复添加
        findViewById<LinearLayout>(R.id.order_price_details).removeAllViews()

        // 2. UI 状态设置
        showSuccessState()
        setOrderStatusIcon(it.orderStatus)

        // 3. 根据订单状态处理倒计时显示
        findViewById<TextView>(R.id.tv_order_time).visibility =
            if (it.orderStatus == 0) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.tv_order_status).text = it.statusText
        if (it.orderStatus == 0) {
            // Only unpaid orders (orderStatus 0) start a countdown, using the server's lastTime in
            // milliseconds.
            startCountDown(it.lastTime)
        }

        // 4. 订单状态不小于 40 时显示退改区域
        if (it.orderStatus >= 40) {
            findViewById<RelativeLayout>(R.id.return_change_layout).visibility = View.VISIBLE
        }

        // 5. 提取订单 ID 供支付和改签使用
        orderIdText = it.orderId.toString()
        orderIds = it.orderId.toString()

        // 6. 绑定核心数据
        bindOrderDetails(it) // 绑定行程、价格、乘机人
        bindChangeInfo()    // 绑定改签信息
        bindRefundInfo()    // 绑定退款信息

        // 7. 配置底部操作区
        findViewById<LinearLayout>(R.id.operation_layout).removeAllViews()

        // Buttons are added in this fixed order, so the bottom bar lays them out in the same
        // order. If both isCanPay and isCanChangePay are true, two "去支付" buttons are added.
        if (it.isCanPay) addOperationButton("去支付")
        if (it.isCanCancel) addOperationButton("取消订单")
        if (it.isCanChangePay) addOperationButton("去支付")
        if (it.isCanChange) addOperationButton("改签")
        if (it.isCanRefund) addOperationButton("退票")
        if (it.isCanDelete) addOperationButton("删除订单")

        if (it.isCreateInvoice) {
            // An invoice that is missing or has status 0 counts as not issued and offers "去开票".
            // Otherwise 10 maps to "开票中", 20 to "开票完成", and any other non-zero value (for example
            // 30) to "开票关闭".
            if (it.invoice != null && it.invoice?.invoiceStatus != 0) {
                findViewById<TextView>(R.id.tv_invoice_status).text = when (it.invoice?.invoiceStatus) {
                    10 -> "开票中"
                    20 -> "开票完成"
                    else -> "开票关闭"
                }
                // Passes the existing invoice along with the order id, and invoiceSource 2, so the
                // invoice screen opens with that invoice's data.
                findViewById<RelativeLayout>(R.id.invoice_layout).setOnClickListener { _ ->
                    JumpUtils.startSelfActivity(this, WriteInvoiceActivity::class.java)
                        .putExtra("orderId", it.orderId.toString())
                        .putExtra("invoiceSource", 2)
                        .putExtra("invoiceInfo", it.invoice)
                        .start()
                }
            } else {
                findViewById<TextView>(R.id.tv_invoice_status).text = "去开票"
                findViewById<ImageView>(R.id.iv_invoice_arrow).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.invoice_layout).setOnClickListener { _ ->
                    JumpUtils.startSelfActivity(this, WriteInvoiceActivity::class.java)
                        .putExtra("orderId", it.orderId.toString())
                        .putExtra("invoiceSource", 2)
                        .start()
                }
            }
        } else {
            // Orders that cannot have an invoice created get no invoice entry at all.
            findViewById<RelativeLayout>(R.id.invoice_layout).visibility = View.GONE
        }
    }


    override fun showFlightRefundResult(result: ReturnData) {
        // Status 4 is the one value this screen's own FlightStatusEvent handler ignores, so
        // posting it notifies other subscribers without reloading a screen that is about to
        // finish.
        EventBus.getDefault().post(FlightStatusEvent(4))
        finish()
    }

    override fun showFlightRefundStatus(result: ReturnData) {
        // This screen also receives status 1 through its own subscriber and reloads the order.
        EventBus.getDefault().post(FlightStatusEvent(1))
    }

    /**
     * Shows the change-reason dialog filled with the reasons from the change search; choosing one
     * opens ChangeFlightActivity with the reason's code and message and the search data.
     */
    override fun showChangeFlight(changeFlightData: ChangeFlightData) {
        val selectReasonTipDialog = SelectRefundReasonDialog(this@FlightOrderDetailsActivity)
        selectReasonTipDialog.reasons = changeFlightData.data.reason
        selectReasonTipDialog.titleText = "请选择改签原因"
        selectReasonTipDialog.voluntaryTitle = "自愿改签"
        selectReasonTipDialog.involuntaryTitle = "非自愿改签"
        selectReasonTipDialog.tip = "经航空公司确认后可获得免费改签"
        selectReasonTipDialog.listener = object : SelectRefundReasonDialog.OnReasonSelectedListener {
            override fun onReasonSelected(selectItem: FlightRefundReason.DataBean.ReasonBean) {
                val selectCode: Int = selectItem.getCode()
                val selectMsg: String = selectItem.getMsg()
                JumpUtils.startSelfActivity(
                    this@FlightOrderDetailsActivity,
                    ChangeFlightActivity::class.java
                )
                    .putExtra("selectCode", selectCode)
                    .putExtra("selectMsg", selectMsg)
                    .putExtra("dataBean", changeFlightData.data)
                    .start()
            }
        }
        selectReasonTipDialog.show()
    }

    override fun onError(message: String?) {
        ToastUtils.showFormattedToast(message)
        // After the error toast the load target switches to its error state, whatever request
        // failed.
        showErrorState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: PayStatusEvent) {
        // Any payment status event triggers a reload, whatever its contents.
        loadOrderDetails()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before loading, because loadOrderDetails reads "orderId" from the
        // current intent.
        setIntent(intent)
        loadOrderDetails()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: FlightStatusEvent) {
        // Reloads for every flight status except 4, which showFlightRefundResult posts just before
        // finishing.
        if (status.status != 4) {
            loadOrderDetails()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: InvoiceStatusEvent) {
        // An invoice change reloads the order so the invoice status text and click target are
        // rebuilt.
        loadOrderDetails()
    }
}
