/*
 * Shows a flight-change order awaiting payment and takes the user through paying it. loadData asks
 * the presenter for the wallet account and for the order details, and the view callbacks fill in
 * the old and new itinerary, the passengers, the fee breakdown and a countdown. Tapping a payment
 * row stores the method and calls submitQuestionnaire. When showReturnInfo then gets errno 0,
 * wallet payments check the balance and password before submitPayment hands a parameter map to
 * PayHelper. The order id, amount, method and password live in fields that these callbacks share.
 */
package com.app.sportydy.function.ticket.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView

import com.app.sportydy.R
import com.app.sportydy.flight.request.OrderRequest
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.password.PayPasswordView
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.SetPasswordActivity
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.payment.PayHelper
import com.app.sportydy.ticket.presenter.FlightOrderPresenter
import com.app.sportydy.ticket.view.OrderDetailsView
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeFlightPayActivity : SportBaseActivity<OrderRequest, OrderDetailsView, FlightOrderPresenter>(), OrderDetailsView {

    /**
     * Wallet balance from showUserAccount, compared against amount before a wallet payment; it
     * stays 0 until that response arrives.
     */
    private var balance = 0f
    /**
     * Replaced by a PayHelper constant when a payment row is tapped; showReturnInfo and
     * submitPayment compare it to the literal "wallet".
     */
    private var payMethod = "alipay"
    /**
     * Set only by the password dialog and sent only with wallet payments.
     */
    private var password: String = ""
    /**
     * Order id as text, set in showOrderDetails; it is also carried by the -3 event posted on
     * leaving.
     */
    private var orderIds: String = ""
    private var amount = 0;
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null

    override fun loadData() {
        // Both requests are in flight together, and their results come back through
        // showUserAccount and showOrderDetails in either order.
        presenter?.loadUserAccount()
        showLoadingState()
        val orderId = intent.getStringExtra("orderId")
        presenter?.loadOrderDetails(orderId)
    }

    override fun getLoadTarget(): Any {
        return  findViewById<NestedScrollView>(R.id.base_layout);
    }

    override fun showUserAccount(data: UserAccountData) {
        // A null result returns early, so balance stays 0 and the balance row keeps its layout
        // visibility.
        data.result ?: return
        balance = data.result.remainAmount
        findViewById<TextView>(R.id.tv_account_money).text = "¥" + balance
        // The wallet option appears only when the balance is positive.
        if (balance > 0) findViewById<RelativeLayout>(R.id.balance_layout).visibility = View.VISIBLE
        // Caches whether a payment password exists; showReturnInfo reads it to choose between the
        // password dialog and the setup screen.
        SpCache.UserPrefs.getInstance()
                .putValue("USER_HAS_PWD", data.result!!.isIsSet)
    }


    fun startCountDown(time: Long) {
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(leftTime: Long) {
                // The remaining time is taken in whole seconds and split into hours, minutes and
                // seconds; for example 3725000 ms gives 3725 s, shown as 01:02:05.
                val hour = (leftTime / 1000).toInt() / 3600
                val minute = ((leftTime / 1000).toInt() % 3600) / 60
                val second = (leftTime / 1000).toInt() % 60
                findViewById<TextView>(R.id.tv_time_count).text = String.format(Locale.CHINA, "%02d:%02d:%02d", hour,
                        minute, second);
            }

            override fun onFinish() {
            }
        }
        timer?.start()
    }


    override fun initView() {
        // Registration here is paired with unregister in onDestroy, so onEventMessage receives
        // events only while the activity lives.
        EventBus.getDefault().register(this);
        findViewById<ImageView>(R.id.iv_back).setOnClickListener{ onBackPressed();}
    }


    /**
     * Back does not close the page directly; confirming posts status -3, which onEventMessage
     * turns into finish, while the negative button only dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this).setTitle("您的订单尚未完成支付，确定要离开么？")
                .setPositiveButton("确定离开") { _, _ ->
                    EventBus.getDefault().post(PayStatusEvent(-3, orderIds))
                }
                .setNegativeButton("继续支付") { _, _ -> }
                .show()
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(R.color.app_home_color)
                ?.fitsSystemWindows(true)
                ?.statusBarDarkFont(true)?.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick from writing to views after the activity is gone.
        timer?.cancel()
        EventBus.getDefault().unregister(this);
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_pay_refund
    }

    override fun onError(msg: String?) {
        ToastUtils.showFormattedToast(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PayStatusEvent) {
        // The loading indicator is dismissed for every status, but only -3 and 0 close the page.
        dismissLoading()
        // -3 is posted when the user leaves this page without paying
        when (event.payStatus) {
            -3 -> finish()
            0 -> finish()
        }
    }

    override fun showOrderDetails(info: FlightOrderDetailsData) {
        showSuccessState()
        val data = info.data
        /*** 原行程信息 */
       findViewById<TextView>(R.id.tv_airport).text = data.sourceInfo.depAirportName+"-"+data.sourceInfo.arrAirportName
        // The date is parsed only to derive the weekday label; the text itself uses the raw
        // strings.
        val string = TimeUtils.stringToDate(data.sourceInfo.depDate, "yyyy-MM-dd")
        val week = TimeUtils.getWeek(string.time)
        findViewById<TextView>(R.id.tv_time).text = data.sourceInfo.depDate+" "+week+" "+data.sourceInfo.depTime+"起飞"

        /*** 新行程信息以及价格信息*/
        findViewById<TextView>(R.id.tv_new_airport).text = data.depAirportName+"-"+data.arrAirportName
        val decodeDate = TimeUtils.stringToDate(data.depDate, "yyyy-MM-dd")
        val weeks = TimeUtils.getWeek(decodeDate.time)
        findViewById<TextView>(R.id.tv_new_time).text = data.depDate+" "+weeks+" "+data.depTime+"起飞"
        // Each passenger inflates one row that is appended to the container, so a second call
        // would add duplicate rows.
        data.passengers.forEach{
            val userDataView = View.inflate(baseContext, R.layout.item_user_new_data, null)
            val tvUserName =  userDataView.findViewById<TextView>(R.id.tv_user_name)
            val tvUserIdCard =  userDataView.findViewById<TextView>(R.id.tv_user_id_card)
            tvUserName.text = it.name
            tvUserIdCard.text = it.identityNo
            findViewById<LinearLayout>(R.id.all_user_layout).addView(userDataView)
        }
        // lastTime is used as the countdown length in milliseconds, and the !! throws if it is
        // null.
        startCountDown(data.lastTime!!)
        orderIds = data.orderId.toString()
        amount = data.orderChangeAmount
        findViewById<TextView>(R.id.tv_all_price).text = "¥" + data.orderChangeAmount
        findViewById<TextView>(R.id.tv_change_gp_amount).text = "¥" + data.orderChangeGqAmount
        findViewById<TextView>(R.id.tv_change_upgrade_amount).text = "¥" + data.orderChangeUpgradeAmount
        // None of the three rows pays directly; each first calls submitQuestionnaire, and payment
        // continues in showReturnInfo.
        findViewById<RelativeLayout>(R.id.zhifubao_layout).setOnClickListener {
            payMethod = PayHelper.ALIPAY
            presenter?.submitQuestionnaire(data.orderId.toString())
        }
        findViewById<RelativeLayout>(R.id.weixin_layout).setOnClickListener {
            payMethod = PayHelper.WX
            presenter?.submitQuestionnaire(data.orderId.toString())
        }
        findViewById<RelativeLayout>(R.id.balance_layout).setOnClickListener {
            payMethod = PayHelper.WALLET
            presenter?.submitQuestionnaire(data.orderId.toString())
        }
    }


    /**
     * Only errno 0 leads anywhere; a null or non-zero errno does nothing.
     */
    override fun showReturnInfo(t: ReturnData) {
        t.errno?.let {
            if (it== 0) {
               if(payMethod == "wallet"){
                   // For example, a balance of 50.0 against an amount of 80 shows the top-up toast
                   // and stops here.
                   if (balance < amount) {
                       ToastUtils.showFormattedToast("余额不足请充值！")
                       return
                   }
                   if (SpCache.UserPrefs.getInstance().getValue("USER_HAS_PWD", false) as Boolean) {
                       showPasswordDialog()
                   } else {
                       // Without a password, the user is sent to set one and no payment is
                       // submitted, so the row has to be tapped again.
                       JumpUtils.startSelfActivity(this, SetPasswordActivity::class.java)
                               .start()
                   }
               }else{
                   submitPayment()
               }
            }
        }
    }

    private fun showPasswordDialog() {
        val passView = PayPasswordView(this)
        val dialog = BottomSheetDialog(this)
        // The listener fires once the full password is entered; the sheet closes and submitPayment
        // reads the stored password.
        passView.setPasswordFullListener { str ->
            password = str
            dialog.dismiss()
            submitPayment()
        }
        passView.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(passView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun submitPayment() {
        var payParams = HashMap<String, Any>()
        // userId falls back to 0 when nothing is stored.
        payParams["userId"] = SpCache.UserPrefs.getInstance().getValue("USER_ID", 0)!!
        payParams["orderIds"] = orderIds
        // The password key is added only for wallet payments; the other methods send the same map
        // without it.
        if (payMethod == "wallet") payParams["password"] = password
        payParams["amount"] = amount
        payParams["orderType"] = PayHelper.METHOD_QUNAR_CHANGE
        payParams["method"] = payMethod
        PayHelper.getInstance().pay(payParams, this)
    }
}
