/*
 * Bottom dialog that lets the user pick a payment method and passes the choice, with the current
 * useBalance flag and accountMoney, to one PayModeListener. The layout exists only after onCreate,
 * so the row click handlers are wired there. The listener is read when a row is clicked, so it can
 * be set any time before that.
 */
package com.app.sportydy.payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R

class SelectPayModeDialog(mContext: Context) : Dialog(mContext, 2131886319) {

    var listener: PayModeListener? = null
    var useBalance: Boolean = false
        get() = field
    /**
     * The setter writes into a text view from the layout set in onCreate, so it only reaches the
     * dialog once that has run.
     */
    var accountMoney: Float = 0f
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_account_money).text = value.toString()
        }

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493045)
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(2131886808)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Each payment row passes its method constant together with the values useBalance and
        // accountMoney hold at click time.
        findViewById<RelativeLayout>(R.id.zhifubao_layout).setOnClickListener {
            dismiss()
            listener?.onPayModeSelected(PaymentManager.METHOD_ALIPAY, useBalance, accountMoney)
        }
        findViewById<RelativeLayout>(R.id.weixin_layout).setOnClickListener {
            dismiss()
            listener?.onPayModeSelected(PaymentManager.METHOD_WXPAY, useBalance, accountMoney)
        }
        // On this row the listener runs before dismiss, while on the other two rows it runs after.
        findViewById<RelativeLayout>(R.id.balance_layout).setOnClickListener {
            listener?.onPayModeSelected(PaymentManager.METHOD_WALLET, useBalance, accountMoney)
            dismiss()
        }

    }

    /**
     * The one callback the dialog reports to; it is not called when the dialog is closed with the
     * close icon or cancelled.
     */
    interface PayModeListener {
        fun onPayModeSelected(payMode: String, useBalance: Boolean, accountMoney: Float)
    }
}
