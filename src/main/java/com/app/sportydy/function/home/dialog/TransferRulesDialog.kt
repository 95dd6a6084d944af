/*
 * Displays bank-transfer payment instructions built from six public string fields, and lets the
 * user copy the company name, bank name and account number to the clipboard. initViews copies the
 * fields into the views only once, during onCreate, which runs on the first show(). Callers must
 * therefore assign the fields before showing the dialog, and later changes do not refresh the
 * text. The copy buttons instead read the fields when tapped.
 */
package com.app.sportydy.function.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.utils.ClipboardUtils
import com.app.sportydy.utils.ToastUtils

class TransferRulesDialog(mContext: Context) : Dialog(mContext, R.style.popup_dialog) {

    /**
     * Every field defaults to empty, so a field not set before show() leaves its view blank or its
     * sentence without a value.
     */
    var verifyCode = ""
    var amount = ""
    var bankName = ""
    var bankAccount = ""
    var companyName = ""
    var servicePhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_transfer_rules)
        window!!.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.bottomPopAnim)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        initViews()
    }

    fun initViews() {

        findViewById<ImageView>(R.id.iv_close).apply {
            setOnClickListener { dismiss() }
        }
        findViewById<TextView>(R.id.tv_finish).apply {
            setOnClickListener { dismiss() }
        }

        findViewById<TextView>(R.id.tv_company_name).apply {
            text = companyName
        }
        findViewById<TextView>(R.id.tv_bank_name).apply {
            text = bankName
        }
        findViewById<TextView>(R.id.tv_bank_accounts).apply {
            text = bankAccount
        }
        findViewById<TextView>(R.id.tv_transfer_amount).apply {
            // amount and verifyCode are inserted into numbered instruction sentences rather than
            // shown alone. For example, amount "100" produces a line ending in "100元".
            text = "1.请打开网银进行对公付款，付款金额:${amount}元"
        }
        findViewById<TextView>(R.id.tv_transfer_code).apply {
            text = "2.请在付款备注中输入验证码${verifyCode}"
        }

        findViewById<TextView>(R.id.customer_service_phone).apply {
            text = servicePhone
        }

        findViewById<TextView>(R.id.tv_copy_name).apply {
            setOnClickListener {
                // Copies whatever companyName holds at tap time, then confirms with a toast.
                ClipboardUtils.copyToClipboard(companyName)
                ToastUtils.showFormattedToast("已复制开户名到剪切板！")
            }
        }
        findViewById<TextView>(R.id.tv_copy_bank).apply {
            setOnClickListener {
                ClipboardUtils.copyToClipboard(bankName)
                ToastUtils.showFormattedToast("已复制开户名到剪切板！")
            }
        }
        findViewById<TextView>(R.id.tv_copy_accounts).apply {
            setOnClickListener {
                ClipboardUtils.copyToClipboard(bankAccount)
                ToastUtils.showFormattedToast("已复制开户名到剪切板！")
            }
        }
    }
}
