/*
 * Flight-ticket payment screen: it reads comma-separated order ids from the intent, loads the
 * orders and the user's account, then shows the total, the route, a countdown and a choice of
 * Alipay, WeChat or balance payment. Presenter results come back through the OrdersView callbacks
 * (showUserAccount, showFlightOrders, showReturnInfo, onError). The pay button first calls the
 * presenter, and payment is only submitted from showReturnInfo, so showFlightOrders must have run
 * before it, since it fills orderIds, qnrOrderNos and allPrice. PayStatusEvent messages on
 * EventBus, registered in initView and unregistered in onDestroy, send the user to the completion
 * or order screens and finish this one.
 */
package com.app.sportydy.function.ticket.activity

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.app.sportydy.R
import com.app.sportydy.flight.request.FlightOrderRequest
import com.app.sportydy.ticket.view.OrdersView
import com.app.sportydy.ticket.presenter.FlightOrderPresenter2
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.password.PasswordEditText
import com.app.sportydy.custom.view.password.PayPasswordView
import com.app.sportydy.function.home.activity.SetPasswordActivity
import com.app.sportydy.function.order.activity.FlightOrderDetailsActivity
import com.app.sportydy.function.order.activity.MyOrderActivity
import com.app.sportydy.function.order.activity.PayCompletedActivity
import com.app.sportydy.function.order.bean.FlightOrdersData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.function.ticket.dialog.PlaneDetailInfoDialog
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.payment.PaymentManager
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.android.synthetic.main.activity_plane_ticket_order_pay.*

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaneTicketOrderPayActivity : SportBaseActivity<FlightOrderRequest, OrdersView, FlightOrderPresenter2>(),
    OrdersView {

    override fun getLayoutId(): Int
        = R.layout.activity_plane_ticket_order_pay

    override fun getLoadTarget(): Any
        = base_layout

    /**
     * Kept so onDestroy can cancel the timer and stop ticks from writing to views after the
     * activity is gone.
     */
    private var countDownTimer: CountDownTimer? = null
    private var accountBalance = 0.0f
    /**
     * Integer sum of orderAmount over all loaded orders, used for the button text, the balance
     * check and the payment amount.
     */
    private var allPrice: Int = 0
    private var isRoundTrip: Boolean = false
    /**
     * Filled only from the password dialog and sent only in the wallet branch of submitPayment.
     */
    private var userPwd: String = ""
    /**
     * Replaced by selectPayMethod(1) once the orders load.
     */
    private var payWay = "alipay"
    private var orderId = ""
    /**
     * Comma-joined order ids and order numbers built in showFlightOrders, e.g. "11,12" for two
     * orders.
     */
    private var orderIds = ""
    private var qnrOrderNos = ""

    override fun initData() {
        getPresenter()?.loadUserAccount()

        showLoadingState()
        // The extra must be comma-separated integers: "3,4" becomes [3, 4], and any part that is
        // not a number makes toInt throw.
        val orderIdsStr = intent.getStringExtra("orderIds")
        val orderIdsList = arrayListOf<Int>()
        orderIdsStr.split(",").forEach {
            orderIdsList.add(it.toInt())
        }
        getPresenter()?.loadOrders(orderIdsList)
    }

    override fun showUserAccount(bean: UserAccountData) {
        // With no result the balance stays 0 and the balance option's visibility is left as the
        // layout sets it.
        bean.result ?: return
        accountBalance = bean.result.remainAmount
        tv_account_money.text = "¥$accountBalance"
        if (accountBalance > 0) {
            balance_layout.visibility = View.VISIBLE
        }
        // Cached so that showReturnInfo can later decide between the password dialog and
        // SetPasswordActivity.
        SpCache.UserPrefs.getInstance().putValue("USER_HAS_PWD", bean.result.isIsSet)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        //选择支付方式
        zhifubao_layout.setOnClickListener {
            selectPayMethod(1)
        }
        weixin_layout.setOnClickListener {
            selectPayMethod(2)
        }
        balance_layout.setOnClickListener {
            selectPayMethod(3)
        }
        iv_back.setOnClickListener {
            onBackPressed()
        }
        // Tapping pay does not pay directly. It passes the joined order numbers to refundOrder,
        // and payment continues only when showReturnInfo gets errno 0.
        tv_pay.setOnClickListener {
            getPresenter()?.refundOrder(qnrOrderNos)
        }
    }

    /**
     * Codes 1, 2 and 3 choose Alipay, WeChat and balance, and any other value changes nothing.
     * Each branch leaves exactly one indicator selected and puts allPrice in the button text, so
     * calling it before the orders load shows 0.
     */
    private fun selectPayMethod(type: Int) {
        when (type) {
            1 -> {
                iv_zhifubao_select.isSelected = true
                iv_weixin_select.isSelected = false
                iv_balance_select.isSelected = false
                payWay = PaymentManager.ALIPAY
                tv_pay.text = "支付宝支付¥$allPrice"
            }
            2 -> {
                iv_zhifubao_select.isSelected = false
                iv_weixin_select.isSelected = true
                iv_balance_select.isSelected = false
                payWay = PaymentManager.WX
                tv_pay.text = "微信支付¥$allPrice"
            }
            3 -> {
                iv_zhifubao_select.isSelected = false
                iv_weixin_select.isSelected = false
                iv_balance_select.isSelected = true
                payWay = PaymentManager.WALLET
                tv_pay.text = "余额支付¥$allPrice"
            }
        }
    }

    fun startCountdown(time: Long) {
        // Ticks every second; the length comes from the first order's lastTime, taken as
        // milliseconds.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms left gives t = 3725, hour = 1, minute = 125 / 60 = 2,
                // second = 5, shown as "01:02:05".
                val t = (millisUntilFinished / 1000).toInt()
                val hour = t / 3600
                val minute = (t % 3600) / 60
                val second = t % 60
                // 当计时没结束时，会返回剩余多少毫秒时间
                tv_time_count.text = String.format(
                    Locale.CHINA,
                    "%02d:%02d:%02d",
                    hour,
                    minute,
                    second
                )
            }

            override fun onFinish() {
                // 当计时结束时
            }
        }
        countDownTimer?.start()
    }

    /**
     * super is not called, so back only asks for confirmation. Confirming posts a -3 event that
     * onEventMessage turns into navigation and finish; "继续支付" just closes the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("您的订单尚未完成支付，确定要离开么？")
            .setPositiveButton("确定离开") { _: DialogInterface?, _: Int ->
                EventBus.getDefault().post(
                    PayStatusEvent(
                        -3,
                        orderIds
                    )
                )
            }
            .setNegativeButton("继续支付", DoNothingClickListener)
            .show()
    }

    override fun showFlightOrders(bean: FlightOrdersData) {
        showSuccessState()
        // Exactly two orders count as a round trip, and any other count is labelled one-way.
        if (bean.data.size == 2) {
            isRoundTrip = true
            tv_tag.text = "往返"
        } else {
            tv_tag.text = "单程"
        }
        var orderPrice = 0
        var arrCity = ""
        var depCity = ""
        var index = 0
        bean.data?.forEach {
            orderPrice = orderPrice.plus(it.orderAmount)
            val aTicketAmount = it.aTicketAmount
            val cTicketAmount = it.cTicketAmount
            val aArfAmount = it.aArfAmount
            val aTofAmount = it.aTofAmount
            val cArfAmount = it.cArfAmount
            val cTofAmount = it.cTofAmount
            val orderInsuranceAmount = it.orderInsuranceAmount
            val aNum = it.aNum
            val cNum = it.cNum
            // The first order supplies the cities, the orderId used for navigation and the
            // countdown start.
            if (index == 0) {    // 公共数据来源第一个订单数据
                depCity = it.depCity
                arrCity = it.arrCity
                orderId = it.orderId.toString()
                startCountdown(it.lastTime)
            }
            // A comma follows every entry except the last; ids 11 and 12 join to "11,12".
            if (index != bean.data.size - 1) {
                qnrOrderNos = qnrOrderNos.plus(it.qnrOrderNo).plus(",")
                orderIds = orderIds.plus(it.orderId).plus(",")
            } else {
                qnrOrderNos = qnrOrderNos.plus(it.qnrOrderNo)
                orderIds = orderIds.plus(it.orderId).plus("")
            }
            index++
        }
        allPrice = orderPrice
        tv_all_price.text = "$orderPrice"
        tv_city.text = "$depCity-$arrCity"
        // The default method is chosen only after allPrice is set, so the button shows the real
        // total.
        selectPayMethod(1)
        // The listener is set again on each load and captures this bean for the detail dialog.
        show_layout.setOnClickListener {
            //显示详情弹窗
            PlaneDetailInfoDialog(this).apply {
                mData = bean
                show()
            }
        }
    }

    /**
     * MAIN thread mode lets the handler start activities and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PayStatusEvent) {
        dismissLoading()
        // Code 0 (paid) opens the completion screen, with jumpType 2 for a round trip and 1
        // otherwise. Code -3 (leaving) opens the order list for a round trip or the single order's
        // details. Other codes only dismiss the loading indicator.
        when (event.code) {
            0 -> {
                //订单支付成功
                if (isRoundTrip) {
                    JumpUtils.startSelfActivity(this, PayCompletedActivity::class.java)
                        .putExtra("orderId", orderId)
                        .putExtra("orderType", 3)
                        .putExtra("payMethod", payWay)
                        .putExtra("allPrice", allPrice.toFloat())
                        .putExtra("jumpType", 2)
                        .start()
                } else {
                    JumpUtils.startSelfActivity(this, PayCompletedActivity::class.java)
                        .putExtra("orderId", orderId)
                        .putExtra("orderType", 3)
                        .putExtra("payMethod", payWay)
                        .putExtra("allPrice", allPrice.toFloat())
                        .putExtra("jumpType", 1)
                        .start()
                }
                finish()
            }
            -3 -> {
                //用户退出
                if (isRoundTrip) {
                    JumpUtils.startSelfActivity(this, MyOrderActivity::class.java)
                        .putExtra("showPosition", 6)
                        .start()
                } else {
                    JumpUtils.startSelfActivity(this, FlightOrderDetailsActivity::class.java)
                        .putExtra("orderId", orderId)
                        .start()
                }
                finish()
            }
        }
    }

    override fun onError(e: String?) {
        ToastUtils.showFormattedToast(e)
    }

    override fun showReturnInfo(bean: ReturnData) {
        // A non-zero errno ends the flow here with no message.
        if (bean.errno == 0) {
            //余额支付时需校验余额和支付密码
            if (payWay == "wallet") {
                //检查余额是否足够
                if (accountBalance < allPrice) {
                    ToastUtils.showFormattedToast("余额不足请充值！")
                    return
                }
                //用户是否设置过交易密码
                val isSet = SpCache.UserPrefs.getInstance()
                    .getValue("USER_HAS_PWD", false) as Boolean
                // The flag comes from showUserAccount, and when it is missing the default false
                // sends the user to SetPasswordActivity.
                if (isSet) {
                    showPasswordDialog()
                } else {
                    JumpUtils.startSelfActivity(this, SetPasswordActivity::class.java).start()
                }
            } else {
                submitPayment()
            }
        }
    }

    //显示输入支付密码弹窗
    private fun showPasswordDialog() {
        // The dialog closes through the close icon, a touch outside, or a fully entered password,
        // and only the last one submits payment.
        val mDialog = BottomSheetDialog(this)
        val payPasswordView = PayPasswordView(this)
        payPasswordView.setPasswordFullListener(object : PasswordEditText.PasswordFullListener {
            override fun passwordFull(password: String?) {
                // The entered password is stored before submitting so that submitPayment can add
                // it to the wallet request.
                userPwd = password!!
                mDialog.dismiss()
                submitPayment()
            }
        })
        payPasswordView.ivClose.setOnClickListener(DismissDialogClickListener(mDialog))
        mDialog.setContentView(payPasswordView)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
    }

    private fun submitPayment() {
        // The request carries the cached user id (default 0), the joined order ids, the integer
        // total, the plane order type and the chosen method, plus the password for wallet
        // payments.
        val paramsMap = hashMapOf<String, Any>().apply {
            put("userId", SpCache.UserPrefs.getInstance().getValue("USER_ID", 0)!!)
            put("orderIds", orderIds)
            if (payWay == "wallet") {
                put("password", userPwd)
            }
            put("amount", allPrice)
            put("orderType", PaymentManager.ORDER_TYPE_PLANE)
            put("method", payWay)
        }
        PaymentManager.getInstance().pay(paramsMap, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置沉淀式状态
        immersionBar?.statusBarColor(R.color.app_back)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown before the views it updates are released.
        countDownTimer?.cancel()
        // Matches the register call in initView so the bus keeps no reference to this finished
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
