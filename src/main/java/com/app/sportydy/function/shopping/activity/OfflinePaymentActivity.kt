/*
 * Shows an offline payment screen for the order passed in the intent extra "data": the amount, two
 * QR code images, bank account details, and a choice of three payment options. showPaymentType
 * records the choice in paymentType and toggles which code image or bank panel is visible. The
 * complete button opens a transfer-rules dialog at once for option 3; otherwise it requests
 * storage permission under code 20000, and onPermissionGranted downloads the chosen option's QR
 * image and shows a charge-rules dialog once the download listener reports it has finished.
 * Tapping the support number requests call permission under code 10000, which dials the number
 * saved in customerServiceTel. mData must be filled by initData before any of these listeners
 * fire.
 */
package com.app.sportydy.function.shopping.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.downimage.DownLoadImage
import com.app.sportydy.function.home.dialog.ChargeRulesDialog
import com.app.sportydy.function.home.dialog.TransferRulesDialog
import com.app.sportydy.function.shopping.bean.MemberOrderDetails
import com.app.sportydy.utils.ClipboardUtils
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import java.io.File

class OfflinePaymentActivity : SportBaseActivity<Any?, Any?, Any?>() {
    /**
     * Holds the selected option. Options 1, 2 and 3 each have a layout in showPaymentType; any
     * other value is stored but changes no view. initView calls showPaymentType(2), which replaces
     * the default 1, so the screen starts on option 2.
     */
    private var paymentType = 1
    /**
     * Set from the intent in initData. Because it is lateinit, any click handler or permission
     * callback that reads it before initData has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mData: MemberOrderDetails.DataBean
    override fun getLayoutId(): Int {
        return 2131492952
    }

    override fun createPresenter(): Any? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // status bar colour and font setup
        getImmersionBar()?.statusBarColor(2131099742)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    private fun showPaymentType(type: Int) {
        // Stored before the when, so even an unmatched type is remembered and later read by the
        // complete button and onPermissionGranted.
        paymentType = type
        // Each branch gives the chosen option's indicator one image and the other two indicators
        // another. It then leaves visible only that option's content: the option 1 QR code, the
        // option 2 QR code, or the bank details panel for option 3.
        when (type) {
            1 -> {
                findViewById<ImageView>(R.id.iv_zhifubao_select).setImageResource(2131624262)
                findViewById<ImageView>(R.id.iv_weixin_select).setImageResource(2131624263)
                findViewById<ImageView>(R.id.iv_transfer_select).setImageResource(2131624263)
                findViewById<ImageView>(R.id.iv_weixin_code).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_zhifubao_code).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.transfer_info_layout).visibility = View.GONE
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_weixin_select).setImageResource(2131624262)
                findViewById<ImageView>(R.id.iv_zhifubao_select).setImageResource(2131624263)
                findViewById<ImageView>(R.id.iv_transfer_select).setImageResource(2131624263)
                findViewById<ImageView>(R.id.iv_weixin_code).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_zhifubao_code).visibility = View.GONE
                findViewById<LinearLayout>(R.id.transfer_info_layout).visibility = View.GONE
            }
            3 -> {
                findViewById<ImageView>(R.id.iv_transfer_select).setImageResource(2131624262)
                findViewById<ImageView>(R.id.iv_zhifubao_select).setImageResource(2131624263)
                findViewById<ImageView>(R.id.iv_weixin_select).setImageResource(2131624263)
                findViewById<ImageView>(R.id.iv_weixin_code).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_zhifubao_code).visibility = View.GONE
                findViewById<LinearLayout>(R.id.transfer_info_layout).visibility = View.VISIBLE

            }
            else -> {}
        }
    }

    override fun initData() {
        mData = intent.getParcelableExtra("data")

        findViewById<TextView>(R.id.tv_my_amount).text = mData.payMoney.toString()

        var iv = findViewById<ImageView>(R.id.iv_zhifubao_code)
        // Both QR images are loaded here, including the one that is hidden, so switching options
        // later only toggles visibility and never reloads an image.
        JumpUtils.loadUrl(iv, mData.aliQrcodeUrl, 2131099740)

        iv = findViewById<ImageView>(R.id.iv_weixin_code)
        JumpUtils.loadUrl(iv, mData.wxQrcodeUrl, 2131099740)

        // The prefixes are for display only; the copy buttons below put the raw field on the
        // clipboard without them.
        findViewById<TextView>(R.id.tv_account_name).text = "开户名：${mData.accountName}"
        findViewById<TextView>(R.id.tv_bank).text = "开户行：${mData.accountBankName}"
        findViewById<TextView>(R.id.tv_accounts).text = "帐号：${mData.accountNo}"

        findViewById<TextView>(R.id.tv_copy_name).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ClipboardUtils.copyToClipboard(mData.accountName)
                ToastUtils.showFormattedToast("已复制开户名到剪切板！")
            }

        })
        findViewById<TextView>(R.id.tv_copy_bank).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ClipboardUtils.copyToClipboard(mData.accountBankName)
                ToastUtils.showFormattedToast("已复制开户行到剪切板！")
            }

        })
        findViewById<TextView>(R.id.tv_copy_accounts).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ClipboardUtils.copyToClipboard(mData.accountNo)
                ToastUtils.showFormattedToast("已复制帐号到剪切板！")
            }

        })

        findViewById<TextView>(R.id.tv_remark_code).text = mData.remarkCode
        findViewById<TextView>(R.id.tv_customer_mobile).text = "客服：${mData.customerServiceTel}"

        // Copied into its own field because dialing happens later in onPermissionGranted, after
        // the permission result comes back, rather than inside this listener.
        customerServiceTel = mData.customerServiceTel
        findViewById<TextView>(R.id.tv_customer_mobile).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                requestPermission(10000,Manifest.permission.CALL_PHONE)
            }
        })

    }

    /**
     * Declared below initData but initialized at construction, so it already holds "" before
     * initData assigns the real number.
     */
    private var customerServiceTel = ""

