/*
 * Drives the welfare journey end to end under Robolectric on a tall screen, borrowing the home
 * tests' helpers for launching the home, following a started activity, waiting for texts and
 * scrolling a list. The one test taps the 福利日历 icon, checks the order of the welfare list, opens a
 * special and gathers every row of its recycler.
 */
package com.app.sportydy.function.welfare

import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.home.HomeJobsTest
import com.app.sportydy.function.welfare.activity.SpecialDetailActivity
import com.app.sportydy.function.welfare.activity.WelfareListActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs W1 and N4: the welfare calendar from the home icon, and a welfare special with its topics and goods. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class WelfareJobsTest {

    companion object {
        /**
         * The backend is started and stopped through the home tests' class hooks, not a hook of
         * this class.
         */
        @BeforeClass @JvmStatic fun startBackend() { HomeJobsTest.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = HomeJobsTest.stopBackend()
    }

    @Test
    fun w1_welfareCalendarThenASpecial() {
        val main = HomeJobsTest.launchHome()
        val root = main.window.decorView
        assertTrue(HomeJobsTest.showing(root, "福利日历"))
        AppDriver.tap(root, "福利日历")
        val welfare = HomeJobsTest.follow(main, WelfareListActivity::class.java)
        val list = welfare.window.decorView
        assertTrue(AppDriver.visibleTexts(list).toString(), HomeJobsTest.showing(list, "公益健步走", "旧球鞋回收"))
        val texts = AppDriver.visibleTexts(list)
        // Order check: 公益健步走 must sit before 旧球鞋回收 in the visible texts, so the list puts the
        // newer entry first.
        assertTrue("newest first", texts.indexOf("公益健步走") < texts.indexOf("旧球鞋回收"))
        AppDriver.tap(list, "公益健步走")
        val special = HomeJobsTest.follow(welfare, SpecialDetailActivity::class.java).window.decorView
        assertTrue(AppDriver.visibleTexts(special).toString(), HomeJobsTest.showing(special, "公益健步走", "春季跑步季"))
        // Scrolling through the recycler collects rows past the first screen. The last check keeps
        // out the goods of a topic the special does not hold.
        val rows = HomeJobsTest.scrollThrough(special.findViewById(R.id.base_recycler))
        assertTrue(rows.toString(), rows.containsAll(listOf("疾风竞速跑鞋", "速干运动T恤", "城市半程马拉松")))
        assertTrue("the goods of the other topic", "绿茵训练足球" !in rows)
    }
}
