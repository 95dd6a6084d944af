/*
 * These Robolectric tests drive the app from its launcher and home screen against the stub
 * backend, covering start-up, privacy, page views, update, H5 links, push clicks and the train
 * booking page. The companion starts the backend once for the class through HomeJobsTest and stops
 * it after the last test, so every test shares one backend state. Each test builds activities,
 * taps views, then follows the intent an activity started to build the next screen. Work that
 * reaches the backend finishes asynchronously, so results are polled with AppDriver.waitFor, and
 * the shared state is read under its own lock. Tests that change seeded data put it back in a
 * finally block.
 */
package com.app.sportydy.function.jump

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.app.sportydy.AppDriver
import com.app.sportydy.LaunchActivity
import com.app.sportydy.R
import com.app.sportydy.SportMainActivity
import com.app.sportydy.custom.download.dialog.AppUpdateDialog
import com.app.sportydy.custom.view.AppPrivacyDialog
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.home.HomeJobsTest
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.home.activity.H5JumpBridge
import com.app.sportydy.function.home.activity.TrainH5Activity
import com.app.sportydy.function.login.LoginDriver
import com.app.sportydy.function.shopping.activity.ProductDetailActivity
import com.app.sportydy.function.ticket.activity.BookingTicketActivity
import com.app.sportydy.function.welfare.activity.SpecialDetailActivity
import com.app.sportydy.push.TypPushActivity
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.share.ShareDialog
import com.app.sportydy.utils.timesp.SharedPrefsHelper
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Start-up, update, links, push and H5 jobs (S1, S3, S5, A1, J1, J3-J6, H6), run from the launcher against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StartJobsTest {

    /**
     * One backend serves all tests here, so rows one test writes, such as devices or page views,
     * stay visible to later tests.
     */
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { HomeJobsTest.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = HomeJobsTest.stopBackend()
    }

    /**
     * A getter rather than a stored field, so each use reads the state of the backend that is
     * running now.
     */
    private val state get() = HomeJobsTest.backend.state

    @Test
    fun s1j3_startRegistersForPushAndUploadsTheTokenOfTheUser() {
        // Logging in first means the device token uploaded at start-up is tied to user 1, whose id
        // the backend check below expects.
        HomeJobsTest.logIn("13800000001")
        val agent = PushAgent.getInstance(RuntimeEnvironment.getApplication())
        assertTrue("push is set up as the app starts", AppDriver.waitFor { agent.notificationClickHandler != null })
        HomeJobsTest.launchHome()
        val token = SharedPrefsHelper.getInstance().getString("USER_DEVICE_TOKEN")!!
        // Polls the devices table for the token's row until its userId is 1; the lock guards
        // against the backend thread writing the table at the same moment.
        assertTrue(AppDriver.waitFor { synchronized(state) { state.find("devices", "token", token)?.get("userId")?.asInt == 1 } })
    }

    @Test
    fun s3_thePolicyOpensAndDecliningQuits() {
        // Fresh prefs leave the privacy agreement unset, so the main screen shows the privacy
        // dialog.
        LoginDriver.freshPrefs()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The launcher's next started intent becomes the main activity's intent, and the main
        // activity is the one that shows the dialog.
        val main = Robolectric.buildActivity(SportMainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        val privacy = ShadowDialog.getShownDialogs().filterIsInstance<AppPrivacyDialog>().last()
        val content = privacy.findViewById<TextView>(R.id.tv_content)
        (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(content) }
        // The policy text holds exactly one clickable span (single() fails otherwise), and its
        // click starts the H5 policy page from the main activity.
        val policy = HomeJobsTest.follow(main, CommonlyH5Activity::class.java)
        assertEquals("隐私政策", policy.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("https://m.appdomain.example/privacyPolicy", shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Declining kills the app's own process, which ShadowProcess records, and the agreement
        // flag keeps its default of false.
        privacy.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertEquals(false, SpCache.getInstance().getValue("IS_AGREE_PRIVACY", false))
    }

    @Test
    fun s5_pageViewsAreReportedUnderOneInstallId() {
        HomeJobsTest.launchHome()
        // The default of "" means an empty uuid is read as no install id having been stored.
        val uuid = SpCache.getInstance().getValue("USER_UUID", "").toString()
        assertTrue(uuid.isNotEmpty())
        // A local function, so each poll re-queries the page views filed under this uuid.
        fun views() = synchronized(state) { state.table("pageViews").filter { it.get("uuid").asString == uuid }.map { it.get("url").asString } }
        assertTrue(views().toString(), AppDriver.waitFor {
            // The expected urls mix an activity's simple name with a fragment's full class name,
            // matching what the app reports for each.
            views().containsAll(listOf("SportMainActivity", "com.app.sportydy.function.home.fragment.HomePageFragment"))
        })
    }

    @Test
    fun a1_anUpdateDownloadsTheApkAndOpensTheInstaller() {
        val version = state.setting("version")
        // A deep copy taken under the lock, because the edits below change the live version
        // setting in place.
        val seeded = synchronized(state) { version.deepCopy() }
        synchronized(state) {
            version.addProperty("latest", "1.6.0")
            // The downloaded file is later compared byte for byte with what the backend serves at
            // its own url plus this path.
            version.addProperty("url", "{base}download/app-1.6.0.apk")
        }
        try {
            val app = RuntimeEnvironment.getApplication()
            // Storage permissions are granted before launch, ahead of the update being offered.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            HomeJobsTest.launchHome()
            assertTrue(AppDriver.waitFor { (ShadowDialog.getLatestDialog() as? AppUpdateDialog)?.isShowing == true })
            val update = ShadowDialog.getLatestDialog() as AppUpdateDialog
            AppDriver.tap(update.window!!.decorView, "立即更新")
            // peek leaves the intent queued until it is the installer's VIEW intent; the next line
            // then takes it off the queue.
            assertTrue(AppDriver.waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
            val installer = shadowOf(app).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", installer.type)
            // The apk is looked for in the external cache when there is one, otherwise in the
            // internal cache.
            val apk = File(app.externalCacheDir ?: app.cacheDir, "SportSource.apk")
            assertArrayEquals(URL(HomeJobsTest.backend.url() + "download/app-1.6.0.apk").readBytes(), apk.readBytes())
        } finally {
            // Runs even when an assertion fails, writing each seeded property back so later tests
            // see the original version setting.
            synchronized(state) { seeded.entrySet().forEach { version.add(it.key, it.value) } }
        }
    }

    @Test
    fun j1j6j5_anH5LinkOpensAPageThatSharesAndOpensATopic() {
        val main = HomeJobsTest.launchHome()
        assertTrue(HomeJobsTest.showing(main.window.decorView, "热门活动"))
        AppDriver.tap(main.window.decorView, "热门活动")
        val page = HomeJobsTest.follow(main, CommonlyH5Activity::class.java)
        val web = page.findViewById<WebView>(R.id.webView)
        // The H5 entry loads the backend's activeList page with isOriginJump=2 added to its query.
        assertEquals(HomeJobsTest.backend.url() + "h5/activeList?isOriginJump=2", shadowOf(web).lastLoadedUrl)
        assertEquals("热门活动", page.findViewById<TextView>(R.id.tv_title).text.toString())
        page.findViewById<View>(R.id.iv_share).performClick()
        (ShadowDialog.getLatestDialog() as ShareDialog).findViewById<View>(R.id.wx_layout).performClick()
        // The toast is polled for instead of being checked once, since the share completes later.
        assertTrue(AppDriver.waitFor { ShadowToast.showedToast("分享成功啦!") })
        // the page's script opens a topic through the bridge
        (shadowOf(web).getJavascriptInterface("android") as H5JumpBridge).jumpTopicDetail(1)
        val special = HomeJobsTest.follow(page, SpecialDetailActivity::class.java)
        assertTrue(HomeJobsTest.showing(special.window.decorView, "公益健步走"))
    }

    @Test
    fun j4_aVendorPushClickStartsTheAppAndOpensItsLink() {
        LoginDriver.freshPrefs()
        // The forward link is escaped JSON nested as a string in the message's extra body, so it
        // is parsed a second time; catalogName=goods with detailId=101 should open product 101.
        val link = """{\"name\":\"疾风竞速跑鞋\",\"forward\":\"android://app?isOriginJump=1&catalogName=goods&detailId=101\"}"""
        val message = """{"body":{"title":"新品上架","text":"疾风竞速跑鞋"},"extra":{"body":"$link"}}"""
        val click = Robolectric.buildActivity(TypPushActivity::class.java, Intent().putExtra("body", message)).setup().get()
        // The push screen finishes itself once it has started the app, and the main activity is
        // then built from that started intent.
        assertTrue(AppDriver.waitFor { click.isFinishing })
        val main = HomeJobsTest.follow(click, SportMainActivity::class.java)
        com.app.sportydy.function.FromHome.agreeToPrivacy()
        // The product detail is only looked for after the privacy agreement and a 600 ms wait.
        HomeJobsTest.later(600)
        assertEquals("101", HomeJobsTest.follow(main, ProductDetailActivity::class.java).intent.getStringExtra("id"))
        // the Umeng click, handed the application as the push SDK does, opens the link too
        val app = RuntimeEnvironment.getApplication()
        // The click handler set up at start-up is given the application, so the activity it starts
        // is recorded on the application's shadow.
        PushAgent.getInstance(app).notificationClickHandler.handleMessage(app, UMessage(JSONObject(message)))
        val product = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, product.component?.className)
        assertEquals("101", product.getStringExtra("id"))
    }

    @Test
    fun h6_trainTicketsFromTheFlightPage() {
        val main = FromHome.main()
        val booking = FromHome.tapTo(main, "机票", BookingTicketActivity::class.java)
        // Waits until the train button exists before tapping it.
        assertTrue(AppDriver.waitFor { booking.findViewById<View>(R.id.booking_train) != null })
        booking.findViewById<View>(R.id.booking_train).performClick()
        val train = FromHome.start(booking, TrainH5Activity::class.java)
        val web = train.findViewById<WebView>(R.id.webView)
        assertEquals("https://m.shuntu.cn/webapp/train?companyId=YOUR_COMPANY_ID", shadowOf(web).lastLoadedUrl)
        // Builds a minimal main-frame GET request with a gesture and no headers, and returns the
        // WebView client's decision for that url.
        fun go(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        go("https://m.shuntu.cn/webapp/train/list")
        // A link inside the train site is loaded by the same WebView and carries an extra Referer
        // header.
        assertEquals("https://m.shuntu.cn/webapp/train/list", shadowOf(web).lastLoadedUrl)
        assertEquals("https://www.suanya.com", shadowOf(web).lastAdditionalHttpHeaders["Referer"])
        go("weixin://wap/pay?prepayid=1")
        // A non-http scheme is not loaded in the page; it leaves as an activity intent whose data
        // is that url.
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=1"), shadowOf(train).nextStartedActivity.data)
    }
}