    /**
     * Runs only after the requested permissions are granted. 10000 dials support, and 20000 saves
     * the chosen QR code.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        if(requestCode==10000){
            CommonUtils.dialPhone(customerServiceTel)
        }

        if(requestCode==20000){
            // Reads paymentType when the grant arrives, not when the request was made, so a
            // selection changed while the permission prompt was open decides which image is saved.
            // Option 3 and unknown values fall through with no action.
            when(paymentType){
                1->{
                    // The downloader takes a list of URLs, so a one-element list is built. The
                    // toast and dialog come only in onFinish, after the download reports that it
                    // has completed.
                    DownLoadImage.getInstance().downImageUrls(ArrayList<String>().apply {
                        add(mData.aliQrcodeUrl)
                    }, object : DownLoadImage.DownLoadImageListener {
                        override fun onFinish(imageFiles: List<File>) {
                            ToastUtils.showFormattedToast("支付宝转账码已存至相册")
                            ChargeRulesDialog(this@OfflinePaymentActivity).run{
                                setPayAmount(mData.payMoney)
                                // The pay type is the option that started this download.
                                setPayType(1)
                                setServicePhone(mData.customerServiceTel)
                                setPayCode(mData.remarkCode)
                                show()
                            }
                        }
                    })
                }
                2->{
                    // Same flow as option 1, but with the option 2 QR URL, its own toast text, and
                    // pay type 2 passed to the dialog.
                    DownLoadImage.getInstance().downImageUrls(ArrayList<String>().apply {
                        add(mData.wxQrcodeUrl)
                    }, object : DownLoadImage.DownLoadImageListener {
                        override fun onFinish(imageFiles: List<File>) {
                            ToastUtils.showFormattedToast("微信转账码已存至相册")
                            ChargeRulesDialog(this@OfflinePaymentActivity).run{
                                setPayAmount(mData.payMoney)
                                setPayType(2)
                                setServicePhone(mData.customerServiceTel)
                                setPayCode(mData.remarkCode)
                                show()
                            }
                        }
                    })
                }
            }
        }
    }

    override fun initView() {
        // Both back controls only finish the activity; nothing is saved or confirmed first.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<TextView>(R.id.tv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        intent.getStringExtra("goodId")

        findViewById<TextView>(R.id.tv_complete).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Storage permission is requested for the QR code options; code 20000 is handled in
                // onPermissionGranted.
                if (paymentType == 3) {
                    // Bank transfer has no image to save, so the dialog opens at once.
                    TransferRulesDialog(this@OfflinePaymentActivity).run {
                        // This dialog gets the same amount, phone and remark code as the
                        // charge-rules dialog, plus the three bank fields that initData also shows
                        // as labels.
                        amount = mData.payMoney
                        servicePhone = mData.customerServiceTel
                        verifyCode = mData.remarkCode

                        bankName = mData.accountBankName
                        bankAccount = mData.accountNo
                        companyName = mData.accountName

                        show()
                    }
                    return
                }
                // Reached for every type other than 3, including unknown values. For those,
                // onPermissionGranted's when matches nothing, so no download or dialog follows the
                // grant.
                requestPermission(20000,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        })

        // Sets the starting selection before any click, which makes option 2 both the visible
        // panel and the stored paymentType.
        showPaymentType(2)

        /**
         * 微信
         */
        findViewById<RelativeLayout>(R.id.weixin_layout).setOnClickListener {
            showPaymentType(2)
        }

        /**
         * 银行卡转账
         */
        findViewById<RelativeLayout>(R.id.transfer_layout).setOnClickListener {
            showPaymentType(3)
        }

        /**
         * 支付宝
         */
        findViewById<RelativeLayout>(R.id.zhifubao_layout).setOnClickListener {
            showPaymentType(1)
        }

        // The notice asks the payer to put the verification code in the payment remark and then
        // tap a paid button. That code is the remarkCode that initData shows and that is passed to
        // both dialogs.
        findViewById<TextView>(R.id.tv_rule).text = "线下充值注意事项：\n1、付款时请务必将上方提示4位付款验证填入付款备注中，确保您的资金及时到账\n2、支付完成后请点击“已付款”按钮，平台客服将在1～3个工作日内完成到账核对，短信会及时提醒资金到账情况。"
    }

}
