/*
 * Exposes navigation calls to web page script: each JavascriptInterface method either opens a
 * native screen through JumpUtils or opens CommonlyH5Activity with a URL built on
 * ApiConfig.H5_BASE_URL and a page title. The bridge keeps the Activity it was built with and uses
 * it for every launch. jumpRecharge alone checks stored user state and may hand the request to a
 * RechargeListener set through setListener. openPop shows a dialog on the UI thread.
 */
package com.app.sportydy.function.home.activity

import android.app.Activity
import android.webkit.JavascriptInterface
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.function.shopping.activity.MemberDetailActivity
import com.app.sportydy.function.shopping.dialog.ShopRuleDialog
import com.app.sportydy.function.welfare.activity.SpecialDetailActivity
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache

class H5JumpBridge(context: Activity) {

    private var activity: Activity = context

    /**
     * Optional; while it is null, jumpRecharge does nothing for users whose info is incomplete.
     */
    private var listener: RechargeListener? = null

    interface RechargeListener {
        fun onRecharge(vipGoodId: String)
    }

    fun setListener(listener: RechargeListener?) {
        this.listener = listener
    }

    fun getActivity() = activity

    @JavascriptInterface
    fun jumpCouponList() {
        JumpUtils.startSelfActivity(activity, CouponManageActivity::class.java).start()
    }

    @JavascriptInterface
    fun jumpGoodDetail(productId: Int, proId: String) {
        JumpUtils.startProduceActivity(activity, productId, proId)
    }

    @JavascriptInterface
    fun jumpGoodList() {
        val url = ApiConfig.H5_BASE_URL + "/goodList"
        JumpUtils.startSelfActivity(activity, CommonlyH5Activity::class.java)
            .putExtra("url", url).putExtra("title", "精选商品").start()
    }

    @JavascriptInterface
    fun jumpMemberAgreement() {
        val url = ApiConfig.H5_BASE_URL + "/memberAgreement"
        JumpUtils.startSelfActivity(activity, CommonlyH5Activity::class.java)
            .putExtra("url", url).putExtra("title", "会员服务协议").start()
    }

    @JavascriptInterface
    fun jumpPrivilegeDetail(index: String, userLevel: String) {
        // Parameters are joined exactly as given, so index "2" and userLevel "1" give H5_BASE_URL
        // + "/legalRight?index=2&userLevel=1".
        val url = ApiConfig.H5_BASE_URL + "/legalRight?index=" + index + "&userLevel=" + userLevel
        JumpUtils.startSelfActivity(activity, CommonlyH5Activity::class.java)
            .putExtra("url", url).putExtra("title", "权益详情").start()
    }

    @JavascriptInterface
    fun jumpRecharge(vipGoodId: String) {
        // Incomplete user info sends the good id to the listener so the host decides what to do;
        // complete info opens the member detail screen with that id as "id".
        if (!SpCache.getInstance().isUserInfoComplete()) {
            listener?.onRecharge(vipGoodId)
        } else {
            JumpUtils.startSelfActivity(activity, MemberDetailActivity::class.java)
                ?.putExtra("id", vipGoodId)?.start()
        }
    }

    @JavascriptInterface
    fun jumpTopicDetail(id: Int) {
        JumpUtils.startSelfActivity(activity, SpecialDetailActivity::class.java)
            .putExtra("id", id).start()
    }

    @JavascriptInterface
    fun jumpTopicList() {
        val url = ApiConfig.H5_BASE_URL + "/activeList"
        JumpUtils.startSelfActivity(activity, CommonlyH5Activity::class.java)
            .putExtra("url", url).putExtra("title", "热门活动").start()
    }

    /**
     * 打开弹窗
     */
    @JavascriptInterface
    fun openPop(url: String) {
        // Script interface methods are invoked off the main thread, so the dialog is created and
        // shown on the UI thread instead.
        activity.runOnUiThread {
            ShopRuleDialog(url, getActivity()).show()
        }
    }
}
