/*
 * Runs the screen where a user requests an invoice for one order, either as an editable form or as
 * a read-only view of an invoice that already exists. When an InvoiceInfo extra is passed, every
 * input is locked and the form is filled from it; otherwise the presenter is asked to load saved
 * info. Submitting validates the fields, builds a request map and hands it to the presenter's
 * applyInvoice. The showInvoicePayData callback then either finishes at once (electronic) or
 * starts a payment (paper). The payment result comes back as an EventBus PayStatusEvent. The
 * shared invoiceType field (1 electronic, 2 paper) decides which tabs are highlighted, which
 * fields are shown and checked, which keys are sent, and whether payment is needed.
 */
package com.app.sportydy.function.invoice.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.password.PayPasswordView
import com.app.sportydy.function.home.activity.SetPasswordActivity
import com.app.sportydy.function.order.bean.InvoiceInfo
import com.app.sportydy.function.order.bean.InvoiceInfoData
import com.app.sportydy.function.order.bean.InvoicePayData
import com.app.sportydy.function.order.bean.InvoiceStatusEvent
import com.app.sportydy.mvp.invoice.write.model.InvoiceModel
import com.app.sportydy.mvp.invoice.write.presenter.InvoicePresenter
import com.app.sportydy.invoice.view.InvoiceView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.payment.PaymentManager
import com.app.sportydy.payment.SelectPayModeDialog
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class WriteInvoiceActivity : SportBaseActivity<InvoiceModel?, InvoiceView?, InvoicePresenter?>(),
    InvoiceView {
    /**
     * 订单id
     */
    private var orderId: String = ""

    /**
     * 电子1 纸质2
     */
    private var invoiceType = 1

    /**
     * 发票来源，2 为机票
     */
    private var invoiceSource = 0

    /**
     * 已有的发票信息，传入时页面只读
     */
    private var invoiceInfo: InvoiceInfo? = null
    /**
     * Payment state set by the pay-mode dialog and showInvoicePayData and read later by
     * submitPayment. amount is an Int compared against a Float wallet balance, and password is
     * only filled by the password sheet.
     */
    private var payMode: String = ""
    private var password: String = ""
    private var invoiceSn: String = ""
    private var amount = 0

    override fun getLayoutId(): Int {
        return 2131492983
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    override fun initView() {
        // Applies the current invoiceType, which is 1 unless already changed, to the tabs and
        // field groups so the form starts in a consistent state.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        updateInvoiceTypeTabs()
        findViewById<TextView>(R.id.tv_electronic_invoice).setOnClickListener {
            invoiceType = 1
            updateInvoiceTypeTabs()
        }
        findViewById<TextView>(R.id.tv_paper_invoice).setOnClickListener {
            // Flight invoices (source 2) may only be electronic, so the paper tab shows a toast
            // and invoiceType stays unchanged.
            if (invoiceSource == 2) {
                ToastUtils.showFormattedToast("机票目前只能提供电子发票！")
                return@setOnClickListener
            } else {
                invoiceType = 2
                updateInvoiceTypeTabs()
            }
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { submitInvoiceRequest() }
    }

    override fun initData() {
        // The caller must supply orderId; if the extra is missing, the non-null assertion throws.
        orderId = intent.getStringExtra("orderId")!!
        invoiceSource = intent.getIntExtra("invoiceSource", 0)
        invoiceInfo = intent.getParcelableExtra("invoiceInfo")
        if (invoiceInfo == null) {
            getPresenter()?.loadInvoiceInfo()
        } else {
            //查看已有发票信息，禁止编辑
            findViewById<TextView>(R.id.tv_electronic_invoice).isEnabled = false
            findViewById<TextView>(R.id.tv_paper_invoice).isEnabled = false
            findViewById<TextView>(R.id.tv_sure).visibility = View.GONE
            // Disabling alone would still let the field take focus, so focusability is turned off
            // too; the field then can't be edited or raise the keyboard. The same applies to the
            // five fields below.
            findViewById<EditText>(R.id.et_company_name).apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
            findViewById<EditText>(R.id.et_identification_number).apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
            findViewById<EditText>(R.id.et_user_phone).apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
            findViewById<EditText>(R.id.et_user_email).apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
            findViewById<EditText>(R.id.et_user_name).apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
            findViewById<EditText>(R.id.et_user_address).apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
            // Filling may change invoiceType from the saved info, but the tabs are disabled so the
            // user cannot switch it back.
            fillInvoiceInfo(invoiceInfo!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = getImmersionBar()
        if (immersionBar != null) {
            immersionBar.statusBarColor(2131099742)
            immersionBar.fitsSystemWindows(true)
            immersionBar.statusBarDarkFont(true)
            immersionBar.init()
        }
        // Registering here and unregistering in onDestroy ties PayStatusEvent delivery to the
        // activity's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onError(msg: String) {
        ToastUtils.showFormattedToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 收到支付成功消息，开票申请完成，关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(statusEvent: PayStatusEvent) {
        // The loading indicator is cleared for every status. Only status 0 closes the page; any
        // other status leaves the form open so the user can pay again.
        dismissLoading()
        when (statusEvent.status) {
            0 -> {
                //支付成功
                onInvoiceIssued()
            }

            else -> {}
        }
    }

    override fun showInvoiceInfo(t: InvoiceInfoData) {
        // A response without data is ignored, so the form stays blank for manual entry.
        t.data?.let { fillInvoiceInfo(it) }
    }

    override fun showInvoicePayData(t: InvoicePayData) {
        //纸质发票需要先支付，电子发票直接提交
        if (invoiceType == 2) {
            // Stored because submitPayment needs them later, possibly after the password sheet.
            // The payment is made against invoiceSn, not the order id.
            invoiceSn = t.data.invoiceSn
            amount = t.data.payAmount
            //弹出选择支付的对话框
            val payModeListener: SelectPayModeDialog.PayModeListener =
                object : SelectPayModeDialog.PayModeListener {
                    override fun onPayModeSelected(
                        selectMode: String,
                        hasPayPassword: Boolean,
                        balance: Float,
                    ) {
                        payMode = selectMode
                        if (payMode == PaymentManager.METHOD_WALLET) {
                            // Example: balance 9.5 with amount 10 shows the top-up toast and
                            // stops; balance 10.0 passes and moves on to the password step.
                            if (balance < amount) {
                                ToastUtils.showFormattedToast("余额不足请充值！")
                                return
                            } else {
                                //使用余额支付
                                if (hasPayPassword) {
                                    //设置了支付密码
                                    showPasswordSheet()
                                } else {
                                    //没有设置支付密码， 跳转到设置支付密码界面
                                    JumpUtils.startSelfActivity(
                                        this@WriteInvoiceActivity,
                                        SetPasswordActivity::class.java,
                                    ).start()
                                }
                            }
                        } else {
                            // Payment modes other than the wallet go straight to payment, and
                            // submitPayment leaves out the password key for them.
                            submitPayment()
                        }
                    }
                }
            PaymentManager.getInstance().showSelectPayMode(this, payModeListener)
        } else {
            onInvoiceIssued()
        }
    }

    private fun onInvoiceIssued() {
        // The order is finish, then toast, then post. The activity is not destroyed until later,
        // so the InvoiceStatusEvent still goes out to other subscribers.
        finish()
        ToastUtils.showFormattedToast("开票申请已提交！")
        EventBus.getDefault().post(InvoiceStatusEvent())
    }

    private fun showPasswordSheet() {
        // The sheet pays only when the password view reports a full entry. Closing it with the
        // icon or by touching outside just dismisses it, and no payment is sent.
        val payPasswordView = PayPasswordView(this)
        val dialog = BottomSheetDialog(this)
        payPasswordView.setPasswordFullListener { passwordStr ->
            password = passwordStr
            dialog.dismiss()
            submitPayment()
        }
        payPasswordView.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(payPasswordView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun submitPayment() {
        val map = HashMap<String, Any?>()
        // Reads the cached user id, with 0 as the default.
        val userId = SpCache.getInstance().getValue("USER_ID", 0)!!
        map["userId"] = userId
        // orderIds carries the invoice serial from showInvoicePayData, and orderType marks this as
        // an invoice payment rather than an order payment.
        map["orderIds"] = invoiceSn
        if (payMode == PaymentManager.METHOD_WALLET) {
            map["password"] = password
        }
        map["amount"] = amount
        map["orderType"] = PaymentManager.METHOD_INVOICE
        map["method"] = payMode
        PaymentManager.getInstance().pay(map, this)
    }

    private fun fillInvoiceInfo(invoiceInfo: InvoiceInfo) {
        //机票只能提供电子发票
        invoiceType = if (invoiceSource == 2) {
            1
        } else {
            invoiceInfo.invoiceType
        }
        //显示发票信息
        updateInvoiceTypeTabs()
        findViewById<EditText>(R.id.et_company_name).setText(invoiceInfo.title)
        findViewById<EditText>(R.id.et_identification_number).setText(invoiceInfo.taxNo)
        findViewById<EditText>(R.id.et_user_phone).setText(invoiceInfo.mobile)
        // The email field is only written when the saved email is non-empty. Name and address are
        // filled only for paper invoices, matching the field groups that updateInvoiceTypeTabs
        // shows.
        if (invoiceType == 1) {
            if (!invoiceInfo.email.isNullOrEmpty()) {
                findViewById<EditText>(R.id.et_user_email).setText(invoiceInfo.email)
            }
        } else {
            findViewById<EditText>(R.id.et_user_name).setText(invoiceInfo.name)
            findViewById<EditText>(R.id.et_user_address).setText(invoiceInfo.address)
        }
    }

    private fun updateInvoiceTypeTabs() {
        // The two tabs swap text colour and background. Electronic shows the email row and hides
        // the name, address, divider and tips rows; paper does the reverse.
        if (invoiceType == 1) {
            //电子发票
            findViewById<TextView>(R.id.tv_electronic_invoice).setTextColor(resources.getColor(2131099742))
            findViewById<TextView>(R.id.tv_electronic_invoice).setBackgroundResource(2131230825)
            findViewById<TextView>(R.id.tv_paper_invoice).setTextColor(resources.getColor(2131099709))
            findViewById<TextView>(R.id.tv_paper_invoice).setBackgroundResource(2131230877)
            findViewById<LinearLayout>(R.id.email_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.address_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.name_layout).visibility = View.GONE
            findViewById<View>(R.id.view_line).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_electronic_invoice).setTextColor(resources.getColor(2131099709))
            findViewById<TextView>(R.id.tv_electronic_invoice).setBackgroundResource(2131230877)
            findViewById<TextView>(R.id.tv_paper_invoice).setTextColor(resources.getColor(2131099742))
            findViewById<TextView>(R.id.tv_paper_invoice).setBackgroundResource(2131230825)
            findViewById<LinearLayout>(R.id.email_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.address_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.name_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        }
    }

    /**
     * 校验输入并提交开票申请
     */
    private fun submitInvoiceRequest() {
        // Checks run in screen order and stop at the first empty field with a toast. All fields
        // are read, but email is required only for type 1 and name and address only for type 2.
        // Example: an electronic request with an empty name still passes.
        val companyName = findViewById<EditText>(R.id.et_company_name).text.toString().trim()
        if (companyName.isEmpty()) {
            ToastUtils.showFormattedToast("请填写单位名称")
            return
        }
        val taxNo = findViewById<EditText>(R.id.et_identification_number).text.toString().trim()
        if (taxNo.isEmpty()) {
            ToastUtils.showFormattedToast("请填写纳税人识别号")
            return
        }
        val phone = findViewById<EditText>(R.id.et_user_phone).text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showFormattedToast("请填写收票人手机号")
            return
        }
        val userEmail = findViewById<EditText>(R.id.et_user_email).text.toString().trim()
        if (userEmail.isEmpty() && invoiceType == 1) {
            ToastUtils.showFormattedToast("请填写收票人邮箱")
            return
        }
        val userName = findViewById<EditText>(R.id.et_user_name).text.toString().trim()
        if (userName.isEmpty() && invoiceType == 2) {
            ToastUtils.showFormattedToast("请填写收票人姓名")
            return
        }
        val address = findViewById<EditText>(R.id.et_user_address).text.toString().trim()
        if (address.isEmpty() && invoiceType == 2) {
            ToastUtils.showFormattedToast("请填写收票人地址")
            return
        }
        // Only the active type's contact fields are added: email for electronic, address and name
        // for paper. Hidden fields left over from switching tabs are not sent.
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        //订单id
        map["orderId"] = orderId
        //发票来源
        map["invoiceSource"] = invoiceSource
        //开票类型（1 标识开电子发票 ， 2 标识开纸质发票）
        map["invoiceType"] = invoiceType
        //抬头
        map["title"] = findViewById<EditText>(R.id.et_company_name).text.toString().trim()
        //纳税人识别号
        map["taxNo"] = findViewById<EditText>(R.id.et_identification_number).text.toString().trim()
        //收票人手机号
        map["mobile"] = findViewById<EditText>(R.id.et_user_phone).text.toString().trim()
        if (invoiceType == 1) {
            //邮箱
            map["email"] = findViewById<EditText>(R.id.et_user_email).text.toString().trim()
        } else {
            //地址
            map["address"] = findViewById<EditText>(R.id.et_user_address).text.toString().trim()
            //姓名
            map["name"] = findViewById<EditText>(R.id.et_user_name).text.toString().trim()
        }
        //提交申请
        getPresenter()?.applyInvoice(map)
    }
}
