/*
 * Displays step-by-step payment instructions filled from values given through the setters: a pay
 * type that picks the wording of the first step, an amount, a verification code and a service
 * phone number. onCreate inflates the layout and then calls bindViews. The setters must therefore
 * run before the first show, or bindViews must be called again afterwards to redraw.
 */
package com.app.sportydy.function.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R

class ChargeRulesDialog(mContext: Context) : Dialog(mContext, 2131886319) {
    /**
     * Only the value 2 selects the first opening instruction. The default 1 and every other value
     * select the second.
     */
    private var payType = 1
    private var payAmount = ""
    private var payCode = ""
    private var servicePhone = ""

    fun bindViews() {
        val tvPayType = findViewById<TextView>(R.id.tv_pay_type)
        tvPayType.text = if (payType == 2) "1、打开微信" else "1、打开支付宝"
        val tvPayAmount = findViewById<TextView>(R.id.tv_pay_amount)
        // The amount is spliced into a fixed template, so setPayAmount("30") renders as 4、支付30元.
        // Any field never set shows as an empty gap in its line.
        tvPayAmount.text = "4、支付${payAmount}元"
        val tvPayCode = findViewById<TextView>(R.id.tv_pay_code)
        tvPayCode.text = "5、备注中输入验证码${payCode}"
        val customerServicePhone = findViewById<TextView>(R.id.customer_service_phone)
        customerServicePhone.text = servicePhone
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_finish).setOnClickListener { dismiss() }
    }

    fun setPayAmount(str: String) { this.payAmount = str }
    fun setPayCode(str: String) { this.payCode = str }
    fun setPayType(type: Int) { this.payType = type }
    fun setServicePhone(str: String) { this.servicePhone = str }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493020)

        window!!.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(2131886808)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        bindViews()
    }
}
