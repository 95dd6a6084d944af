/*
 * Drives the hotel screens under Robolectric against one backend shared by the whole class. Each
 * test either taps through from the home tab or builds the screen's intent itself, then polls with
 * AppDriver.waitFor until the backend's answer shows on screen. The checks then read either the
 * next started intent or the backend's tables. Logged-in tests call login before opening any
 * screen, because the screens read the session from SpCache. @Before and @After reset that session
 * around each test.
 */
package com.app.sportydy.function.hotel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.activity.FillInHotelOrderActivity
import com.app.sportydy.function.hotel.activity.HotelInfoActivity
import com.app.sportydy.function.hotel.activity.HotelPayActivity
import com.app.sportydy.function.hotel.bean.PayRoomData
import com.app.sportydy.function.order.activity.PayCompletedActivity
import com.google.gson.JsonObject
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.hotel.activity.BookingHotelActivity
import com.app.sportydy.function.hotel.activity.HotelSearchResultActivity
import com.app.sportydy.function.hotel.activity.MapHotelSearchActivity
import com.app.sportydy.function.hotel.bean.HotelInputTipData
import com.app.sportydy.function.hotel.bean.HotelQueryParams
import com.app.sportydy.utils.SpCache
import com.app.sportydy.function.FromHome.open
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs T1-T7: the hotel screens run against the stub backend, from the home tab's hotel icon on. */
@RunWith(RobolectricTestRunner::class)
class HotelJobsTest {

    /**
     * One backend serves every test in the class: it is started before the first test and stopped
     * after the last, so rows written by one test, such as T6's hotel order, stay in its tables
     * for the tests that follow.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** What the user sees: the texts on screen and the last toast. */
    private fun seen(root: View) = AppDriver.visibleTexts(root) + listOfNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

    /** Logs the phone's user in at the backend and stores the session as the login screens do. */
    private fun login(mobile: String) {
        val user = backend.state.find("users", "mobile", mobile)
        // The backend issues the token under a lock on its state object, so this call never
        // interleaves with other code that locks the same object.
        val token = synchronized(backend.state) { backend.state.login(user) }
        // These four keys are the session the screens read; the token must be the one the backend
        // just issued, or its calls would not match a logged-in user.
        SpCache.instance.putValue("isLogin", true)
        SpCache.instance.putValue("USER_ID", user.get("id").asInt)
        SpCache.instance.putValue("USER_MOBILE", mobile)
        SpCache.instance.putValue("USER_TOKEN", token)
    }

    @Before
    fun freshSpCache() = com.app.sportydy.function.login.LoginDriver.freshPrefs()

    /**
     * The session is marked logged out and the token blanked after every test, so a later test
     * that skips login runs as a guest.
     */
    @After
    fun logout() {
        SpCache.instance.putValue("isLogin", false)
        SpCache.instance.putValue("USER_TOKEN", "")
    }

