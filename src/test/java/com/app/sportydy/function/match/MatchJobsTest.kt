package com.app.sportydy.function.match

import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.function.match.activity.MatchGoodActivity
import com.app.sportydy.function.match.activity.MatchHomeActivity
import com.app.sportydy.function.match.activity.MatchListActivity
import com.app.sportydy.function.match.activity.MatchSearchActivity
import android.view.View
import com.app.sportydy.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The match jobs (issue 10) from the launcher, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class MatchJobsTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** M1: the home's 赛事 icon opens the match home with its sections from the backend. */
    @Test
    fun matchHomeShowsSections() {
        val home = FromHome.tapTo(FromHome.main(), "赛事", MatchHomeActivity::class.java)
        assertTrue(FromHome.texts(home).toString(), FromHome.waitForTexts(home, "精选赛事", "赛事装备", "城市半程马拉松", "疾风竞速跑鞋"))
    }

    /** M6: a featured match opens its detail with its items to sign up for. */
    @Test
    fun matchDetailShowsItems() {
        val home = FromHome.tapTo(FromHome.main(), "赛事", MatchHomeActivity::class.java)
        assertTrue(FromHome.waitForTexts(home, "青少年足球邀请赛"))
        val detail = FromHome.tapTo(home, "青少年足球邀请赛", MatchDetailActivity::class.java)
        assertTrue(FromHome.texts(detail).toString(), FromHome.waitForTexts(detail, "赛事项目", "U12"))
    }

    /** M3 + M4: the featured matches' list leads to the match search, which finds matches by keyword. */
    @Test
    fun searchFindsMatchesByKeyword() {
        val home = FromHome.tapTo(FromHome.main(), "赛事", MatchHomeActivity::class.java)
        val list = FromHome.tapTo(home, "精选赛事", MatchListActivity::class.java)
        assertTrue(FromHome.texts(list).toString(), FromHome.waitForTexts(list, "城市半程马拉松", "青少年足球邀请赛"))
        list.findViewById<View>(R.id.search_layout).performClick()
        val search = FromHome.start(list, MatchSearchActivity::class.java)
        FromHome.search(search, R.id.et_search, "足球")
        assertTrue(FromHome.texts(search).toString(), FromHome.waitForTexts(search, "青少年足球邀请赛"))
        assertFalse(FromHome.texts(search).contains("城市半程马拉松"))
    }

    /** M5: the equipment title opens the match equipment, and its search narrows it. */
    @Test
    fun equipmentSearchNarrowsGoods() {
        val home = FromHome.tapTo(FromHome.main(), "赛事", MatchHomeActivity::class.java)
        val goods = FromHome.tapTo(home, "赛事装备", MatchGoodActivity::class.java)
        assertTrue(FromHome.texts(goods).toString(), FromHome.waitForTexts(goods, "疾风竞速跑鞋", "速干运动T恤", "绿茵训练足球"))
        FromHome.search(goods, R.id.et_search, "跑鞋")
        assertTrue(AppDriver.waitFor { FromHome.texts(goods).let { "疾风竞速跑鞋" in it && "绿茵训练足球" !in it } })
    }
}
