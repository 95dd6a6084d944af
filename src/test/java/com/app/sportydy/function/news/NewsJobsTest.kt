/*
 * Drives the news tab from the launched home screen. It checks the category headings and the
 * article titles, their order and their layout, then opens a category and taps an article. The tap
 * only records an Intent, so the test reads it from the activity's shadow and checks its target
 * class and url extra. It then builds NewsH5Activity from that same Intent to check the WebView's
 * loaded URL and the share dialog. The backend is the one HomeJobsTest starts and stops, so its
 * url() is the base of the expected article URL.
 */
package com.app.sportydy.function.news

import android.view.View
import android.webkit.WebView
import com.app.sportydy.R
import com.app.sportydy.utils.share.ShareDialog
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.app.sportydy.AppDriver
import com.app.sportydy.function.home.HomeJobsTest
import com.app.sportydy.function.news.activity.NewsH5Activity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs N1 and N2: the news tab's categories and their pages, then reading an article and offering to share it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class NewsJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { HomeJobsTest.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = HomeJobsTest.stopBackend()
    }

    @Test
    fun n1n2_newsByCategoryThenReadAndShareAnArticle() {
        val main = HomeJobsTest.launchHome()
        val root = main.window.decorView
        AppDriver.tap(root, "资讯")
        assertTrue(AppDriver.visibleTexts(root).toString(),
            HomeJobsTest.showing(root, "赛事资讯", "健身训练", "青少年足球邀请赛赛程公布", "城市半程马拉松开放报名"))
        val texts = AppDriver.visibleTexts(root)
        assertTrue("newest first", texts.indexOf("青少年足球邀请赛赛程公布") < texts.indexOf("城市半程马拉松开放报名"))
        // top gives the on-screen y of the view showing text, so a smaller value means higher on
        // the screen; the !! fails the test when no view shows that text.
        fun top(text: String) = IntArray(2).also { AppDriver.viewWithText(root, text)!!.getLocationOnScreen(it) }[1]
        assertTrue("the categories head their articles", top("健身训练") < top("青少年足球邀请赛赛程公布"))
        AppDriver.tap(root, "健身训练")
        assertTrue(AppDriver.visibleTexts(root).toString(), HomeJobsTest.showing(root, "跑前热身的五个动作"))
        AppDriver.tap(root, "跑前热身的五个动作")
        val article = shadowOf(main).nextStartedActivity
        assertEquals(NewsH5Activity::class.java.name, article.component?.className)
        // The expected url is the backend's url() followed directly by "h5/news/3", with no
        // separator added between them.
        assertEquals(HomeJobsTest.backend.url() + "h5/news/3", article.getStringExtra("url"))
        // N2: the article page shows it and offers to share it
        val page = Robolectric.buildActivity(NewsH5Activity::class.java, article).setup().get()
        assertEquals(HomeJobsTest.backend.url() + "h5/news/3", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        page.findViewById<View>(R.id.iv_share).performClick()
        // The latest dialog must be a ShareDialog and must still be showing after the click.
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
