package com.app.sportydy.function.shopping

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.shopping.activity.MallClassifyActivity
import com.app.sportydy.function.shopping.activity.OrderOperationActivity
import com.app.sportydy.function.shopping.activity.ProductDetailActivity
import com.app.sportydy.function.shopping.activity.ShopHomeActivity
import com.app.sportydy.function.shopping.activity.ShopHomeGoodActivity
import com.app.sportydy.function.shopping.activity.ShopHomeHotGoodActivity
import com.app.sportydy.function.shopping.activity.ShopSearchActivity
import com.app.sportydy.LaunchActivity
import com.app.sportydy.SportMainActivity
import com.app.sportydy.custom.view.AppPrivacyDialog
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.timepicker.MonthView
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar

/** Jobs P1-P5, P7-P9: the mall from the home tab's "商城" icon, against the stub backend (ShopRoutes, CartRoutes).
 *  Each test logs in a new user (not a member, an empty cart). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MallJobsTest {

    companion object {
        private lateinit var backend: Backend

        // before the app starts, so that it reads the backend's URL
        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** P1: the mall home shows its sub-categories, the recommended and new lists and the category sections. */
    @Test
    fun browseMallHome() {
        val shop = MallDriver.openShopHome()
        assertTrue(FromHome.texts(shop).toString(), FromHome.waitForTexts(shop,
            "跑步装备", "球类运动", "星跃推荐", "新品上线", "疾风压缩跑步短裤", "护膝运动绑带", "绿茵专业篮球"))
    }

    /** P2: a keyword search lists the matching mall goods only, a name opens its goods; an unknown word says nothing
     *  was found. */
    @Test
    fun searchProducts() {
        val shop = MallDriver.openShopHome()
        shop.findViewById<View>(R.id.iv_search).performClick()
        val search = FromHome.start(shop, ShopSearchActivity::class.java)
        MallDriver.search(search, "跑步")
        assertTrue(AppDriver.waitFor { "速干运动T恤" in FromHome.texts(search) })
        val texts = FromHome.texts(search)
        assertTrue(texts.toString(), texts.containsAll(listOf("疾风压缩跑步短裤", "护膝运动绑带")) && "绿茵训练足球" !in texts)
        AppDriver.tap(search.window.decorView, "护膝运动绑带")
        assertEquals("106", FromHome.start(search, ProductDetailActivity::class.java).intent.getStringExtra("id"))
        MallDriver.search(search, "滑雪板")
        assertTrue(AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "没有找到您要的商品！" })
    }

    /** P7 + P8: the product page shows the goods; its spec row picks a spec, which adding keeps and puts in the
     *  user's cart. */
    @Test
    fun addProductToCart() {
        val detail = MallDriver.openProduct("疾风竞速跑鞋")
        AppDriver.tap(detail.window.decorView, "规格数量选择")
        MallDriver.chooseSpecs("白色", "41")
        assertTrue(FromHome.texts(detail).toString(), AppDriver.waitFor { FromHome.texts(detail).any { it.startsWith("已选择: ") } })
        val user = MallDriver.login(backend, "13900000011")
        detail.findViewById<View>(R.id.bt_add_cart).performClick()
        MallDriver.chooseSpecs()
        assertTrue(AppDriver.waitFor { backend.state.table("carts").any { it.get("userId").asInt == user } })
        val row = backend.state.table("carts").single { it.get("userId").asInt == user }
        assertEquals(10105, row.get("productId").asInt)
        assertEquals(1, row.get("number").asInt)
    }

    /** P7: a colour stays choosable while one of its sizes is in stock (black 42 is sold out, 40 and 41 are not). */
    @Test
    fun specValueInStockStaysChoosable() {
        val detail = MallDriver.openProduct("疾风竞速跑鞋")
        AppDriver.tap(detail.window.decorView, "规格数量选择")
        assertTrue("the spec dialog shows", AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("黑色 choosable", AppDriver.viewWithText(root, "黑色")!!.isEnabled)
    }

    /** P9: buy now makes a cart row of its own and opens the order form with that row's id. */
    @Test
    fun buyNow() {
        val detail = MallDriver.openProduct("疾风竞速跑鞋")
        val user = MallDriver.login(backend, "13900000012")
        detail.findViewById<View>(R.id.bt_buy).performClick()
        MallDriver.chooseSpecs("黑色", "40")
        val app = shadowOf(detail.application)
        assertTrue(AppDriver.waitFor {
            app.peekNextStartedActivity()?.component?.className == OrderOperationActivity::class.java.name
        })
        val row = backend.state.table("carts").single { it.get("userId").asInt == user }
        assertEquals(10101, row.get("productId").asInt)
        assertEquals(row.get("id").asString, app.nextStartedActivity.getStringExtra("cartid"))
    }

    /** P7: a product booked by date asks for the day once its spec is chosen; buy now keeps that day on its cart row. */
    @Test
    fun scheduledProductTakesADate() {
        val detail = MallDriver.openCourse()
        // the date row opens the date picker; the picked day shows on the row
        AppDriver.tap(detail.window.decorView, "请选择预约时间")
        MallDriver.tapToday()
        assertTrue(AppDriver.waitFor { "预约时间为：${LocalDate.now()}" in FromHome.texts(detail) })
        val user = MallDriver.login(backend, "13900000013")
        detail.findViewById<View>(R.id.bt_buy).performClick()
        MallDriver.chooseSpecs("单次课")
        MallDriver.tapToday()
        val app = shadowOf(detail.application)
        assertTrue(AppDriver.waitFor {
            app.peekNextStartedActivity()?.component?.className == OrderOperationActivity::class.java.name
        })
        val row = backend.state.table("carts").single { it.get("userId").asInt == user }
        assertEquals(10701, row.get("productId").asInt)
        assertEquals(LocalDate.now().toString(), row.get("scheduledDate").asString)
    }

    /** P8: a spec tapped in the add-to-cart dialog, which is then closed, puts nothing in the cart when the date row
     *  takes a day. */
    @Test
    fun closedCartDialogThenDateRowAddsNothing() {
        val detail = MallDriver.openCourse()
        val user = MallDriver.login(backend, "13900000014")
        detail.findViewById<View>(R.id.bt_add_cart).performClick()
        assertTrue("the spec dialog shows", AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        AppDriver.viewWithText(sheet, "单次课")!!.performClick()
        sheet.findViewById<View>(R.id.btn_close_dialog).performClick()
        AppDriver.tap(detail.window.decorView, "请选择预约时间")
        MallDriver.tapToday()
        assertTrue(AppDriver.waitFor { "预约时间为：${LocalDate.now()}" in FromHome.texts(detail) })
        AppDriver.waitFor(1_000) { false }
        assertTrue(backend.state.table("carts").none { it.get("userId").asInt == user })
    }

    /** P3: a mall-home category lists its goods, recommended first; its brand chip keeps that brand's goods, and the
     *  price sort orders them dearest first. */
    @Test
    fun categoryGoodsWithBrandAndSort() {
        val shop = MallDriver.openShopHome()
        AppDriver.tap(shop.window.decorView, "跑步装备")
        val goods = FromHome.start(shop, ShopHomeGoodActivity::class.java)
        val names = listOf("疾风竞速跑鞋", "速干运动T恤", "疾风压缩跑步短裤", "护膝运动绑带")
        fun shown() = AppDriver.visibleTexts(goods.window.decorView).filter { it in names }
        assertTrue(shown().toString(), AppDriver.waitFor { shown() == listOf("速干运动T恤", "疾风竞速跑鞋", "护膝运动绑带", "疾风压缩跑步短裤") })
        val brands = goods.findViewById<RecyclerView>(R.id.tag_recycler)
        assertTrue(AppDriver.waitFor { brands.isShown && brands.childCount == 1 })
        brands.getChildAt(0).performClick()
        assertTrue(shown().toString(), AppDriver.waitFor { shown() == listOf("速干运动T恤", "疾风竞速跑鞋", "疾风压缩跑步短裤") })
        goods.findViewById<View>(R.id.price_layout).performClick()
        assertTrue(shown().toString(), AppDriver.waitFor { shown() == listOf("疾风竞速跑鞋", "疾风压缩跑步短裤", "速干运动T恤") })
    }

    /** P4: "more" on the recommended block lists the recommended goods; on the new block, the new arrivals. */
    @Test
    fun recommendedAndNewLists() {
        val shop = MallDriver.openShopHome()
        val names = listOf("疾风竞速跑鞋", "速干运动T恤", "绿茵训练足球", "疾风压缩跑步短裤", "绿茵专业篮球")
        fun list(block: String): List<String> {
            row(shop.window.decorView, block).findViewById<View>(R.id.more_layout).performClick()
            val list = FromHome.start(shop, ShopHomeHotGoodActivity::class.java)
            AppDriver.waitFor { AppDriver.visibleTexts(list.window.decorView).any { it in names } }
            return AppDriver.visibleTexts(list.window.decorView).filter { it in names }
        }
        assertEquals(listOf("疾风竞速跑鞋", "速干运动T恤", "绿茵训练足球"), list("星跃推荐"))
        assertEquals(listOf("疾风压缩跑步短裤", "绿茵专业篮球"), list("新品上线"))
    }

    /** P5: each mall banner's category link opens the mall's page with a tab per sub-category; each tab lists its goods. */
    @Test
    fun categoryPageWithSubCategoryTabs() {
        val shop = MallDriver.openShopHome()
        // the user scrolls the mall home back to its banner
        shop.findViewById<RecyclerView>(R.id.base_recycler).scrollToPosition(0)
        assertTrue(AppDriver.waitFor { shop.findViewById<Banner>(R.id.home_banner) != null })
        val banner = shop.findViewById<Banner>(R.id.home_banner)
        val pager = banner.getChildAt(0) as ViewPager2
        fun tapBanner() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        tapBanner()
        val first = FromHome.start(shop, MallClassifyActivity::class.java).window.decorView
        assertTrue(AppDriver.visibleTexts(first).toString(), AppDriver.waitFor {
            AppDriver.visibleTexts(first).containsAll(listOf("商城开业季", "跑步装备", "球类运动", "疾风竞速跑鞋"))
        })
        // the user waits for the banner to turn to its second page, then taps it
        assertTrue(AppDriver.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); banner.currentPager == 1 })
        tapBanner()
        val page = FromHome.start(shop, MallClassifyActivity::class.java)
        val root = page.window.decorView
        assertTrue(AppDriver.visibleTexts(root).toString(), AppDriver.waitFor {
            AppDriver.visibleTexts(root).containsAll(listOf("运动装备专场", "跑步装备", "球类运动", "疾风竞速跑鞋", "护膝运动绑带"))
        })
        assertTrue("绿茵专业篮球" !in AppDriver.visibleTexts(root))
        AppDriver.tap(root, "球类运动")
        assertTrue(AppDriver.visibleTexts(root).toString(), AppDriver.waitFor {
            AppDriver.visibleTexts(root).containsAll(listOf("绿茵训练足球", "绿茵专业篮球"))
        })
    }

    /** The item view of the list row under [root] that shows [text]. */
    private fun row(root: View, text: String): View {
        var v: View = AppDriver.viewWithText(root, text) ?: throw AssertionError("no \"$text\": ${AppDriver.visibleTexts(root)}")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}

