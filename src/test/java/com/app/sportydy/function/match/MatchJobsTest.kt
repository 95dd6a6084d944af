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
import android.widget.EditText
import com.app.sportydy.function.login.LoginDriver
import com.app.sportydy.function.login.activity.OneClickLoginActivity
import com.app.sportydy.function.match.activity.MatchInfoConfirmActivity
import com.app.sportydy.function.shopping.activity.MatchOrderFillingActivity
import com.app.sportydy.function.shopping.activity.ShopPayActivity
import com.app.sportydy.function.shopping.activity.RecommendMatchActivity
import com.app.sportydy.function.shopping.fragment.CouponDialogFragment
import org.robolectric.Robolectric
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import backend.State
import com.app.sportydy.R
import com.app.sportydy.function.match.activity.MatchCalendarActivity
import com.app.sportydy.utils.SpCache
import java.time.LocalDate
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The match jobs from the launcher, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class MatchJobsTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** The launcher, then the home's 赛事 icon: the match home. */
    private fun matchHome(): MatchHomeActivity = FromHome.tapTo(FromHome.main(), "赛事", MatchHomeActivity::class.java)

    /** Puts back the seed's rows of the tables a sign-up or the calendar test changes. */
    @Before fun reseed() {
        val seed = State.load()
        synchronized(backend.state) {
            for (name in listOf("goods", "carts", "contestants", "shopOrders")) {
                backend.state.table(name).apply { clear(); addAll(seed.table(name)) }
            }
        }
    }

    /** M1: the home's 赛事 icon opens the match home with its sections from the backend. */
    @Test
    fun matchHomeShowsSections() {
        val home = matchHome()
        assertTrue(FromHome.texts(home).toString(), FromHome.waitForTexts(home, "精选赛事", "赛事装备", "城市半程马拉松", "疾风竞速跑鞋"))
    }

    /** M6: a featured match opens its detail with its items to sign up for. */
    @Test
    fun matchDetailShowsItems() {
        val home = matchHome()
        assertTrue(FromHome.waitForTexts(home, "青少年足球邀请赛"))
        val detail = FromHome.tapTo(home, "青少年足球邀请赛", MatchDetailActivity::class.java)
        assertTrue(FromHome.texts(detail).toString(), FromHome.waitForTexts(detail, "赛事项目", "U12", "报名开始", "报名截止", "比赛日期"))
        assertFalse(FromHome.texts(detail).any { it == "标题栏" || it == "顶部栏" })
    }

    /** M3 + M4: the featured matches' list leads to the match search, which finds matches by keyword. */
    @Test
    fun searchFindsMatchesByKeyword() {
        val home = matchHome()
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
        val home = matchHome()
        val goods = FromHome.tapTo(home, "赛事装备", MatchGoodActivity::class.java)
        assertTrue(FromHome.texts(goods).toString(), FromHome.waitForTexts(goods, "疾风竞速跑鞋", "速干运动T恤", "绿茵训练足球"))
        FromHome.search(goods, R.id.et_search, "跑鞋")
        assertTrue(AppDriver.waitFor { FromHome.texts(goods).let { "疾风竞速跑鞋" in it && "绿茵训练足球" !in it } })
        FromHome.search(goods, R.id.et_search, "滑雪板")
        assertTrue(FromHome.texts(goods).toString(), FromHome.waitForTexts(goods, "暂无商品"))
    }

    /** M9: the recommended matches (a screen nothing in the app starts) list the backend's matches. */
    @Test
    fun recommendedMatchesShow() {
        val screen = Robolectric.buildActivity(RecommendMatchActivity::class.java).setup().get()
        assertTrue(FromHome.texts(screen).toString(), FromHome.waitForTexts(screen, "城市半程马拉松", "青少年足球邀请赛"))
    }


    /** M2: the calendar card's marathon side opens the month's matches of that type, each under its day; one opens its detail. */
    @Test
    fun calendarListsTheMonthsMatchesOfTheType() {
        val today = LocalDate.now()
        fun match(id: Int, name: String, type: Int) = backend.state.find("goods", "id", "302").deepCopy().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("matchType", type)
            addProperty("matchStartTime", "$today 19:00:00")
        }
        synchronized(backend.state) { backend.state.table("goods").addAll(listOf(match(303, "城市夜跑挑战赛", 2), match(304, "冬季高尔夫公开赛", 1))) }
        val home = matchHome()
        assertTrue(AppDriver.waitFor { home.findViewById<View>(R.id.marathon_container)?.isShown == true })
        home.findViewById<View>(R.id.marathon_container).performClick()
        val calendar = FromHome.start(home, MatchCalendarActivity::class.java)
        assertTrue(FromHome.texts(calendar).toString(), FromHome.waitForTexts(calendar, "城市夜跑挑战赛", "%02d".format(today.dayOfMonth)))
        val texts = FromHome.texts(calendar)
        assertFalse(texts.toString(), "冬季高尔夫公开赛" in texts || "青少年足球邀请赛" in texts)
        FromHome.tapTo(calendar, "城市夜跑挑战赛", MatchDetailActivity::class.java)
    }

    /** M3: the list's place filter offers the matches' cities; choosing one lists that city's matches only. */
    @Test
    fun listFiltersMatchesByCity() {
        val home = matchHome()
        val list = FromHome.tapTo(home, "精选赛事", MatchListActivity::class.java)
        assertTrue(FromHome.waitForTexts(list, "城市半程马拉松", "青少年足球邀请赛"))
        list.findViewById<View>(R.id.place_layout).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertTrue(AppDriver.visibleTexts(popup).toString(), AppDriver.waitFor { AppDriver.visibleTexts(popup).containsAll(listOf("北京", "上海")) })
        AppDriver.tap(popup, "上海")
        popup.findViewById<View>(R.id.confirm_tv).performClick()
        assertTrue(FromHome.texts(list).toString(), AppDriver.waitFor {
            FromHome.texts(list).let { "青少年足球邀请赛" in it && "城市半程马拉松" !in it }
        })
    }

    /** M3: the time filter confirmed with no month tapped keeps the month chosen before. */
    @Test
    fun listKeepsTheMonthWhenNoneIsTapped() {
        val list = FromHome.tapTo(matchHome(), "精选赛事", MatchListActivity::class.java)
        assertTrue(FromHome.waitForTexts(list, "城市半程马拉松", "青少年足球邀请赛"))
        fun shown() = AppDriver.visibleTexts(list.window.decorView)
        fun confirmMonth(month: String?) {
            list.findViewById<View>(R.id.tv_time).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            assertTrue(AppDriver.waitFor { AppDriver.viewWithText(popup, "2099-07") != null })
            month?.let { AppDriver.tap(popup, it) }
            popup.findViewById<View>(R.id.confirm_tv).performClick()
        }
        confirmMonth("2099-07")
        assertTrue(AppDriver.waitFor { shown().let { "青少年足球邀请赛" in it && "城市半程马拉松" !in it } })
        confirmMonth(null)
        assertFalse("the month filter stays", AppDriver.waitFor(3_000) { "城市半程马拉松" in shown() })
    }

    /** The football match's detail, 报名 on its item, the login it asks for, then the contestant form filled in and sent. */
    private fun signUp(): MatchOrderFillingActivity {
        val home = matchHome()
        assertTrue(FromHome.waitForTexts(home, "青少年足球邀请赛"))
        val detail = FromHome.tapTo(home, "青少年足球邀请赛", MatchDetailActivity::class.java)
        // the U12 item's 报名 (the bar below the list has one too)
        val items = detail.findViewById<RecyclerView>(R.id.recycler_detail)
        assertTrue(AppDriver.waitFor { AppDriver.viewWithText(items, "U12") != null || items.scrollBy(0, items.height / 2).let { false } })
        AppDriver.tap(items, "报名")
        assertEquals(OneClickLoginActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
        LoginDriver.login(backend, "13800000001")
        assertTrue(AppDriver.waitFor { shadowOf(detail).peekNextStartedActivity() != null })
        val form = FromHome.start(detail, MatchInfoConfirmActivity::class.java)
        assertTrue(AppDriver.waitFor { form.findViewById<View>(R.id.et_user_name).isShown })
        mapOf(R.id.et_user_name to "张小明", R.id.et_user_card_id to "310104201301010012", R.id.et_user_phone to "13900000009",
            R.id.et_user_email to "zxm@example.com", R.id.et_emergency_contact to "张大明", R.id.et_emergency_contact_phone to "13900000008")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.tv_to_pay).performClick()
        assertTrue("order form started: ${ShadowToast.getTextOfLatestToast()}", AppDriver.waitFor { shadowOf(form).peekNextStartedActivity() != null })
        return FromHome.start(form, MatchOrderFillingActivity::class.java)
    }

    /** M7: 报名 on a match item asks for a login, then the contestant form; the contestant is saved and the match goes
     *  to a cart row that the order form shows. */
    @Test
    fun signUpSavesContestantForTheOrder() {
        val order = signUp()
        val contestant = backend.state.find("contestants", "name", "张小明")
        assertEquals(listOf("1", "2", "310104201301010012", "13900000009"),
            listOf("userId", "matchType", "identityNo", "mobile").map { contestant.get(it).asString })
        val cart = backend.state.find("carts", "id", order.intent.getStringExtra("cartid")!!)
        assertEquals(listOf(1, 30201, 1), listOf("userId", "productId", "number").map { cart.get(it).asInt })
        assertTrue(FromHome.texts(order).toString(), FromHome.waitForTexts(order, "青少年足球邀请赛", "姓名：张小明", "手机号：13900000009"))
    }

    /** M7: the next sign-up loads the contestant saved before, which a match of type 2 saves with no region, and
     *  updates it. */
    @Test
    fun nextSignUpUpdatesTheSavedContestant() {
        signUp()
        SpCache.getInstance().apply { putValue("isLogin", false); putValue("USER_TOKEN", "") }
        signUp()
        assertEquals(1, backend.state.table("contestants").count { it.get("name").asString == "张小明" })
    }

    /** M8: the coupon picker opens again once closed; submitting the match order makes an unpaid order for the
     *  contestant at the member price and opens payment. */
    @Test
    fun matchOrderSubmittedGoesToPayment() {
        val order = signUp()
        assertTrue(FromHome.texts(order).toString(), FromHome.waitForTexts(order, "¥280"))
        // the coupon picker, opened and closed twice
        repeat(2) {
            FromHome.tap(order, "无可用优惠券")
            lateinit var picker: CouponDialogFragment
            assertTrue(AppDriver.waitFor { (order.supportFragmentManager.findFragmentByTag("coupon") as? CouponDialogFragment)?.also { picker = it }?.dialog?.isShowing == true })
            picker.requireView().findViewById<View>(R.id.btn_close_dialog).performClick()
        }
        order.findViewById<EditText>(R.id.et_order_content).setText("请安排早场")
        order.findViewById<View>(R.id.bt_buy).performClick()
        assertTrue("pay screen started: ${ShadowToast.getTextOfLatestToast()}", AppDriver.waitFor {
            shadowOf(order).peekNextStartedActivity()?.component?.className == ShopPayActivity::class.java.name
        })
        val made = backend.state.table("shopOrders").last()
        val contestant = backend.state.find("contestants", "name", "张小明")
        assertEquals(listOf(101, contestant.get("id").asInt), listOf(made.get("orderStatus").asInt, made.get("contestantId").asInt))
        assertEquals(280.0, made.getAsJsonArray("goods")[0].asJsonObject.get("price").asDouble, 0.001)
        assertEquals("请安排早场", made.get("message").asString)
        assertTrue(backend.state.table("carts").none { it.get("productId").asInt == 30201 })
    }
}
