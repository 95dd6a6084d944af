/*
 * Loads the member page with the stored token in its query and attaches an H5JumpBridge whose
 * recharge callback starts the info step. The chosen goods id is kept in vipGoodId while
 * MemberInfoDialog collects name, gender and birthday. Submitting sends them through the
 * presenter's updateUserInfo, and showResult then opens MemberDetailActivity with that id. onError
 * only shows the message and leaves vipGoodId as it was.
 */
package com.app.sportydy.function.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.api.ResultPostRequest
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.dialog.MemberInfoDialog
import com.app.sportydy.function.shopping.activity.MemberDetailActivity
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.presenter.TicketResultPresenter
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.view.ResultView

/**
 * The membership benefits page (H5) for the signed-in user. Its script reaches the app through
 * H5JumpBridge; a recharge with incomplete user info asks for it first with MemberInfoDialog.
 */
class MemberH5Activity : SportBaseActivity<ResultPostRequest, ResultView, TicketResultPresenter>(), ResultView {

    /**
     * The member goods chosen in the page, opened once the user info is saved.
     */
    private var vipGoodId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_member_h5
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "会员权益"
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initData() {
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps links inside this WebView instead of handing them to an
        // outside browser.
        webView.webViewClient = WebViewClient()
        val bridge = H5JumpBridge(this)
        bridge.setListener(object : H5JumpBridge.RechargeListener {
            override fun onRecharge(vipGoodId: String) {
                // JavaScript interface methods are called on a WebView background thread, so the
                // dialog is shown through runOnUiThread.
                runOnUiThread { showMemberInfoDialog(vipGoodId) }
            }
        })
        webView.addJavascriptInterface(bridge, "android")
        // The token is read each time the page loads, so the page gets the value stored when the
        // screen opens.
        val token = SpCache.getInstance().getValue("USER_TOKEN", "")
        webView.loadUrl(ApiConfig.H5_BASE_URL + "/member?isAndroid=1&token=" + token)
    }

    private fun showMemberInfoDialog(vipGoodId: String) {
        // The id is stored before the dialog opens, because showResult receives only the update
        // result and still needs to know which goods to open.
        this.vipGoodId = vipGoodId
        val dialog = MemberInfoDialog(this)
        dialog.setListener(object : MemberInfoDialog.MemberInfoSubmitListener {
            override fun onSubmit(name: String, gender: Int, birthday: String) {
                val map = HashMap<String, Any>()
                map["realname"] = name
                map["gender"] = gender
                map["birthday"] = birthday
                // Nothing is opened here; the goods page waits until showResult reports the
                // update.
                presenter?.updateUserInfo(map)
            }
        })
        dialog.show()
    }

    override fun showResult(data: ResultData) {
        // vipGoodId is the goods from the last recharge callback, or null if none has arrived yet.
        JumpUtils.startSelfActivity(this, MemberDetailActivity::class.java)
            .putExtra("id", vipGoodId).start()
    }

    override fun onError(msg: String?) {
        ToastUtils.showToast(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(R.color.color_101010)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun getLoadTarget(): Any? {
        return null
    }
}
