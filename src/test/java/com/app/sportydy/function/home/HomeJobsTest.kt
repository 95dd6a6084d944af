/*
 * Runs the home-tab jobs from the launcher against one backend shared by the class: the city feed
 * and its sales label, a city change, reading a message, searching by a hot word, the lucky draw
 * entry, the start-up advert and a copied app link. The companion helpers do several things. They
 * launch with privacy accepted and location refused, and log a user in by writing session values
 * straight into preferences. They also advance the main looper, collect every text a list shows
 * while it is scrolled, and start the screen an activity asked for. Tests that need a user call
 * logIn before launchHome.
 */
package com.app.sportydy.function.home

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.miteria.common.utils.ToolsConfig
import java.time.Duration
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.LaunchActivity
import com.app.sportydy.R
import com.app.sportydy.SportMainActivity
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.home.dialog.AppAdvertDialog
import com.app.sportydy.function.travel.activity.TravelDetailActivity
import com.app.sportydy.function.welfare.activity.WelfareListActivity
import com.app.sportydy.utils.ClipboardUtils
import androidx.test.core.app.ApplicationProvider
import com.app.sportydy.utils.SpCache
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs H1-H5 of the home tab and the start-up jobs S4 (advert) and J2 (copied link), run from the launcher against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeJobsTest {

    companion object {
        /**
         * Not private, unlike the other test classes, so code outside the companion can reach the
         * same running backend.
         */
        lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /** Launcher -> main tabs, privacy accepted: the home tab. */
        fun launchHome(): SportMainActivity {
            // Clears stored preferences so the privacy dialog shows again and no earlier session
            // is picked up.
            com.app.sportydy.function.login.LoginDriver.freshPrefs()
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            val main = Robolectric.buildActivity(SportMainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
            com.app.sportydy.function.FromHome.agreeToPrivacy()
            // the home tab asks for the location; the user refuses, so the feed is the default city's
            assertTrue(AppDriver.waitFor { shadowOf(main).lastRequestedPermission != null })
            val asked = shadowOf(main).lastRequestedPermission
            // Every requested permission is answered as denied, so the feed is loaded for the
            // default city rather than a located one.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            return main
        }

        /** Logs the user of [mobile] in with an SMS code, storing what the login screen stores. */
        fun logIn(mobile: String) {
            val state = backend.state
            val user = state.find("users", "mobile", mobile)
            state.issueSmsCode(mobile)
            // Issues an SMS code and redeems it straight away, as the login screen would; the
            // assertion fails if the backend refuses its own code.
            assertTrue(state.takeSmsCode(mobile, state.smsCode(mobile)))
            // The session is the user's id, mobile, a login flag and the token the backend state
            // issues for this user, so later requests carry a token that the backend state knows.
            val values = mapOf("isLogin" to true, "USER_ID" to user.get("id").asInt, "USER_MOBILE" to mobile, "USER_TOKEN" to state.login(user))
            values.forEach { (key, value) -> SpCache.instance.putValue(key, value) }
            // SpCache keeps the preferences of the first test's application; this test's application has its own
            val prefs = ToolsConfig.mContext.getSharedPreferences("SPORT_SOURCE", Context.MODE_PRIVATE).edit()
            // Ints and Booleans keep their types; the mobile and the token are stored as strings.
            values.forEach { (key, value) -> if (value is Int) prefs.putInt(key, value) else if (value is Boolean) prefs.putBoolean(key, value) else prefs.putString(key, value.toString()) }
            // commit writes synchronously, unlike apply, so the values are stored before the app
            // is launched and reads them.
            prefs.commit()
        }

        /** Runs the main looper on, past [ms] of delayed work, as time passing would. */
        fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        /** All texts that show while the user scrolls the list from its top to its end. */
        fun scrollThrough(list: RecyclerView): Set<String> {
            val seen = LinkedHashSet<String>()
            // Visits each adapter position in turn, so a feed of 12 items is scrolled to 12 times;
            // the !! throws if the list has no adapter yet.
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                // A condition that is never true makes this a fixed 200 ms pause, which lets the
                // newly scrolled-to rows bind before their texts are read.
                AppDriver.waitFor(200) { false }
                seen.addAll(AppDriver.visibleTexts(list))
            }
            return seen
        }

        /** Starts the activity [from] started last, as the system would. */
        fun <T : Activity> follow(from: Activity, type: Class<T>): T {
            // nextStartedActivity removes the intent from the queue. Because the local is typed as
            // non-null Intent, a missing start throws here before the assertion runs.
            val intent: Intent = shadowOf(from).nextStartedActivity
            assertEquals(type.name, intent.component?.className)
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /**
         * Passes only when all the given texts show under root at the same moment, within
         * waitFor's limit.
         */
        fun showing(root: View, vararg texts: String) = AppDriver.waitFor { AppDriver.visibleTexts(root).containsAll(texts.toList()) }
    }

    @Test
    fun h1_homeFeedOfTheCity() {
        val root = launchHome().window.decorView
        // The assertion message is the screen's visible texts, so a failure prints what was
        // actually shown.
        assertTrue(AppDriver.visibleTexts(root).toString(), showing(root, "城市半程马拉松", "翠湖高尔夫球场"))
        assertTrue("the default city shows", showing(root.findViewById(R.id.location_layout), "北京"))
        val feed = root.findViewById<RecyclerView>(R.id.pager_recycler)
        val seen = scrollThrough(feed)
        assertTrue(seen.toString(), seen.containsAll(listOf("三亚海岛四日游", "速干运动T恤", "疾风竞速跑鞋")))
        // Items seeded for another city must be absent, proving the feed is filtered by the chosen
        // city.
        assertTrue("the other city's match and golf are not in Beijing's feed", "青少年足球邀请赛" !in seen && "星光高尔夫练习场" !in seen)
    }

    /** H1: a product sold 123000 times shows its sales in whole ten-thousands. */
    @Test
    fun h1_bigSalesShowInTenThousands() {
        val tee = backend.state.find("goods", "id", "103")
        // Keeps the original sales value, because the goods table is shared by every test in this
        // class; the finally block puts it back.
        val sales = tee.get("sales")
        tee.addProperty("sales", 123000)
        try {
            val root = launchHome().window.decorView
            assertTrue(showing(root, "城市半程马拉松"))
            val seen = scrollThrough(root.findViewById(R.id.pager_recycler))
            // 123000 is 12.3 ten-thousands; the expected label keeps the whole 12 and adds a plus
            // sign.
            assertTrue(seen.toString(), "销量:12w+" in seen)
        } finally {
            tee.add("sales", sales)
        }
    }

    @Test
    fun h2_changeCityReloadsTheFeed() {
        val main = launchHome()
        val root = main.window.decorView
        assertTrue(showing(root, "城市半程马拉松"))
        root.findViewById<View>(R.id.location_layout).performClick()
        // The city picker is a DialogFragment held in a child fragment manager of one of the main
        // screen's fragments. singleOrNull gives null unless exactly one such dialog exists, so
        // the wait cannot settle on the wrong one.
        fun cityDialog() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().singleOrNull()
        assertTrue(AppDriver.waitFor { cityDialog()?.dialog?.isShowing == true })
        val dialog = cityDialog()!!
        val dialogRoot = dialog.requireDialog().window!!.decorView
        assertTrue(AppDriver.visibleTexts(dialogRoot).toString(), showing(dialogRoot, "上海", "成都"))
        AppDriver.tap(dialogRoot, "上海")
        // After choosing the second city, the feed must show that city's match and golf course,
        // and no longer show the first city's marathon.
        assertTrue(AppDriver.visibleTexts(root).toString(), showing(root, "青少年足球邀请赛", "星光高尔夫练习场"))
        assertTrue("城市半程马拉松" !in AppDriver.visibleTexts(root))
    }

    @Test
    fun h4_readAMessageMarksItRead() {
        logIn("13800000001")
        val main = launchHome()
        val root = main.window.decorView
        // The badge must be shown and read exactly "1", the count of this user's unread messages.
        assertTrue("one unread message", AppDriver.waitFor { root.findViewById<android.widget.TextView>(R.id.tv_notice_num).let { it.isShown && it.text.toString() == "1" } })
        root.findViewById<View>(R.id.notice_layout).performClick()
        val notices = follow(main, com.app.sportydy.function.home.activity.NoticeListActivity::class.java)
        val list = notices.window.decorView
        assertTrue(AppDriver.visibleTexts(list).toString(), showing(list, "报名提醒", "订单已发货"))
        // A message that belongs to a different user must not be listed.
        assertTrue("another user's message", "欢迎加入" !in AppDriver.visibleTexts(list))
        AppDriver.tap(list, "订单已发货")
        // Polled, because the backend's read flag changes only after the tap's request is handled.
        assertTrue(AppDriver.waitFor { backend.state.find("messages", "id", "1").get("readStatus").asInt == 1 })
    }

    @Test
    fun h5_searchProductsFromTheHotWords() {
        val main = launchHome()
        assertTrue(showing(main.window.decorView, "城市半程马拉松"))
        main.window.decorView.findViewById<View>(R.id.search_layout).performClick()
        val search = follow(main, com.app.sportydy.function.home.activity.HomeSearchActivity::class.java)
        val root = search.window.decorView
        assertTrue(AppDriver.visibleTexts(root).toString(), showing(root, "跑鞋", "速干", "足球"))
        AppDriver.tap(root, "跑鞋")
        // Reads the hot word's search counter in the backend, which must be 31 once this tap's
        // search has been counted.
        assertTrue("the search counts for the hot word", AppDriver.waitFor { backend.state.find("searchWords", "keyword", "跑鞋").get("searches").asInt == 31 })
        val results = root.findViewById<View>(R.id.good_layout)
        assertTrue(AppDriver.visibleTexts(root).toString(), AppDriver.waitFor { results.isShown })
        assertTrue(AppDriver.visibleTexts(results).toString(), showing(results, "疾风竞速跑鞋"))
        // Goods whose names do not match the chosen word must stay out of the results.
        assertTrue("only goods that match", "绿茵训练足球" !in AppDriver.visibleTexts(root) && "疾风压缩跑步短裤" !in AppDriver.visibleTexts(root))
    }

    @Test
    fun s4_startAdvertOpensItsLink() {
        val main = launchHome()
        // The latest dialog is checked twice, so the wait ends only when the advert dialog is both
        // the newest dialog and showing.
        assertTrue(AppDriver.waitFor { ShadowDialog.getLatestDialog() is AppAdvertDialog && ShadowDialog.getLatestDialog().isShowing })
        val advert = ShadowDialog.getLatestDialog()
        val picture = advert.findViewById<View>(R.id.iv_advert)
        // The banner must be at least three times as wide as it is tall. For example, 1200 by 400
        // passes, while 1200 by 401 fails.
        assertTrue("the advert's banner picture is wide", picture.width >= 3 * picture.height)
        picture.performClick()
        val travel = shadowOf(main).nextStartedActivity
        assertEquals(TravelDetailActivity::class.java.name, travel.component?.className)
        // The advert's link names travel item 501, which arrives as a string extra.
        assertEquals("501", travel.getStringExtra("id"))
        assertTrue("the advert closes", !advert.isShowing)
    }

    /** Copies [text] to the clipboard, launches the app and lets the home screen resume and read it. */
    private fun launchWithCopied(text: String): SportMainActivity {
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        // The clip is set before launch, so the home screen finds it when it first resumes.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        val main = launchHome()
        // Runs 600 ms of delayed main-looper work, so that any delayed clipboard check has run
        // before the test looks.
        later(600)
        return main
    }

    @Test
    fun j2_aCopiedAppLinkOpensOnResume() {
        val main = launchWithCopied("android://app?isOriginJump=1&catalogName=welfare")
        follow(main, WelfareListActivity::class.java)
        // The clipboard must be emptied once the link is followed, so a later resume does not open
        // the link again.
        assertTrue("the link is used once", ClipboardUtils.getClipboardText().isNullOrEmpty())
    }

    @Test
    fun j2_copiedTextWithoutShareDataDoesNotCloseTheApp() {
        val main = launchWithCopied("typshare")
        // Copied text without share data must be ignored, leaving the main screen running.
        assertTrue(!main.isFinishing)
    }

    @Test
    fun h3_luckyDrawOpensWithTheUsersToken() {
        logIn("13900000002")
        val main = launchHome()
        val entry = main.window.decorView.findViewById<View>(R.id.blessing_layout)
        // The entry shows only for a running draw, so the test waits for it rather than checking
        // at once.
        assertTrue("the running draw shows its entry", AppDriver.waitFor { entry.isShown })
        entry.performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(CommonlyH5Activity::class.java.name, page.component?.className)
        val token = SpCache.instance.getValue("USER_TOKEN", "").toString()
        assertTrue(token.isNotEmpty())
        // The url must end with the draw page, luckdrawId=1, isAndroid=1 and the token held in
        // preferences; the failure message prints the url.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url")!!.endsWith("festivalIndex?luckdrawId=1&isAndroid=1&token=$token"))
        // The share url is checked separately, so the user's token never leaves in a shared link.
        assertTrue("no token in the shared link", !page.getStringExtra("shareUrl")!!.contains("token"))
    }
}
