/*
 * Runs the membership, Me-entry and invoice jobs. Each test logs a user in, launches to the Me tab
 * and follows the screens the app starts. It then checks texts, toasts, dialogs and the rows left
 * in the backend state. Started screens are kept in a list; after each test, every kept activity
 * and all its nested fragments still registered on the default EventBus are unregistered, so old
 * screens get no events in the next test. One backend serves the whole class and is not reseeded
 * here, so tests see each other's changes to shared rows.
 */
package com.app.sportydy.function.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.SportMainActivity
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.home.activity.H5JumpBridge
import com.app.sportydy.function.home.activity.MemberH5Activity
import com.app.sportydy.function.home.activity.MyWalletActivity
import com.app.sportydy.function.home.dialog.ChargeRulesDialog
import com.app.sportydy.function.home.dialog.InfoSelectGenderDialog
import com.app.sportydy.function.home.dialog.MemberInfoDialog
import com.app.sportydy.function.home.dialog.TransferRulesDialog
import com.app.sportydy.function.login.LoginDriver
import com.app.sportydy.function.invoice.activity.WriteInvoiceActivity
import com.app.sportydy.function.order.activity.FlightOrderDetailsActivity
import com.app.sportydy.function.order.activity.MyOrderActivity
import com.app.sportydy.function.order.activity.PayCompletedActivity
import com.app.sportydy.function.order.activity.ShopOrderDetailActivity
import com.app.sportydy.function.shopping.activity.MemberDetailActivity
import com.app.sportydy.function.shopping.activity.OfflinePaymentActivity
import com.app.sportydy.function.shopping.activity.OnlinePaymentActivity
import com.app.sportydy.payment.SelectPayModeDialog
import com.app.sportydy.payment.ThirdPartyPay
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.share.ShareDialog
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The membership and "Me" entry jobs U6-U8, U10, U11 and the invoice I1, from the launcher after logging in through the login screens. */
@RunWith(RobolectricTestRunner::class)
class MemberJobsTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /** [mobile] logs in, then launcher -> main tabs -> Me, until the Me page shows [shown] from the backend. */
        fun me(mobile: String, shown: String): SportMainActivity {
            LoginDriver.freshPrefs()
            // The login happens before the launch, so the Me page loads with this user's session
            // already in place.
            LoginDriver.login(backend, mobile)
            val main = FromHome.main().also { screens.add(it) }
            AppDriver.tap(main.window.decorView, "我")
            // The awaited text differs by user: members see their level line and non-members the
            // open-membership button, which proves the user's own data has loaded.
            assertTrue(AppDriver.waitFor { AppDriver.viewWithText(main.window.decorView, shown) != null })
            return main
        }

        /** The screens this test started, which stay subscribed to the app's event bus until they are let go. */
        private val screens = ArrayList<Activity>()

        /** Waits for [from] to start a screen, which must be [cls], and starts it. */
        fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
            // peekNextStartedActivity leaves the intent queued for FromHome.start to take. The
            // wait covers screens that are started only after a backend reply.
            assertTrue(AppDriver.waitFor { shadowOf(from).peekNextStartedActivity() != null })
            return FromHome.start(from, cls).also { screens.add(it) }
        }

        /** Me › wallet › "充值" › the membership goods' price: the member order placed, the pay screen's intent. */
        fun orderMembership(main: SportMainActivity): Pair<MemberDetailActivity, Intent> {
            main.findViewById<View>(R.id.accounts_wallet).performClick()
            val wallet = follow(main, MyWalletActivity::class.java)
            wallet.findViewById<View>(R.id.tv_recharge).performClick()
            val detail = follow(wallet, MemberDetailActivity::class.java)
            assertTrue(AppDriver.waitFor { AppDriver.viewWithText(detail.window.decorView, "¥365") != null })
            // Tapping the price selects that package; only then does tv_pay place the member
            // order.
            AppDriver.tap(detail.window.decorView, "¥365")
            detail.findViewById<View>(R.id.tv_pay).performClick()
            assertTrue(AppDriver.waitFor { shadowOf(detail).peekNextStartedActivity() != null })
            // The intent is peeked, not taken, so the caller can still start it, as u6 does, or
            // copy it, as u7 does.
            return detail to shadowOf(detail).peekNextStartedActivity()
        }
    }

    @After fun letGo() {
        // Collects each fragment followed by its child fragments, depth first, to any depth.
        fun subscribers(fragments: List<Fragment>): List<Any> = fragments.flatMap { listOf(it) + subscribers(it.childFragmentManager.fragments) }
        // Activities that are not FragmentActivity contribute only themselves.
        screens.flatMap { listOf(it) + subscribers((it as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()) }
            .filter { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().unregister(it) }
        // Cleared so the next test starts with no screens from this one.
        screens.clear()
    }

    /** U6: a non-member buys the membership from the wallet; online pay comes back unpaid, then paid when the pay app says so. */
    @Test
    fun u6_buyMembershipOnline() {
        val main = me("13900000002", "立即开通")
        val (detail, _) = orderMembership(main)
        // Starts the pay screen from the intent that orderMembership left in the queue.
        val pay = FromHome.start(detail, OnlinePaymentActivity::class.java).also { screens.add(it) }
        // The 365 price is shown with two decimals.
        assertEquals("365.00", pay.findViewById<TextView>(R.id.tv_my_amount).text.toString())
        // The order just placed is the last row of shopOrders, and it must belong to user 2.
        val order = backend.state.table("shopOrders").last()
        assertEquals(2, order.get("userId").asInt)
        pay.findViewById<View>(R.id.tv_pay).performClick()
        // With the pay result unpaid, a toast shows, no screen starts and the order keeps status
        // 101.
        assertTrue(AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "支付未完成" })
        assertEquals(null, shadowOf(pay).peekNextStartedActivity())
        assertEquals(101, order.get("orderStatus").asInt)
        // The paid flag is global, so it is reset in finally; otherwise later tests would see
        // every payment succeed.
        ThirdPartyPay.setPaid(true)
        try {
            pay.findViewById<View>(R.id.tv_pay).performClick()
            val done = follow(pay, PayCompletedActivity::class.java)
            // On success, both the pay screen and the membership detail screen finish, and the
            // completed screen gets this order's id.
            assertTrue(pay.isFinishing && detail.isFinishing)
            assertEquals(order.get("id").asString, done.intent.getStringExtra("orderId"))
        } finally {
            ThirdPartyPay.setPaid(false)
        }
    }

    /** U6: a new user, whose info is incomplete, gives name, gender and birthday first; they are saved, then the membership
     *  packages open. */
    @Test
    fun u6_memberInfoFirst() {
        val main = me("13600000006", "立即开通")
        main.findViewById<View>(R.id.accounts_wallet).performClick()
        val wallet = follow(main, MyWalletActivity::class.java)
        wallet.findViewById<View>(R.id.tv_recharge).performClick()
        // This user's info is incomplete, so recharge shows the info dialog instead of starting
        // the detail screen.
        val dialog = ShadowDialog.getLatestDialog() as MemberInfoDialog
        dialog.findViewById<EditText>(R.id.et_name).setText("陈三")
        dialog.findViewById<View>(R.id.tv_open).performClick()
        // A name alone is refused; the gender prompt shows.
        assertTrue(AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "请选择性别" })
        dialog.findViewById<View>(R.id.gender_layout).performClick()
        (ShadowDialog.getLatestDialog() as InfoSelectGenderDialog).findViewById<View>(R.id.tv_female).performClick()
        dialog.findViewById<View>(R.id.birthday_layout).performClick()
        // Confirms the date picker with the date it shows, without changing it.
        AppDriver.tap(dialog.window!!.decorView, "确定")
        dialog.findViewById<View>(R.id.tv_open).performClick()
        // The detail screen is started by the wallet only once all three fields are given.
        val detail = follow(wallet, MemberDetailActivity::class.java)
        val user = backend.state.find("users", "mobile", "13600000006")
        // The female choice is stored as gender "2", next to the name and the birthday.
        assertEquals(listOf("陈三", "2", "1980-02-01"), listOf("realname", "gender", "birthday").map { user.get(it).asString })
        assertTrue(AppDriver.waitFor { AppDriver.viewWithText(detail.window.decorView, "¥365") != null })
    }

    /** U7: the member order paid offline: the WeChat transfer code is saved to the gallery and its rules shown; by bank
     *  transfer, the account and the order's remark code. */
    @Test
    fun u7_payMembershipByTransfer() {
        val main = me("13900000002", "立即开通")
        // nothing in the app opens the offline payment screen: it gets the member order the pay screen gets
        val (detail, intent) = orderMembership(main)
        val offline = Robolectric.buildActivity(OfflinePaymentActivity::class.java,
            Intent(intent).setClass(detail, OfflinePaymentActivity::class.java)).setup().get()
        val sn = backend.state.table("shopOrders").last().get("orderSn").asString
        // The remark code is the order number's last four characters. For example, a number ending
        // in 0009 gives the code 0009.
        assertEquals(sn.takeLast(4), offline.findViewById<TextView>(R.id.tv_remark_code).text.toString())
        // Storage permissions are granted before the transfer code is saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        // With the default offline mode, completing saves the transfer code and then shows that
        // mode's rules dialog.
        offline.findViewById<View>(R.id.tv_complete).performClick()
        assertTrue(AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "微信转账码已存至相册" })
        val rules = ShadowDialog.getLatestDialog() as ChargeRulesDialog
        assertEquals("1、打开微信", rules.findViewById<TextView>(R.id.tv_pay_type).text.toString())
        // Dismissed so that the next latest dialog is the bank transfer one.
        rules.dismiss()
        // Switches the mode to bank transfer before completing again.
        offline.findViewById<View>(R.id.transfer_layout).performClick()
        offline.findViewById<View>(R.id.tv_complete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TransferRulesDialog
        val texts = AppDriver.visibleTexts(dialog.window!!.decorView)
        // The dialog must list the payee, the bank, the account number, the 365.00 amount and the
        // same four-character remark code.
        assertTrue(texts.toString(), texts.containsAll(listOf("运动悦体育科技有限公司", "招商银行北京朝阳支行", "110900000000001",
            "1.请打开网银进行对公付款，付款金额:365.00元", "2.请在付款备注中输入验证码${sn.takeLast(4)}")))
    }

    /** U8: the member card opens the benefits page for the session; its recharge link opens the membership goods. */
    @Test
    fun u8_memberBenefits() {
        val main = me("13800000001", "当前等级：俱乐部会员")
        main.findViewById<View>(R.id.member_layout).performClick()
        val page = follow(main, MemberH5Activity::class.java)
        assertEquals("会员权益", page.findViewById<TextView>(R.id.tv_title).text.toString())
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        val token = SpCache.getInstance().getValue("USER_TOKEN", "")
        // The page url must end with the member path, isAndroid=1 and the session token; the
        // failure message prints the url.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/member?isAndroid=1&token=$token"))
        (web.getJavascriptInterface("android") as H5JumpBridge).jumpRecharge("601")
        val detail = follow(page, MemberDetailActivity::class.java)
        val grid = detail.findViewById<RecyclerView>(R.id.price_recycler)
        // Goods 601 must give exactly one price in the grid.
        assertTrue(AppDriver.waitFor { grid.adapter?.itemCount == 1 })
    }

    /** U10: customer service dials the number the backend gives, also for a new user, who has no real name yet. */
    @Test
    fun u10_callCustomerService() {
        val main = me("13600000010", "立即开通")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // CALL_PHONE is granted so that the service tap goes ahead to dial.
        app.grantPermissions("android.permission.CALL_PHONE")
        main.findViewById<View>(R.id.function_service).performClick()
        val dial = AppDriver.nextDial()
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // The number comes from the backend and is dialed even though this user has no real name.
        assertEquals("tel:400-000-0000", dial?.dataString)
        main.findViewById<View>(R.id.member_layout).performClick()
        // The member card still opens the benefits page for this non-member after the dial.
        follow(main, MemberH5Activity::class.java)
    }

    /** U11: the download poster is shared to WeChat. */
    @Test
    fun u11_shareDownloadPoster() {
        val main = me("13800000001", "当前等级：俱乐部会员")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        main.findViewById<View>(R.id.share_app).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        assertEquals("分享海报", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.findViewById<View>(R.id.wx_layout).performClick()
        // The success toast shows, and the share dialog must have closed.
        assertTrue(AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "分享成功啦!" })
        assertTrue(!dialog.isShowing)
    }

    /** I1: an electronic invoice for a shipped shop order, its title filled in from the user's last invoice. */
    @Test
    fun i1_invoiceForShopOrder() {
        val main = me("13800000001", "当前等级：俱乐部会员")
        main.findViewById<View>(R.id.order_shopping).performClick()
        val orders = follow(main, MyOrderActivity::class.java)
        // FromHome.tap scrolls the order list until the product's row shows, then taps it.
        FromHome.tap(orders, "疾风竞速跑鞋")
        val detail = follow(orders, ShopOrderDetailActivity::class.java)
        // The invoice status reads as open for invoicing only once the order detail has loaded.
        assertTrue(AppDriver.waitFor { detail.findViewById<TextView>(R.id.tv_invoice_status).text.toString() == "去开票" })
        FromHome.tap(detail, "发票")
        val form = follow(detail, WriteInvoiceActivity::class.java)
        // The company title is prefilled from the user's last invoice.
        assertTrue(AppDriver.waitFor { form.findViewById<EditText>(R.id.et_company_name).text.toString() == "北京跑者科技有限公司" })
        val email = form.findViewById<EditText>(R.id.et_user_email)
        // The emptied email must block submission with a toast; a filled-in email then lets the
        // form submit.
        email.setText("")
        form.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "请填写收票人邮箱" })
        email.setText("finance@example.com")
        form.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(AppDriver.waitFor { form.isFinishing })
        val invoice = backend.state.find("invoices", "orderId", "1")
        // An electronic invoice is stored with invoiceStatus 10 and the email that was entered.
        assertEquals(10, invoice.get("invoiceStatus").asInt)
        assertEquals("finance@example.com", invoice.get("email").asString)
    }

    /** I1: a ticketed flight order offers its invoice on its detail, whose row opens the form for the flight order. */
    @Test
    fun i1_invoiceForFlightOrder() {
        val main = me("13800000001", "当前等级：俱乐部会员")
        main.findViewById<View>(R.id.order_ticket).performClick()
        val orders = follow(main, MyOrderActivity::class.java)
        FromHome.tap(orders, "北京——上海")
        val detail = follow(orders, FlightOrderDetailsActivity::class.java)
        assertTrue(AppDriver.waitFor { detail.findViewById<TextView>(R.id.tv_invoice_status).text.toString() == "去开票" })
        assertTrue(detail.findViewById<View>(R.id.invoice_layout).isShown)
        detail.findViewById<View>(R.id.invoice_layout).performClick()
        // invoiceSource 2 marks a flight order; getIntExtra gives 0 when the extra is missing.
        assertEquals(2, follow(detail, WriteInvoiceActivity::class.java).intent.getIntExtra("invoiceSource", 0))
    }

    /** I1: a paper invoice costs its postage, paid from the wallet with the payment password; then it is issued. */
    @Test
    fun i1_paperInvoicePostageFromWallet() {
        val order = JsonParser.parseString("""{"userId": 1, "orderSn": "20250310000009", "orderStatus": 301, "brandId": null,
            "orderGoodsType": "1", "category1Id": 1004, "addTime": "2025-03-10 10:00:00", "freightPrice": 0, "addressId": 1,
            "goods": [{"goodsId": 106, "productId": 10601, "number": 1, "price": 49.0}]}""").asJsonObject
        // Inserted under the state object's lock before login, so that the order list loads it.
        // insert must give the object its id, which is read below to find the invoice.
        synchronized(backend.state) { backend.state.insert("shopOrders", order) }
        val main = me("13800000001", "当前等级：俱乐部会员")
        main.findViewById<View>(R.id.order_shopping).performClick()
        val orders = follow(main, MyOrderActivity::class.java)
        FromHome.tap(orders, "护膝运动绑带")
        val detail = follow(orders, ShopOrderDetailActivity::class.java)
        FromHome.tap(detail, "发票")
        val form = follow(detail, WriteInvoiceActivity::class.java)
        assertTrue(AppDriver.waitFor { form.findViewById<EditText>(R.id.et_company_name).text.isNotEmpty() })
        // A paper invoice also needs a recipient name and an address before it is sent.
        form.findViewById<View>(R.id.tv_paper_invoice).performClick()
        form.findViewById<EditText>(R.id.et_user_name).setText("王一")
        form.findViewById<EditText>(R.id.et_user_address).setText("北京市朝阳区建国路1号")
        form.findViewById<View>(R.id.tv_sure).performClick()
        // Sending asks for the postage through the pay mode dialog instead of finishing the form.
        assertTrue(AppDriver.waitFor { ShadowDialog.getLatestDialog() is SelectPayModeDialog })
        val payMode = ShadowDialog.getLatestDialog() as SelectPayModeDialog
        // The wallet balance shows as 500.0 before payment.
        assertTrue(AppDriver.waitFor { payMode.findViewById<TextView>(R.id.tv_account_money).text.toString() == "500.0" })
        payMode.findViewById<View>(R.id.balance_layout).performClick()
        // Entering the six-digit password completes the payment, with no confirm tap.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_password).setText("123456")
        assertTrue(AppDriver.waitFor { form.isFinishing })
        val invoice = backend.state.find("invoices", "orderId", order.get("id").asString)
        // Expects invoiceType 2 for paper, a payAmount of 10 for postage, and status 10 once
        // issued.
        assertEquals(listOf(2, 10, 10), listOf("invoiceType", "payAmount", "invoiceStatus").map { invoice.get(it).asInt })
        // 500.0 minus the 10 postage leaves 490.0, compared within 0.001.
        assertEquals(490.0, backend.state.find("users", "id", "1").get("balance").asDouble, 0.001)
    }
}