    @Test
    fun t1_hotelIconOpensSearchWithMatchHotels() {
        val main = com.app.sportydy.function.FromHome.main()
        AppDriver.tap(main.window.decorView, "酒店")
        val booking = open(BookingHotelActivity::class.java, shadowOf(main).nextStartedActivity)
        val root = booking.window.decorView
        assertTrue("match hotels: ${seen(root)}",
            AppDriver.waitFor { AppDriver.visibleTexts(root).containsAll(listOf("北京城市马拉松", "北京国贸体育酒店")) })

        // pick a city from the backend's list, then search
        // until the city list is in, a tap on the location does nothing
        fun picker() = ShadowDialog.getShownDialogs().lastOrNull { AppDriver.viewWithText(it.window!!.decorView, "上海") != null }
        // Until the city list has loaded, the location tap opens no picker. So each pass taps the
        // location and waits up to 300 ms for a dialog that contains 上海, and the outer wait
        // repeats this. The result of performClick is dropped, and the inner wait's result is what
        // the outer wait tests.
        assertTrue("cities: ${seen(root)}", AppDriver.waitFor {
            picker() != null || booking.findViewById<View>(R.id.ll_location).performClick().let { AppDriver.waitFor(300) { picker() != null } }
        })
        val picker = picker()!!.window!!.decorView
        AppDriver.tap(picker, "上海")
        AppDriver.waitFor { true }
        // a price band and a star level from the sheet, confirmed, label the filter and go with the search
        booking.findViewById<View>(R.id.tv_hotel_price).performClick()
        // This is re-read on each call, so the poll below sees the sheet once it becomes the
        // latest dialog.
        fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppDriver.waitFor { AppDriver.viewWithText(sheet(), "¥500-600") != null })
        val sheet = sheet()
        // The taps go in order: price band, star level, then confirm. The label and the search
        // read the choices only after the confirm.
        for (option in listOf("¥500-600", "四星", "确定")) AppDriver.tap(sheet, option)
        assertEquals("¥500-600/四星", booking.findViewById<android.widget.TextView>(R.id.tv_hotel_price).text.toString())
        booking.findViewById<View>(R.id.btn_query).performClick()
        val search = shadowOf(booking).nextStartedActivity
        assertEquals(HotelSearchResultActivity::class.java.name, search?.component?.className)
        // Picking 上海 must give city code 310100, and the check-in date must match the date the
        // start_date extra gives. The price band ¥500-600 becomes the bounds 500 and 600, and 四星
        // becomes star rating 4.
        val params = search.getSerializableExtra("search_params") as HotelQueryParams
        assertEquals("310100", params.cityCode)
        assertEquals(TimeUtils.dateFormat(search.getLongExtra("start_date", 0), "yyyy-MM-dd"), params.checkInDate)
        assertEquals(listOf("500", "600", "4"), listOf(params.startPrice, params.finishPrice, params.starRating))
    }

    /** The dates of a stay of [nights] nights starting [daysAhead] days from now, as the date picker gives them. */
    private fun stay(daysAhead: Int, nights: Int): Pair<Long, Long> {
        // The check-out is counted from the check-in, not from now. For example, stay(3, 2) checks
        // in three days ahead and checks out five days ahead.
        val checkIn = TimeUtils.dateAddDay(System.currentTimeMillis(), daysAhead).time
        return checkIn to TimeUtils.dateAddDay(checkIn, nights).time
    }

    /** The detail screen of a hotel, as the result list starts it. */
    private fun hotelInfo(hotelId: Int, cityCode: String, dates: Pair<Long, Long>): HotelInfoActivity {
        // hotel_id goes in as a string and the dates as longs, the same extra types that T2 checks
        // on the intent the result list starts.
        val intent = Intent(RuntimeEnvironment.getApplication(), HotelInfoActivity::class.java)
            .putExtra("hotel_id", hotelId.toString())
            .putExtra("city_code", cityCode)
            .putExtra("check_in_date", dates.first)
            .putExtra("check_out_date", dates.second)
        return open(HotelInfoActivity::class.java, intent)
    }

    /** The item view of a list row that shows [text]: the nearest ancestor that is a child of a RecyclerView. */
    private fun row(root: View, text: String): View {
        var v: View = AppDriver.viewWithText(root, text) ?: throw AssertionError("no \"$text\": ${AppDriver.visibleTexts(root)}")
        // The climb stops at the first view whose parent is a RecyclerView, which is the row's
        // item view. A text that sits in no list keeps climbing until the parent is no longer a
        // View, and the cast then throws ClassCastException.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** T1's keyword screen: the backend's tips for the city; a place goes back to the search as its keyword. */
    @Test
    fun t1_keywordPicksAPlace() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapHotelSearchActivity::class.java).putExtra("city", "北京")
        val keyword = open(MapHotelSearchActivity::class.java, intent)
        val root = keyword.window.decorView
        // Setting the text alone starts nothing. The search runs on the IME search action, as it
        // does from the keyboard.
        keyword.findViewById<EditText>(R.id.et_search).apply { setText("建国门") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue("tips: ${seen(root)}", AppDriver.waitFor { AppDriver.visibleTexts(root).contains("北京市朝阳区建国门外大街1号") })
        AppDriver.tap(root, "北京市朝阳区建国门外大街1号")
        // Tapping a tip ends the screen with RESULT_OK, and the chosen place is carried as the
        // serializable "data" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(keyword).resultCode)
        val place = shadowOf(keyword).resultIntent.getSerializableExtra("data") as HotelInputTipData.DataBean
        assertEquals("39.9087", place.lat)
    }

    @Test
    fun t2_resultsFilterSortAndOpenAHotel() {
        // The stay checks in three days ahead for two nights. The 400-700 price band keeps two of
        // the three hotels.
        val dates = stay(3, 2)
        val params = HotelQueryParams().apply {
            checkInDate = TimeUtils.dateFormat(dates.first, "yyyy-MM-dd")
            checkOutDate = TimeUtils.dateFormat(dates.second, "yyyy-MM-dd")
            startPrice = "400"
            finishPrice = "700"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), HotelSearchResultActivity::class.java)
            .putExtra("search_params", params)
            .putExtra("start_date", dates.first)
            .putExtra("end_date", dates.second)
        val results = open(HotelSearchResultActivity::class.java, intent)
        val root = results.window.decorView
        val names = listOf("北京国贸体育酒店", "浦江运动主题酒店", "三亚海棠湾度假酒店")
        // These are the hotel names in the order they show on screen, so they give the list's sort
        // order.
        fun shown() = AppDriver.visibleTexts(root).filter { it in names }
        // the price filter 400-700 leaves out the hotel whose lowest price is 1280
        assertTrue("results: ${seen(root)}", AppDriver.waitFor { shown().size == 2 })
        // The first tap on the price header sorts by price ascending, and the second tap reverses
        // it.
        results.findViewById<View>(R.id.price_layout).performClick()
        assertTrue("by price: ${shown()}", AppDriver.waitFor { shown() == listOf("浦江运动主题酒店", "北京国贸体育酒店") })
        results.findViewById<View>(R.id.price_layout).performClick()
        assertTrue("by price, descending: ${shown()}", AppDriver.waitFor { shown() == listOf("北京国贸体育酒店", "浦江运动主题酒店") })

        AppDriver.tap(root, "浦江运动主题酒店")
        val next = shadowOf(results).nextStartedActivity
        assertEquals(HotelInfoActivity::class.java.name, next.component?.className)
        assertEquals("702", next.getStringExtra("hotel_id"))
        assertEquals(dates.first, next.getLongExtra("check_in_date", 0))
    }

    /** The result list pages: a full page turns load-more on, the next page is appended, a short one turns it off. */
    @Test
    fun resultsLoadMoreAppendsPages() {
        // With a page size of 2, the first page is full, so load-more turns on.
        val params = HotelQueryParams().apply { pageSize = 2 }
        val intent = Intent(RuntimeEnvironment.getApplication(), HotelSearchResultActivity::class.java).putExtra("search_params", params)
        val results = open(HotelSearchResultActivity::class.java, intent)
        val refresh = results.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.base_refresh)
        assertTrue(AppDriver.waitFor { results.adapter.data.size == 2 })
        // The switch is a private field of SmartRefreshLayout, so it is read by reflection.
        val loadMore = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }
        assertTrue(loadMore.getBoolean(refresh))
        // onLoadMore is called directly instead of by a swipe. The third hotel is appended after
        // the first two, and a page of one, which is shorter than 2, turns load-more off.
        results.onLoadMore(refresh)
        assertTrue(AppDriver.waitFor { results.adapter.data.size == 3 })
        assertEquals(listOf(701, 702, 703), results.adapter.data.map { it.hotelId })
        assertTrue(!loadMore.getBoolean(refresh))
    }

    @Test
    fun t3_detailShowsRoomsForTheStay() {
        // stay(5, 3) is three nights, which is why the screen must show 3晚.
        val info = hotelInfo(702, "310100", stay(5, 3))
        val root = info.window.decorView
        assertTrue("rooms: ${seen(root)}", AppDriver.waitFor {
            AppDriver.visibleTexts(root).containsAll(listOf("浦江运动主题酒店", "江景大床房", "标准双床房", "3晚"))
        })
        // a night's price on each room
        assertEquals("520", (row(root, "江景大床房").findViewById<android.widget.TextView>(R.id.hotel_room_price)).text.toString())
        assertEquals("430", (row(root, "标准双床房").findViewById<android.widget.TextView>(R.id.hotel_room_price)).text.toString())

        // a room opens its photos and attributes
        AppDriver.tap(root, "江景大床房")
        // The room dialog is known by any text that starts with 床型：, because it shows the room's
        // attributes.
        assertTrue("room dialog", AppDriver.waitFor {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> AppDriver.visibleTexts(d).any { it.startsWith("床型：") } } == true
        })
        ShadowDialog.getLatestDialog().dismiss()

        // other dates: two days picked in the range picker and its confirm, which shows in the picker, reload the stay
        info.findViewById<View>(R.id.date_layout).performClick()
        // The range picker opens as a dialog; the test waits until its confirm is shown before it
        // taps any days.
        assertTrue(AppDriver.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.tv_search)?.isShown == true })
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val confirm = picker.findViewById<View>(R.id.tv_search)
        // firstPicked latches once the confirm is seen disabled. The check then passes only when
        // the confirm is enabled again, which means a last day was picked after the first.
        var firstPicked = false // a first day turns the confirm off until a last one is picked
        assertTrue("two days picked", tapDays(picker) { firstPicked = firstPicked || !confirm.isEnabled; firstPicked && confirm.isEnabled })
        val at = IntArray(2).also { confirm.getLocationInWindow(it) }
        // The confirm must have a height and its bottom must lie within the picker's height, which
        // checks that the picker does not clip it.
        assertTrue("the confirm lies in the picker", confirm.height > 0 && at[1] + confirm.height <= picker.height)
        confirm.performClick()
        // The nights are recomputed from the dates the screen now holds, and they must differ from
        // the original three.
        val nights = "${TimeUtils.getGapDay(info.checkInDate, info.checkOutDate)}晚"
        assertTrue("reloaded: ${seen(root)}", nights != "3晚" && AppDriver.waitFor {
            AppDriver.visibleTexts(root).containsAll(listOf(nights, "江景大床房"))
        })
    }

    /** Taps the days of the shown months of [picker] from the first on, until [done]. */
    private fun tapDays(picker: View, done: () -> Boolean): Boolean {
        // This searches the view tree for every MonthView that is shown and skips hidden ones.
        fun months(v: View): List<com.app.sportydy.custom.view.timepicker.MonthView> = when (v) {
            is com.app.sportydy.custom.view.timepicker.MonthView -> if (v.isShown) listOf(v) else emptyList()
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { months(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The scan starts 8 px down and steps 16 px, across 7 columns set at each cell's centre.
        // For example, on a 700 px wide month, column 0 is at x 50 and column 6 at x 650.
        for (month in months(picker)) for (y in 8 until month.height step 16) for (column in 0 until 7) {
            val x = (column + 0.5f) * month.width / 7
            // A down then an up at the same point makes one tap.
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y.toFloat(), 0))
            }
            AppDriver.waitFor(20) { done() }
            if (done()) return true
        }
        // This is reached only when every scanned cell was tapped without done turning true.
        return false
    }

    @Test
    fun t4_detailOpensFacilitiesAndPolicies() {
        val info = hotelInfo(701, "110100", stay(1, 1))
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(info.window.decorView).contains("北京国贸体育酒店") })
        info.findViewById<View>(R.id.tv_detail).performClick()
        val detail = open(com.app.sportydy.function.hotel.activity.HotelDetailActivity::class.java, shadowOf(info).nextStartedActivity)
        val root = detail.window.decorView
        assertTrue("facilities: ${seen(root)}", AppDriver.waitFor {
            // The facilities must show as one text that joins them with newlines, not as three
            // separate views.
            AppDriver.visibleTexts(root).containsAll(listOf("酒店设施", "酒店政策", "健身房\n游泳池\n停车场"))
        })
    }

    @Test
    fun t6_bookTwoRoomsMakesAnUnpaidOrder() {
        login("13900000002")
        val dates = stay(10, 2)
        val info = hotelInfo(702, "310100", dates)
        val root = info.window.decorView
        assertTrue(AppDriver.waitFor { AppDriver.viewWithText(root, "标准双床房") != null })
        // The booking button is looked up inside the 标准双床房 row, so it books that room and not
        // another.
        row(root, "标准双床房").findViewById<View>(R.id.hotel_book).performClick()
        val fill = open(FillInHotelOrderActivity::class.java, shadowOf(info).nextStartedActivity)
        val form = fill.window.decorView
        fill.findViewById<EditText>(R.id.et_contact_name).setText("李二")
        // This raises the room count to two. The total is 2 rooms × 2 nights × 430 = 1720.
        fill.findViewById<View>(R.id.bt_add).performClick()
        // two rooms for two nights at 430
        assertTrue(AppDriver.visibleTexts(form).contains("¥1720"))
        fill.findViewById<View>(R.id.tv_submit).performClick()
        // The started intent is kept in pay for the checks after this wait.
        assertTrue(AppDriver.waitFor { shadowOf(fill).nextStartedActivity?.also { pay = it } != null })
        assertEquals(HotelPayActivity::class.java.name, pay?.component?.className)

        // The new order is the last row of the table. Its status 0 means unpaid, and its orderNo
        // must match the one handed to the pay screen.
        val order = backend.state.table("hotelOrders").last()
        assertEquals(0, order.get("status").asInt)
        assertEquals(2, order.get("numOfRooms").asInt)
        assertEquals(1720.0, order.get("orderPrice").asDouble, 0.001)
        assertEquals(TimeUtils.dateFormat(dates.first, "yyyy-MM-dd"), order.get("checkInDate").asString)
        assertEquals(order.get("orderNo").asString, pay?.getParcelableExtra<PayRoomData>("data")?.orderNo)
    }

    /**
     * JUnit builds a new instance for each test, so pay starts null in every test.
     */
    private var pay: Intent? = null

    @Test
    fun t7_payAHotelOrderFromTheWallet() {
        login("13800000001")
        // a booked, unpaid order of this user, as T6 leaves it
        val order = JsonObject().apply {
            // The order is unpaid (status 0) and belongs to user 1, the user logged in above, for
            // one room at 430.
            addProperty("orderNo", "HT7"); addProperty("userId", 1); addProperty("status", 0)
            addProperty("hotelId", 702); addProperty("roomId", 7022); addProperty("roomName", "标准双床房")
            addProperty("checkInDate", "2027-05-01"); addProperty("checkOutDate", "2027-05-02")
            addProperty("numOfRooms", 1); addProperty("orderPrice", 430.0)
        }
        backend.state.insert("hotelOrders", order)
        val data = PayRoomData().apply {
            orderNo = "HT7"; orderPrice = 430f; hotelName = "浦江运动主题酒店"; roomName = "标准双床房"
            checkInDate = "2027-05-01"; checkOutDate = "2027-05-02"; numOfRooms = 1; roomBreakfastType = 0
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), HotelPayActivity::class.java).putExtra("data", data)
        val payScreen = open(HotelPayActivity::class.java, intent)
        val root = payScreen.window.decorView
        // The pay screen shows the user's wallet balance of 500 before it offers the balance
        // option.
        assertTrue("wallet: ${seen(root)}", AppDriver.waitFor { AppDriver.visibleTexts(root).contains("¥500.0") })
        payScreen.findViewById<View>(R.id.balance_layout).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.et_password).setText("123456")
        assertTrue(AppDriver.waitFor { shadowOf(payScreen).nextStartedActivity?.also { pay = it } != null })
        assertEquals(PayCompletedActivity::class.java.name, pay?.component?.className)
        // This reads the object that was inserted, so it passes only if the backend keeps that
        // same object and marks it paid in place.
        assertEquals(1, order.get("status").asInt)
        // Paying 430 out of 500 leaves a balance of 70.
        assertEquals(70.0, backend.state.find("users", "id", "1").get("balance").asDouble, 0.001)
    }
}
