/*
 * Pays for a hotel order with Alipay, WeChat Pay or the in-app wallet balance. initData reads the
 * PayRoomData extra, fills the order summary, keeps the order number and price, and asks the
 * presenter for the user's account; onAccountLoaded stores the balance and the password flag. Each
 * payment row sets payMethod and then calls checkAndPay. The wallet path needs enough balance and
 * a pay password, entered in a bottom sheet, while the other methods go straight to submitPayment,
 * which hands a parameter map to PaymentManager. PayStatusEvents arrive on the main thread through
 * EventBus: code 0 opens the completion screen and -3 opens the order details, so the activity
 * must stay registered from initViews until onDestroy.
 */
package com.app.sportydy.function.hotel.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.custom.view.password.PasswordEditText
import com.app.sportydy.custom.view.password.PayPasswordView
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.SetPasswordActivity
import com.app.sportydy.function.hotel.bean.PayRoomData
import com.app.sportydy.function.order.activity.HotelOrderDetailsActivity
import com.app.sportydy.function.order.activity.PayCompletedActivity
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.model.api.UserAccountApi
import com.app.sportydy.mvp.presenter.PayPresenter
import com.app.sportydy.mvp.hotel.pay.view.PayView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.payment.PaymentManager
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotelPayActivity : SportBaseTitleActivity<UserAccountApi, PayView?, PayPresenter?>(), PayView {
    /**
     * Set only when the password sheet is filled in, and kept for later submissions in this
     * screen.
     */
    private var password: String? = null
    /**
     * Null until initData reads it from the extra; it becomes orderIds in the payment request and
     * is passed on by both event branches.
     */
    var orderNo: String? = null
        private set
    /**
     * Zero until initData runs.
     */
    private var orderPrice = 0f
    /**
     * Wallet by default, but every row click overwrites it before checkAndPay runs.
     */
    private var payMethod: String = PaymentManager.METHOD_WALLET
    /**
     * Stays 0 until onAccountLoaded. With balance 0 and orderPrice 100, the wallet check 0 < 100
     * shows the top-up toast.
     */
    private var balance = 0f
    private var viewCache: HashMap<Int, View?>? = null

    override fun initViews() {
        // Paired with the unregister call in onDestroy, so events stop once the screen is gone.
        EventBus.getDefault().register(this)
        setTitleText("支付方式")
        findCachedView<RelativeLayout>(R.id.zhifubao_layout)!!.setOnClickListener {
            payMethod = PaymentManager.METHOD_ALIPAY
            checkAndPay()
        }
        findCachedView<RelativeLayout>(R.id.weixin_layout)!!.setOnClickListener {
            payMethod = PaymentManager.METHOD_WXPAY
            checkAndPay()
        }
        findCachedView<RelativeLayout>(R.id.balance_layout)!!.setOnClickListener {
            payMethod = PaymentManager.METHOD_WALLET
            checkAndPay()
        }
        findCachedView<ImageView>(R.id.iv_back)!!.setOnClickListener { onBackPressed() }
    }

    /**
     * The wallet path checks the balance first and then the stored USER_HAS_PWD flag, which
     * defaults to false when it was never written; without a password the user is sent to
     * SetPasswordActivity and no payment is sent.
     */
    private fun checkAndPay() {
        if (PaymentManager.METHOD_WALLET == payMethod) {
            if (balance < orderPrice) {
                ToastUtils.showFormattedToast("余额不足请充值！")
            } else {
                val hasPassword = UserPrefs.getInstance().getValue("USER_HAS_PWD", false) as Boolean
                if (hasPassword) {
                    showPasswordDialog()
                } else {
                    JumpUtils.startSelfActivity(this, SetPasswordActivity::class.java).start()
                }
            }
        } else {
            submitPayment()
        }
    }

    /**
     * Filling the password field stores it, closes the sheet and submits in one step. The close
     * icon or a touch outside only dismisses the sheet, so nothing is submitted.
     */
    private fun showPasswordDialog() {
        val view = PayPasswordView(this)
        val dialog = BottomSheetDialog(this)
        view.setPasswordFullListener(object : PasswordEditText.PasswordFullListener {
            override fun passwordFull(s: String) {
                password = s
                dialog.dismiss()
                submitPayment()
            }
        })
        view.ivClose.setOnClickListener(DismissClickListener(dialog))
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * userId falls back to 0 when it is not stored. orderIds is added only when orderNo is set,
     * and password only for wallet payments when one was entered; amount is the Float orderPrice.
     */
    private fun submitPayment() {
        val paramsMap = HashMap<String, Any>()
        val userId = UserPrefs.getInstance().getValue("USER_ID", 0)
        paramsMap.put("userId", userId!!)
        if (null != orderNo) paramsMap.put("orderIds", orderNo.toString())
        if (PaymentManager.METHOD_WALLET == payMethod) {
            if (null != password) paramsMap.put("password", password.toString())
        }
        paramsMap.put("amount", orderPrice)
        paramsMap.put("orderType", PaymentManager.METHOD_HOTEL)
        paramsMap.put("method", payMethod)
        PaymentManager.getInstance().pay(paramsMap, this)
    }

    /**
     * Does not call super, so back, including the iv_back button, only leaves through this dialog.
     * Confirming posts -3, which onEventMessage handles by opening the order details and
     * finishing. "继续支付" just closes the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("您的订单尚未完成支付，确定要离开么？")
            .setPositiveButton("确定离开", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    EventBus.getDefault()
                        .post(PayStatusEvent(-3, orderNo))
                }
            })
            .setNegativeButton("继续支付", NoOpClickListener.instance)
            .show()
    }

    override fun initData() {
        // The screen requires the "data" extra; if it is missing, the !! throws.
        val data = intent.getParcelableExtra<PayRoomData>("data")!!
        orderPrice = data.getOrderPrice()
        findCachedView<TextView>(R.id.tv_hotel_room)!!.setText(data.getHotelName())
        // Breakfast type 2 gets the with-breakfast text, and any other value gets the no-breakfast
        // text.
        if (data.getRoomBreakfastType() == 2) {
            findCachedView<TextView>(R.id.tv_breakfast)!!.setText("含早餐")
        } else {
            findCachedView<TextView>(R.id.tv_breakfast)!!.setText("无早餐")
        }
        Glide.with(findCachedView<ImageView>(R.id.iv_hotel_room)?.getContext()!!)
            .load(data.getHotelImageUrl())
            .placeholder(R.mipmap.banner1)
            .into(findCachedView<ImageView>(R.id.iv_hotel_room)!!)
        val checkInDateStr = data.getCheckInDate()
        val checkOutDateStr = data.getCheckOutDate()
        // Dates arrive as yyyy-MM-dd and are shown in the yyyy年MM月dd日 form, joined as check-in -
        // check-out.
        val checkInDate = TimeUtils.dateStrToMillis(checkInDateStr, "yyyy-MM-dd")
        val checkOutDate = TimeUtils.dateStrToMillis(checkOutDateStr, "yyyy-MM-dd")
        findCachedView<TextView>(R.id.tv_check_in_time)?.setText(
            TimeUtils.dateFormat(
                checkInDate,
                "yyyy年MM月dd日"
            ) + " - " + TimeUtils.dateFormat(checkOutDate, "yyyy年MM月dd日")
        )
        findCachedView<TextView>(R.id.tv_room_class)?.setText(data.getRoomName())
        findCachedView<TextView>(R.id.tv_room_num)!!.setText(data.getNumOfRooms().toString() + "间")
        // When the free-cancel time is empty, free_time keeps its layout text. A deadline at or
        // before the current time shows the not-cancellable text; a later one shows its date
        // followed by the free-cancellation text.
        if (!TextUtils.isEmpty(data.getFreeCancelTime())) {
            val freeCancelTimeStr = data.getFreeCancelTime()
            val freeCancelTime = TimeUtils.dateStrToMillis(freeCancelTimeStr, "yyyy-MM-dd HH:mm")
            val now = System.currentTimeMillis()
            if (freeCancelTime <= now) {
                findCachedView<TextView>(R.id.free_time)!!.setText("不可取消")
            } else {
                findCachedView<TextView>(R.id.free_time)!!.setText(
                    TimeUtils.dateFormat(
                        freeCancelTime,
                        "yyyy-MM-dd"
                    ) + "前免费取消订单"
                )
            }
        }
        orderNo = data.getOrderNo()
        // String.valueOf turns the float into text such as "120.0" before trimDecimalZeros
        // processes it.
        findCachedView<TextView>(R.id.tv_all_price)!!.setText(
            "¥" + CommonUtils.trimDecimalZeros(
                java.lang.String.valueOf(
                    orderPrice
                )
            )
        )
        val presenter = getPresenter()
        // The account data comes back through the PayView callback onAccountLoaded.
        presenter?.loadUserAccount()
    }

    public override fun getLoadTarget(): Any? {
        return null
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_hotel_pay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons, and content that keeps clear of the system bars.
        getImmersionBar()?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further PayStatusEvents from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread so it can start activities and finish this one. Codes other than 0
     * and -3 only dismiss the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PayStatusEvent) {
        dismissLoading()
        when (event.code) {
            0 -> {
                // The completion screen gets the order id, order type 2, the method used, the
                // price and jump type 1.
                JumpUtils.startSelfActivity(this, PayCompletedActivity::class.java).let {
                    it.putExtra("orderId", orderNo)
                    it.putExtra("orderType", 2)
                    it.putExtra("payMethod", payMethod)
                    it.putExtra("allPrice", orderPrice)
                    it.putExtra("jumpType", 1)
                    it.start()
                }
                finish()
            }

            -3 -> {
                JumpUtils.startSelfActivity(this, HotelOrderDetailsActivity::class.java).let {
                    it.putExtra("order_id", orderNo)
                    it.start()
                }
                finish()
            }
        }
    }

    /**
     * A null result changes nothing, so balance stays 0. The wallet row is only ever made visible
     * here, when the balance is above 0, and never hidden; the balance text is the raw float, such
     * as "¥12.5".
     */
    override fun onAccountLoaded(data: UserAccountData) {
        if (null != data.getResult()) {
            // Caches the password-set flag that checkAndPay reads on the next wallet attempt.
            UserPrefs.getInstance().putValue("USER_HAS_PWD", data.getResult().isIsSet())
            balance = data.getResult().remainAmount
            if (balance > 0f) findCachedView<RelativeLayout>(R.id.balance_layout)!!.setVisibility(
                View.VISIBLE
            )
            findCachedView<TextView>(R.id.tv_account_money)!!.setText("¥" + balance)
        }
    }

    // Looks up a view by id once and caches it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T?
    }

    /**
     * Lets the sheet's close icon dismiss the sheet without submitting anything.
     */
    private class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * One shared instance serves as the "继续支付" action, which does nothing beyond the dialog
     * closing itself.
     */
    private class NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) = Unit

        companion object {
            val instance: NoOpClickListener = NoOpClickListener()
        }
    }
}
