package com.app.sportydy.function.travel

import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.travel.activity.TravelDestinationActivity
import com.app.sportydy.function.travel.activity.TravelDetailActivity
import com.app.sportydy.function.travel.activity.TravelHomeActivity
import com.app.sportydy.function.travel.activity.TravelSearchActivity
import com.app.sportydy.function.travel.activity.TravelSearchResultActivity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.custom.view.timepicker.PriceMonthView
import com.app.sportydy.function.login.LoginDriver
import com.app.sportydy.function.shopping.activity.OrderOperationActivity
import com.app.sportydy.function.shopping.activity.ShopPayActivity
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.app.sportydy.R
import com.app.sportydy.function.login.activity.OneClickLoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The travel jobs from the launcher, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class TravelJobsTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private fun travelHome(): TravelHomeActivity {
        val home = FromHome.tapTo(FromHome.main(), "旅游", TravelHomeActivity::class.java)
        assertTrue(FromHome.texts(home).toString(), FromHome.waitForTexts(home, "热门优惠", "运动玩法", "热门目的地"))
        return home
    }

    /** V1: the home's 旅游 icon opens the travel home: its sections, their products and the hot cities. */
    @Test
    fun travelHomeShowsSections() {
        val home = travelHome()
        assertTrue(FromHome.texts(home).toString(), FromHome.waitForTexts(home, "成都美食骑行三日游", "三亚海岛四日游", "北京", "国内游"))
        // the city of the location row opens the city list
        val list = home.findViewById<RecyclerView>(R.id.base_recycler).apply { scrollToPosition(0) }
        assertTrue(AppDriver.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        AppDriver.tap(list.findViewHolderForAdapterPosition(0)!!.itemView, "北京")
        assertTrue("city list", AppDriver.waitFor {
            (home.supportFragmentManager.findFragmentByTag("city") as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true
        })
    }

    /** V1: a destination section (show style 2) of the travel home shows its products. */
    @Test
    fun travelHomeShowsDestinationSection() {
        val section = synchronized(backend.state) { backend.state.insert("travelRecommends", com.google.gson.JsonParser.parseString(
            """{"location": 1, "showStyle": 2, "recommendSort": 4, "name": "周末去哪儿", "goodsIds": [504]}""").asJsonObject) }
        try {
            val home = travelHome()
            assertTrue(FromHome.texts(home).toString(), FromHome.waitForTexts(home, "周末去哪儿", "奥森夜跑体验"))
        } finally {
            synchronized(backend.state) { backend.state.table("travelRecommends").remove(section) }
        }
    }

    /** V3: a travel category opens its products in the city; a label chip narrows them. */
    @Test
    fun categoryListsItsProductsByLabel() {
        val result = FromHome.tapTo(travelHome(), "国内游", TravelSearchResultActivity::class.java)
        assertTrue(FromHome.texts(result).toString(), FromHome.waitForTexts(result, "长城徒步一日游", "奥森夜跑体验", "徒步"))
        assertFalse(FromHome.texts(result).contains("三亚海岛四日游"))
        AppDriver.tap(result.window.decorView, "徒步")
        assertTrue(FromHome.texts(result).toString(), AppDriver.waitFor {
            FromHome.texts(result).let { "长城徒步一日游" in it && "奥森夜跑体验" !in it }
        })
    }

    /** V3: a label chip tapped after a second page was loaded shows the label's products from the first page. */
    @Test
    fun labelAfterLoadMoreStartsAtFirstPage() {
        val run = backend.state.table("goods").first { it.get("id").asInt == 504 }
        val added = synchronized(backend.state) { (1..14).map { backend.state.insert("goods", run.deepCopy().apply { addProperty("name", "夜跑体验$it") }) } }
        try {
            val result = FromHome.tapTo(travelHome(), "国内游", TravelSearchResultActivity::class.java)
            assertTrue(AppDriver.waitFor { result.resultAdapter.data.size == 15 })
            result.onLoadMore(result.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.base_refresh))
            assertTrue(AppDriver.waitFor { result.resultAdapter.data.size == 16 })
            AppDriver.tap(result.window.decorView, "徒步")
            assertTrue(FromHome.texts(result).toString(), AppDriver.waitFor {
                FromHome.texts(result).let { "长城徒步一日游" in it && "奥森夜跑体验" !in it }
            })
        } finally {
            synchronized(backend.state) { backend.state.table("goods").removeAll(added) }
        }
    }

    /** V4: a hot city opens its destination page with the products of that city only. */
    @Test
    fun destinationShowsTheCitysProducts() {
        // the hot cities of the travel search (the home's location row shows 北京 as well, and opens the city list)
        val home = travelHome()
        home.findViewById<View>(R.id.search_layout).performClick()
        val city = FromHome.tapTo(FromHome.start(home, TravelSearchActivity::class.java), "北京", TravelDestinationActivity::class.java)
        assertTrue(FromHome.texts(city).toString(), FromHome.waitForTexts(city, "当地玩法", "长城徒步一日游"))
        assertFalse(FromHome.texts(city).contains("三亚海岛四日游"))
    }

    /** V2: the travel search finds the city and the products of a keyword. */
    @Test
    fun searchFindsCityAndProducts() {
        val home = travelHome()
        home.findViewById<View>(R.id.search_layout).performClick()
        val search = FromHome.start(home, TravelSearchActivity::class.java)
        FromHome.search(search, R.id.et_search, "三亚")
        assertTrue(FromHome.texts(search).toString(), FromHome.waitForTexts(search, "三亚", "三亚海岛四日游"))
        assertFalse(FromHome.texts(search).contains("长城徒步一日游"))
    }

    /** V5: buying a travel product asks a logged-out user to log in, then for a day, the adults and their travellers;
     *  the travel order (two adults, user 1's two travellers) goes to payment. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun productBoughtAfterLogin() {
        val detail = FromHome.tapTo(travelHome(), "三亚海岛四日游", TravelDetailActivity::class.java)
        assertTrue(FromHome.texts(detail).toString(), FromHome.waitForTexts(detail, "三亚海岛四日游", "海岛"))
        detail.findViewById<View>(R.id.tv_must_buy).performClick()
        assertEquals(OneClickLoginActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
        LoginDriver.login(backend, "13800000001")
        assertTrue("the buy dialog shows", AppDriver.waitFor { detail.buyDialog?.dialog?.isShowing == true })
        val sheet = detail.buyDialog!!.requireDialog().window!!.decorView
        val day = LocalDate.now().plusDays(1).toString()
        assertTrue("a day is picked", tapFirstDay(sheet))
        assertEquals(day, detail.productDetail?.scheduledDate)
        // the sheet scrolls down to the counts a moment after the pick; the user confirms after that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("1", sheet.findViewById<TextView>(R.id.tv_adult_num).text.toString())
        // a second adult, through the + of the adults' row among the counts
        val counts = sheet.findViewById<View>(R.id.num_layout)
        val adults = (AppDriver.viewWithText(counts, "成人") ?: throw AssertionError("no adults' row: ${AppDriver.visibleTexts(counts)}")).parent as View
        adults.findViewById<View>(R.id.iv_adult_add).performClick()
        assertEquals("2", adults.findViewById<TextView>(R.id.tv_adult_num).text.toString())
        val second = synchronized(backend.state) { backend.state.insert("passengers", com.google.gson.JsonParser.parseString(
            """{"userId": 1, "name": "王二", "idType": 1, "idNo": "110101199005010038", "passengerType": "ADT"}""").asJsonObject) }
        sheet.findViewById<View>(R.id.tv_order).performClick()
        assertTrue(AppDriver.waitFor { shadowOf(detail).peekNextStartedActivity() != null })
        val form = FromHome.start(detail, OrderOperationActivity::class.java)
        val travellers = form.findViewById<RecyclerView>(R.id.traveler_list)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(travellers).containsAll(listOf("王一", "王二")) })
        AppDriver.tap(travellers, "王一")
        AppDriver.tap(travellers, "王二")
        form.findViewById<EditText>(R.id.et_contacts_name).setText("王一")
        form.findViewById<View>(R.id.bt_buy).performClick()
        assertTrue("pay screen started: ${ShadowToast.getTextOfLatestToast()}", AppDriver.waitFor {
            shadowOf(form).peekNextStartedActivity()?.component?.className == ShopPayActivity::class.java.name
        })
        val order = backend.state.table("shopOrders").last()
        assertEquals(101, order.get("orderStatus").asInt)
        assertEquals("[1,${second.get("id")}]", order.get("passengerIds").toString())
        val line = order.getAsJsonArray("goods")[0].asJsonObject
        assertEquals(listOf(50101, 2), listOf(line.get("productId").asInt, line.get("number").asInt))
        assertEquals(day, line.get("scheduledDate").asString)
    }

    /** Taps the days of the dialog's price calendar from its top left until one is picked (the first bookable). */
    private fun tapFirstDay(sheet: View): Boolean {
        fun months(v: View): List<PriceMonthView> = when (v) {
            is PriceMonthView -> if (v.isShown) listOf(v) else emptyList()
            is ViewGroup -> (0 until v.childCount).flatMap { months(v.getChildAt(it)) }
            else -> emptyList()
        }
        val picked = sheet.findViewById<TextView>(R.id.tv_select_time)
        for (month in months(sheet)) {
            for (y in 4 until month.height step 8) for (column in 0 until 7) {
                val x = (column + 0.5f) * month.width / 7
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    month.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y.toFloat(), 0))
                }
                AppDriver.waitFor(50) { picked.text.isNotEmpty() }
                if (picked.text.isNotEmpty()) return true
            }
        }
        return false
    }
}