/** Drives the mall screens from the home tab. */
object MallDriver {

    /** Launches the app, accepts the privacy policy and waits for the home tab's icons. */
    fun home(): SportMainActivity {
        com.app.sportydy.function.login.LoginDriver.freshPrefs()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(SportMainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        (ShadowDialog.getLatestDialog() as? AppPrivacyDialog)?.findViewById<View>(R.id.tv_agreement)?.performClick()
        assertTrue(FromHome.texts(main).toString(), AppDriver.waitFor(30_000) { AppDriver.viewWithText(main.window.decorView, "商城") != null })
        return main
    }

    /** The mall home, from the home tab's "商城" icon, once its sections have loaded. */
    fun openShopHome(): ShopHomeActivity {
        val shop = FromHome.tapTo(home(), "商城", ShopHomeActivity::class.java)
        assertTrue(FromHome.texts(shop).toString(), FromHome.waitForTexts(shop, "星跃推荐"))
        return shop
    }

    /** Logs [mobile] in through the login screens; the backend's id of that user. */
    fun login(backend: Backend, mobile: String): Int {
        ShopDriver.login(backend, mobile)
        return backend.state.find("users", "mobile", mobile).get("id").asInt
    }

    /** Types [keyword] and presses the keyboard's search key. */
    fun search(screen: Activity, keyword: String) {
        val field = screen.findViewById<EditText>(R.id.et_search)
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The product page of [name], tapped on the mall home, once it shows. */
    fun openProduct(name: String): ProductDetailActivity {
        val shop = openShopHome()
        assertTrue(FromHome.waitForTexts(shop, name))
        AppDriver.tap(shop.window.decorView, name)
        val detail = FromHome.start(shop, ProductDetailActivity::class.java)
        assertTrue(FromHome.texts(detail).toString(), FromHome.waitForTexts(detail, name))
        return detail
    }

    /** The page of the dated course 跑步体能训练课, through the mall home's 跑步装备 goods list. */
    fun openCourse(): ProductDetailActivity {
        val shop = openShopHome()
        AppDriver.tap(shop.window.decorView, "跑步装备")
        val goods = FromHome.start(shop, ShopHomeGoodActivity::class.java)
        assertTrue(FromHome.waitForTexts(goods, "跑步体能训练课"))
        AppDriver.tap(goods.window.decorView, "跑步体能训练课")
        val detail = FromHome.start(goods, ProductDetailActivity::class.java)
        assertTrue(FromHome.texts(detail).toString(), FromHome.waitForTexts(detail, "跑步体能训练课"))
        return detail
    }

    /** Taps today in the shown date picker, where this month comes first. */
    fun tapToday() {
        assertTrue("the date picker shows", AppDriver.waitFor {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && monthIn(it.window!!.decorView)?.isShown == true } == true
        })
        val month = monthIn(ShadowDialog.getLatestDialog().window!!.decorView)!!
        val today = Calendar.getInstance()
        val offset = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        val cell = offset + today.get(Calendar.DAY_OF_MONTH) - 1
        val rows = (offset + today.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7
        // the days fill rows of 56dp at the bottom of the month, a column per weekday from Sunday
        val rowHeight = 56 * month.resources.displayMetrics.density
        val x = month.paddingLeft + (month.width - month.paddingLeft - month.paddingRight) / 7f * (cell % 7 + 0.5f)
        val y = month.height - month.paddingBottom - rowHeight * (rows - cell / 7 - 0.5f)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
    }

    /** The first month of the calendar under [root]. */
    private fun monthIn(root: View): MonthView? {
        if (root is MonthView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) monthIn(root.getChildAt(i))?.let { return it }
        return null
    }

    /** Picks the spec values in the shown spec dialog (none: keeps the chosen ones) and confirms. */
    fun chooseSpecs(vararg values: String) {
        assertTrue("the spec dialog shows", AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // each value is a check box of its own
        for (value in values) (AppDriver.viewWithText(root, value) ?: throw AssertionError("no \"$value\": ${AppDriver.visibleTexts(root)}")).performClick()
        root.findViewById<TextView>(R.id.tv_confirm).performClick()
    }
}
