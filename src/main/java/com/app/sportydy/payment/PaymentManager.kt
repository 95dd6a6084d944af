package com.app.sportydy.payment

import android.app.Activity
import com.app.sportydy.api2.SportyApi
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.miteria.common.network.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The change-fee payment screen names this class PayHelper.
 */
typealias PayHelper = PaymentManager

/**
 * Pays orders: the backend creates the payment for the params (userId, orderIds, amount,
 * orderType, method and, for the wallet, password). A wallet payment is settled by the backend
 * itself; an Alipay or WeChat payment is then handed to ThirdPartyPay. The outcome is posted as a
 * PayStatusEvent: 0 paid, -1 not paid.
 */
class PaymentManager private constructor() {

    companion object {
        /** Payment methods, sent as "method". */
        const val METHOD_ALIPAY = "alipay"
        const val METHOD_WXPAY = "wxpay"
        const val METHOD_WALLET = "wallet"
        const val ALIPAY = METHOD_ALIPAY
        const val WX = METHOD_WXPAY
        const val WALLET = METHOD_WALLET

        /** What is paid for, sent as "orderType". */
        const val METHOD_SHOP = "shop"
        const val METHOD_HOTEL = "hotel"
        const val METHOD_INVOICE = "invoice"
        const val ORDER_TYPE_PLANE = "flight"
        const val METHOD_QUNAR_CHANGE = "flightChange"

        private val instance = PaymentManager()

        fun getInstance(): PaymentManager = instance
    }

    private val api: SportyApi
        get() = RetrofitClient.getClient(0).createService(SportyApi::class.java)

    /**
     * The activity shows its loading dialog until the PayStatusEvent arrives.
     */
    fun pay(params: Map<String, Any?>, activity: Activity) {
        (activity as? SportBaseActivity<*, *, *>)?.showLoading()
        val method = params["method"]?.toString()
        val orderIds = params["orderIds"]?.toString()
        api.createPayOrder(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (data.errno != 0) {
                    ToastUtils.showToast(data.errmsg)
                    EventBus.getDefault().post(PayStatusEvent(-1, orderIds))
                } else if (method == METHOD_WALLET || ThirdPartyPay.pay(method, orderIds)) {
                    EventBus.getDefault().post(PayStatusEvent(0, orderIds))
                } else {
                    ToastUtils.showFormattedToast("支付未完成")
                    EventBus.getDefault().post(PayStatusEvent(-1, orderIds))
                }
            }, { e ->
                ToastUtils.showToast(e.message)
                EventBus.getDefault().post(PayStatusEvent(-1, orderIds))
            })
    }

    /**
     * Shows the pay mode sheet with the wallet balance and whether a payment password is set, both
     * read from the user's account.
     */
    fun showSelectPayMode(activity: Activity, listener: SelectPayModeDialog.PayModeListener) {
        val dialog = SelectPayModeDialog(activity)
        dialog.listener = listener
        dialog.show()
        val userId = SpCache.getInstance().getValue("USER_ID", 0) as Int
        api.getUserAccount(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (data.isSuccess && data.result != null) {
                    SpCache.getInstance().putValue("USER_HAS_PWD", data.result.isIsSet)
                    dialog.useBalance = data.result.isIsSet
                    dialog.accountMoney = data.result.remainAmount
                } else {
                    ToastUtils.showToast(data.message)
                }
            }, { e ->
                ToastUtils.showToast(e.message)
            })
    }
}
