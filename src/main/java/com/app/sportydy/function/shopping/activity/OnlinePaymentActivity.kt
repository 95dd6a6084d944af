/*
 * Shows the amount of an order passed in through the intent, lets the user choose one of two
 * payment methods, and sends a payment request through PaymentManager. initData reads the "data"
 * and "goodId" extras and wires the pay button. initView wires the back buttons and the two method
 * rows, and preselects method 1. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, so onEventMessage can receive PayStatusEvent while it is alive. On a success code
 * it opens PayCompletedActivity with the order details and closes itself.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.order.activity.PayCompletedActivity
import com.app.sportydy.function.shopping.bean.MemberOrderDetails
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.payment.PaymentManager
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class OnlinePaymentActivity : SportBaseActivity<Any, Any, Any>() {

    /**
     * Set in initData and read later by onEventMessage, which needs the order id and amount after
     * the payment result arrives.
     */
    private var orderData: MemberOrderDetails.DataBean? = null

    /**
     * Starts as WXPAY to match the selection made at the end of initView; only highlightPayMethod
     * changes it, and its value goes into both the payment request and the completion intent.
     */
    private var payMethod = PaymentManager.METHOD_WXPAY

    private var goodId: String = ""
    override fun initData() {
        val data = intent.getParcelableExtra<MemberOrderDetails.DataBean>("data")
        orderData = data
        // The `!!` throws if the "goodId" extra is missing, so callers must always supply it.
        goodId = intent.getStringExtra("goodId")!!
        // The `!!` throws here if the "data" extra is absent, before any click listener is set.
        findViewById<TextView>(R.id.tv_my_amount).text = data!!.payMoney.toString()
        findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            // The lambda captures the non-null local data, so the request does not depend on
            // orderData.
            requestPayment(data)
        }
    }

    /**
     * 1 selects WXPAY and 2 selects ALIPAY, swapping the two check icons. Any other value changes
     * neither the icons nor payMethod.
     */
    private fun highlightPayMethod(payType: Int) {
        when (payType) {
            1 -> {
                findViewById<ImageView>(R.id.iv_weixin_select).setImageResource(R.drawable.vipvip_confirm_btn_selcted)
                findViewById<ImageView>(R.id.iv_zhifubao_select).setImageResource(R.drawable.vipvip_confirm_btn_none)
                payMethod = PaymentManager.METHOD_WXPAY
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_zhifubao_select).setImageResource(R.drawable.vipvip_confirm_btn_selcted)
                findViewById<ImageView>(R.id.iv_weixin_select).setImageResource(R.drawable.vipvip_confirm_btn_none)
                payMethod = PaymentManager.METHOD_ALIPAY
            }
        }
    }


    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.zhifubao_layout).setOnClickListener {
            highlightPayMethod(2)
        }
        findViewById<RelativeLayout>(R.id.weixin_layout).setOnClickListener {
            highlightPayMethod(1)
        }
        //默认选择微信支付方式
        highlightPayMethod(1)

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_onlin_payment
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this registration no PayStatusEvent reaches onEventMessage; it must stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        getImmersionBar()?.let {
            it.statusBarColor(R.color.color_white)
            it.fitsSystemWindows(true)
            it.statusBarDarkFont(true)
            it.init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets the handler touch the UI and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: PayStatusEvent) {
        // The loading indicator is dismissed for every status code, but only code 0 navigates; any
        // other code leaves this screen open so the user can pay again.
        dismissLoading()
        if (status.code == 0) { // 支付成功，跳转页面
            val intent = JumpUtils.startSelfActivity(this, PayCompletedActivity::class.java)
            intent.putExtra("goodId", goodId)
            // Only the first entry of orderIds is passed on, and the `!!` throws if orderData was
            // never set.
            intent.putExtra("orderId", orderData!!.orderIds[0])
            intent.putExtra("orderType", 4)
            intent.putExtra("payMethod", payMethod)
            // payMoney is converted to Float for the "allPrice" extra.
            intent.putExtra("allPrice", orderData!!.payMoney.toFloat())
            intent.putExtra("jumpType", 3)
            intent.start()
            finish()
        }
    }

    /**
     * 支付请求接口
     * @param bean
     */
    private fun requestPayment(bean: MemberOrderDetails.DataBean) {
        // If orderSns is null, nothing is sent and the click has no visible effect.
        bean.orderSns?.let {
            var params: HashMap<String, Any?> = HashMap()
            // The user id comes from SpCache with 0 as the default.
            params["userId"] = SpCache.getInstance().getValue("USER_ID", 0)!!

            // Joins the order numbers with commas and no trailing comma. For example,
            // ["A","B","C"] gives "A,B,C", a single entry gives "A", and an empty list gives "".
            val builder = StringBuilder()
            for (item in it.withIndex()) {
                builder.append(item.value)
                if (item.index < it.size - 1) {
                    builder.append(",")
                }
            }
            params["orderIds"]= builder.toString()

            params["amount"] =bean.payMoney

            params["orderType"] = PaymentManager.METHOD_SHOP

            params["method"] = payMethod
            // This activity is passed to pay; the outcome is handled in onEventMessage when a
            // PayStatusEvent is posted.
            PaymentManager.getInstance().pay(
                params,
                this
            )
        }
    }

}
