package com.app.sportydy.function.ticket

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.login.activity.OneClickLoginActivity
import com.app.sportydy.function.ticket.activity.PlaneBackForthActivity
import com.app.sportydy.function.ticket.fragment.SelectTicketFragment
import com.app.sportydy.function.ticket.activity.BookingTicketActivity
import com.app.sportydy.function.ticket.activity.FillInTicketOrderActivity
import com.app.sportydy.function.ticket.activity.PlaneOneWayActivity
import com.app.sportydy.function.ticket.activity.PlaneTicketInfoActivity
import com.app.sportydy.function.ticket.dialog.PlaneRuleDialog
import com.app.sportydy.function.order.activity.PayCompletedActivity
import com.app.sportydy.function.ticket.activity.AllBoarderInfoActivity
import com.app.sportydy.function.ticket.activity.EditBoarderInfoActivity
import com.app.sportydy.function.ticket.activity.PlaneTicketOrderPayActivity
import com.app.sportydy.function.ticket.dialog.PlaneSelectInsuranceDialog
import com.app.sportydy.utils.SpCache
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.app.sportydy.function.FromHome.open
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs F1-F7: the flight screens run against the stub backend, from the launcher and the home tab's flight icon on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // a phone screen
class FlightJobsTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** Logs the phone's user in at the backend and stores the session as the login screens do. */
    private fun login(mobile: String) {
        val user = synchronized(backend.state) { backend.state.find("users", "mobile", mobile) }
        val token = backend.state.login(user)
        SpCache.instance.putValue("isLogin", true)
        SpCache.instance.putValue("USER_ID", user.get("id").asInt)
        SpCache.instance.putValue("USER_MOBILE", mobile)
        SpCache.instance.putValue("USER_TOKEN", token)
        SpCache.instance.putValue("USER_REAL_NAME", user.get("realname").asString)
    }

    /** A row of a backend table, read under the backend's lock. */
    private fun row(table: String, member: String, value: Any): JsonObject? =
        synchronized(backend.state) { backend.state.find(table, member, value.toString())?.deepCopy() }

    /** The item view of a list row that shows [text]: the nearest ancestor that is a child of a RecyclerView. */
    private fun row(root: View, text: String): View {
        var v: View = AppDriver.viewWithText(root, text) ?: throw AssertionError("no \"$text\": ${AppDriver.visibleTexts(root)}")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** F1: the launcher, the home tab's flight icon, the booking screen with its banner, low-price cards and travel
     *  recommendations. */
    private fun bookingScreen(): BookingTicketActivity {
        val main = FromHome.main()
        val booking = FromHome.tapTo(main, "机票", BookingTicketActivity::class.java)
        val root = booking.window.decorView
        assertTrue("low-price cards: ${AppDriver.visibleTexts(root)}",
            AppDriver.waitFor { AppDriver.visibleTexts(root).containsAll(listOf("北京出发", "飞去玩")) })
        return booking
    }

    /** F1: a one-way search from the default cities, in the cabin class [cabin] when one is picked. */
    private fun searchOneWay(cabin: String? = null): Intent {
        val booking = bookingScreen()
        cabin?.let { AppDriver.viewWithText(booking.window.decorView, it)!!.performClick() }
        booking.findViewById<View>(R.id.tv_search).performClick()
        return shadowOf(booking).nextStartedActivity
    }

    @Test
    fun f1SearchesOneWayFromTheDefaultCities() {
        val search = searchOneWay("公务/头等舱")
        assertEquals(PlaneOneWayActivity::class.java.name, search.component?.className)
        assertEquals("PEK", search.getStringExtra("departureAirport"))
        assertEquals("SHA", search.getStringExtra("arrivalAirport"))
        assertEquals("北京", search.getStringExtra("startCity"))
        assertEquals("上海", search.getStringExtra("endCity"))
        assertEquals(2, search.getIntExtra("cabinClass", 0)) // business, as the cabin tabs read it
        assertEquals(1, search.getIntExtra("passengerType", 0)) // adults: the children box untouched
    }

    /** F2 and F4 up to the cabin list of CA1501 (Beijing-Shanghai, tomorrow). */
    private fun cabins(): PlaneTicketInfoActivity {
        val oneWay = open(PlaneOneWayActivity::class.java, searchOneWay())
        val root = oneWay.window.decorView
        assertTrue("flights: ${AppDriver.visibleTexts(root)}",
            AppDriver.waitFor { AppDriver.visibleTexts(root).contains("中国国际航空CA1501 | 空客330") })
        row(root, "中国国际航空CA1501 | 空客330").performClick()
        val info = open(PlaneTicketInfoActivity::class.java, shadowOf(oneWay).nextStartedActivity)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(info.window.decorView).contains("980") })
        return info
    }

    /** F5 as user 141 up to the booking form of CA1501 economy, its two passengers listed. */
    private fun bookingForm(): FillInTicketOrderActivity {
        val info = cabins()
        login("13800001401") // when the booking asks for it
        row(info.window.decorView, "980").findViewById<View>(R.id.ic_right).performClick()
        val form = open(FillInTicketOrderActivity::class.java, shadowOf(info).nextStartedActivity)
        val root = form.window.decorView
        assertTrue("passengers: ${AppDriver.visibleTexts(root)}",
            AppDriver.waitFor { AppDriver.visibleTexts(root).containsAll(listOf("赵四", "赵小四")) })
        assertEquals("13800001401", form.findViewById<EditText>(R.id.et_user_phone).text.toString())
        return form
    }

    /** Submits the booking form of [form] declining the insurance offer; the pay screen's intent. */
    private fun submit(form: Activity): Intent {
        assertTrue("insurance listed", AppDriver.waitFor { (form.findViewById<RecyclerView>(R.id.insurance_recycler).adapter?.itemCount ?: 0) > 0 })
        form.findViewById<View>(R.id.tv_next).performClick()
        var offer: PlaneSelectInsuranceDialog? = null
        assertTrue("insurance offer: ${ShadowDialog.getShownDialogs()}", AppDriver.waitFor {
            offer = ShadowDialog.getShownDialogs().filterIsInstance<PlaneSelectInsuranceDialog>().lastOrNull { it.isShowing }
            offer != null
        })
        offer!!.findViewById<View>(R.id.tv_cancel).performClick()
        var pay: Intent? = null
        assertTrue("order created", AppDriver.waitFor { shadowOf(form).nextStartedActivity?.also { pay = it } != null })
        return pay!!
    }

    /** F5: books CA1501 economy for the adult passenger without insurance; the pay screen's intent. */
    private fun bookForTheAdult(): Intent {
        val form = bookingForm()
        row(form.findViewById<RecyclerView>(R.id.traveler_list), "赵四").performClick() // the list's, not the contact name
        return submit(form)
    }

    @Test
    fun f5BooksAFlightForAPassenger() {
        val pay = bookForTheAdult()
        assertEquals(PlaneTicketOrderPayActivity::class.java.name, pay.component?.className)
        val order = row("flightOrders", "id", pay.getStringExtra("orderIds")!!)!!
        assertEquals(141, order.get("userId").asInt)
        assertEquals(0, order.get("orderStatus").asInt)
        assertEquals("CA1501", order.get("flightNum").asString)
        assertEquals(1, order.get("aNum").asInt)
        assertEquals(0, order.get("cNum").asInt)
        assertEquals(980 + 50, order.get("orderAmount").asInt)
    }

    @Test
    fun f5ShowsTheLowestChangeFee() {
        val root = bookingForm().window.decorView
        // CA1501 economy: change fee 49, refund fee 98
        assertTrue("policy: ${AppDriver.visibleTexts(root)}", AppDriver.visibleTexts(root).any { it.startsWith("退改49起") })
    }

    @Test
    fun f5BooksWhenOnlyOneInsuranceIsOffered() {
        val insurances = backend.state.table("flightInsurances")
        val others = synchronized(backend.state) { insurances.drop(1).also { insurances.removeAll(it) } }
        try {
            val form = bookingForm()
            row(form.findViewById<RecyclerView>(R.id.traveler_list), "赵四").performClick()
            assertTrue("insurance listed", AppDriver.waitFor { form.mInsuranceAdapter.data.size == 1 })
            form.findViewById<View>(R.id.tv_next).performClick()
            var pay: Intent? = null
            assertTrue("order created", AppDriver.waitFor { shadowOf(form).nextStartedActivity?.also { pay = it } != null })
            assertEquals(PlaneTicketOrderPayActivity::class.java.name, pay?.component?.className)
        } finally {
            synchronized(backend.state) { insurances.addAll(others) }
        }
    }

    @Test
    fun f7PaysAFlightOrderFromTheWallet() {
        val payScreen = open(PlaneTicketOrderPayActivity::class.java, bookForTheAdult())
        val root = payScreen.window.decorView
        assertTrue("order: ${AppDriver.visibleTexts(root)}", AppDriver.waitFor { AppDriver.visibleTexts(root).contains("1030") })
        assertTrue("wallet: ${AppDriver.visibleTexts(root)}", AppDriver.waitFor { AppDriver.visibleTexts(root).contains("¥3000.0") })
        payScreen.findViewById<View>(R.id.balance_layout).performClick()
        payScreen.findViewById<View>(R.id.tv_pay).performClick()
        assertTrue("password sheet", AppDriver.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog })
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_password).setText("123456")
        var done: Intent? = null
        assertTrue("paid", AppDriver.waitFor { shadowOf(payScreen).nextStartedActivity?.also { done = it } != null })
        assertEquals(PayCompletedActivity::class.java.name, done?.component?.className)
        val orderId = done!!.getStringExtra("orderId")!!
        assertEquals(20, row("flightOrders", "id", orderId)!!.get("orderStatus").asInt)
        assertEquals(3000.0 - 1030, row("users", "id", 141)!!.get("balance").asDouble, 0.001)
    }

    /** F6: from the booking form, the full passenger list; a passenger added there is listed and chosen for the booking. */
    @Test
    fun f6AddsAPassenger() {
        val form = bookingForm()
        form.findViewById<View>(R.id.add_boarder).performClick()
        val all = open(AllBoarderInfoActivity::class.java, shadowOf(form).nextStartedActivity)
        val root = all.window.decorView
        assertTrue("passengers: ${AppDriver.visibleTexts(root)}",
            AppDriver.waitFor { AppDriver.visibleTexts(root).containsAll(listOf("赵四", "赵小四")) })
        all.findViewById<View>(R.id.add_boarder).performClick()
        val edit = open(EditBoarderInfoActivity::class.java, shadowOf(all).nextStartedActivity)
        edit.findViewById<EditText>(R.id.et_name).setText("钱五")
        edit.findViewById<EditText>(R.id.et_id_num).setText("110101199203040015")
        edit.findViewById<EditText>(R.id.et_mobile_num).setText("13800001402")
        edit.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue("added", AppDriver.waitFor { edit.isFinishing })
        assertEquals(141, row("passengers", "name", "钱五")!!.get("userId").asInt)
        assertTrue("list reloaded: ${AppDriver.visibleTexts(root)}", AppDriver.waitFor { AppDriver.visibleTexts(root).contains("钱五") })
        row(root, "钱五").performClick()
        all.findViewById<View>(R.id.tv_sure).performClick()
        val result = shadowOf(all)
        shadowOf(form).receiveResult(all.intent, result.resultCode, result.resultIntent)
        // the chosen passenger heads the form's list, and the adult fare with taxes is the total
        assertTrue("form: ${AppDriver.visibleTexts(form.window.decorView)}",
            AppDriver.waitFor { AppDriver.visibleTexts(form.window.decorView).contains("钱五") })
        assertEquals("1030.0", form.findViewById<TextView>(R.id.tv_all_price).text.toString())
    }

    /** F3: the round-trip search; the outbound flight comes chosen, a return flight is picked, the two fares
     *  add up; "下一步" shows the cabins of both legs, and booking one opens the form of the round trip. */
    @Test
    fun f3ChoosesRoundTripFlights() {
        val booking = bookingScreen()
        AppDriver.tap(booking.window.decorView, "往返")
        booking.findViewById<View>(R.id.tv_search).performClick()
        val trip = open(PlaneBackForthActivity::class.java, shadowOf(booking).nextStartedActivity)
        val back = (trip.supportFragmentManager.findFragmentById(R.id.fl2) as SelectTicketFragment).requireView()
        assertTrue("return flights: ${AppDriver.visibleTexts(back)}",
            AppDriver.waitFor { AppDriver.visibleTexts(back).contains("东方航空 | 波音737") })
        // no return flight yet: no price, and "下一步" only shows a tip
        assertEquals("--", trip.findViewById<TextView>(R.id.tv_all_price).text.toString())
        trip.findViewById<View>(R.id.tv_next).performClick()
        assertEquals(null, shadowOf(trip).nextStartedActivity)
        row(back, "东方航空 | 波音737").performClick()
        assertEquals("1860", trip.findViewById<TextView>(R.id.tv_all_price).text.toString())
        trip.findViewById<View>(R.id.tv_next).performClick()

        val info = open(PlaneTicketInfoActivity::class.java, shadowOf(trip).nextStartedActivity)
        val root = info.window.decorView
        assertTrue("cabins: ${AppDriver.visibleTexts(root)}", AppDriver.waitFor { AppDriver.visibleTexts(root).contains("1860") })
        assertTrue(AppDriver.visibleTexts(root).containsAll(listOf("去程", "返程")))
        login("13800001401")
        row(root, "1860").findViewById<View>(R.id.orderTicketTv).performClick()
        val form = open(FillInTicketOrderActivity::class.java, shadowOf(info).nextStartedActivity)
        assertEquals(2, form.intent.getIntExtra("travelType", 0))
        assertTrue("passengers: ${AppDriver.visibleTexts(form.window.decorView)}",
            AppDriver.waitFor { AppDriver.visibleTexts(form.findViewById<RecyclerView>(R.id.traveler_list)).contains("赵四") })
        row(form.findViewById<RecyclerView>(R.id.traveler_list), "赵四").performClick() // the list's, not the contact name
        val pay = submit(form)
        assertEquals(PlaneTicketOrderPayActivity::class.java.name, pay.component?.className)
        val legs = pay.getStringExtra("orderIds")!!.split(",").map { row("flightOrders", "id", it)!!.get("flightNum").asString }
        assertEquals(listOf("CA1501", "MU5102"), legs)
    }

    /** F2 then F4: the day's flights of the search, one chosen, its cabins, prices and rules; booking asks for a login. */
    @Test
    fun f2f4ChoosesAFlightAndSeesItsCabinsAndRules() {
        val oneWay = open(PlaneOneWayActivity::class.java, searchOneWay())
        val root = oneWay.window.decorView
        assertTrue("flights: ${AppDriver.visibleTexts(root)} ${oneWay.findViewById<RecyclerView>(R.id.content_recyclerview).adapter?.itemCount} ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}",
            AppDriver.waitFor { AppDriver.visibleTexts(root).contains("中国国际航空CA1501 | 空客330") })
        assertTrue(AppDriver.visibleTexts(root).contains("¥980"))
        row(root, "中国国际航空CA1501 | 空客330").performClick()

        val info = open(PlaneTicketInfoActivity::class.java, shadowOf(oneWay).nextStartedActivity)
        val infoRoot = info.window.decorView
        // economy and business both exist: two tabs, economy shown first
        assertTrue("cabins: ${AppDriver.visibleTexts(infoRoot)}", AppDriver.waitFor { AppDriver.visibleTexts(infoRoot).contains("980") })
        assertTrue(AppDriver.visibleTexts(infoRoot).contains("¥2980起"))
        val seat = row(infoRoot, "980")
        seat.findViewById<View>(R.id.txt_info).performClick()
        assertTrue("rules dialog", AppDriver.waitFor { ShadowDialog.getLatestDialog() is PlaneRuleDialog })
        val rules = AppDriver.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue("rules: $rules", rules.any { it.contains("20kg") })
        ShadowDialog.getLatestDialog().dismiss()

        seat.findViewById<View>(R.id.ic_right).performClick()
        assertEquals(OneClickLoginActivity::class.java.name, shadowOf(info).nextStartedActivity?.component?.className)
    }
}
