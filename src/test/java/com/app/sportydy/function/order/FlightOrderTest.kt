package com.app.sportydy.function.order

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.CalendarView
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.login.LoginDriver
import com.app.sportydy.function.order.activity.ApplyRefundActivity
import com.app.sportydy.function.order.activity.ChangeFlightActivity
import com.app.sportydy.function.order.activity.FlightOrderDetailsActivity
import com.app.sportydy.function.order.activity.MyOrderActivity
import com.app.sportydy.function.order.dailog.SelectRefundReasonDialog
import com.app.sportydy.function.ticket.activity.ChangeFlightPayActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalDate
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs O9-O15: the flight orders of the Me tab, an order's detail, cancelling an unpaid one and deleting a closed
 *  one, changing a ticket to another day and paying its fee, refunding a ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen: every row of the lists is laid out
class FlightOrderTest {

    companion object {
        lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /** A flight order of user 1 as a booking makes it. */
        fun flightOrder(status: Int, flightNum: String, depCity: String): JsonObject {
            val row = JsonParser.parseString("""{"userId": 1, "orderNo": "F${System.nanoTime()}", "qnrOrderNo": "Q${System.nanoTime()}",
                "orderStatus": $status, "flightNum": "$flightNum", "carrierName": "中国东方航空", "planeCnName": "波音737",
                "depCity": "$depCity", "arrCity": "成都", "depAirportCode": "SHA", "depAirportName": "虹桥国际机场",
                "arrAirportCode": "CTU", "arrAirportName": "天府国际机场", "depDate": "2099-06-01", "depTime": "09:00",
                "arrDate": "2099-06-01", "arrTime": "12:00", "orderAmount": 1260, "contact": "王一",
                "contactMobile": "13800000001", "addTime": "2099-05-01 10:00:00"}""").asJsonObject
            return synchronized(backend.state) { backend.state.insert("flightOrders", row) }
        }

        fun status(id: Int): Int? = synchronized(backend.state) {
            backend.state.find("flightOrders", "id", id.toString())?.get("orderStatus")?.asInt
        }

        /** The flight tabs of "my orders", as the Me tab's ticket icon opens them. */
        fun flightOrders(): Activity = Robolectric.buildActivity(MyOrderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyOrderActivity::class.java).putExtra("showPosition", 6))
            .setup().get()
    }

    @Before fun logIn() {
        LoginDriver.freshPrefs()
        ShopOrderTest.login(backend)
    }

    /** A ticketed order of user 1 for its passenger 王一 on a seeded flight (economy, [price]), [days] from today. */
    private fun ticketed(flightNum: String, depCity: String, arrCity: String, dep: String, arr: String, price: Int, days: Long): Int {
        val row = flightOrder(30, flightNum, depCity)
        val day = LocalDate.now().plusDays(days).toString()
        val passenger = JsonParser.parseString("""{"passengerId": 1, "name": "王一", "identityType": 1,
            "identityNo": "110101199005010011", "phoneNum": "13800000001", "crewType": 1, "cabin": "Y",
            "ticketPrice": $price, "barePrice": $price, "arf": 50, "tof": 0}""")
        synchronized(backend.state) {
            row.addProperty("arrCity", arrCity)
            row.addProperty("depAirportCode", dep)
            row.addProperty("arrAirportCode", arr)
            row.addProperty("depDate", day)
            row.addProperty("arrDate", day)
            row.addProperty("orderAmount", price + 50)
            row.add("passengers", com.google.gson.JsonArray().apply { add(passenger) })
        }
        return row.get("id").asInt
    }

    /** The launcher, the Me tab's ticket orders, the detail of the order shown as [route]. */
    private fun detailFromMe(route: String): FlightOrderDetailsActivity {
        val main = FromHome.main()
        AppDriver.tap(main.window.decorView, "我")
        main.findViewById<View>(R.id.order_ticket).performClick()
        val orders = FromHome.start(main, MyOrderActivity::class.java)
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), route).isNotEmpty() })
        AppDriver.tap(ShopOrderTest.page(orders), route)
        val detail = FromHome.start(orders, FlightOrderDetailsActivity::class.java)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(detail.window.decorView).contains("已出票") })
        return detail
    }

    /** Picks the reason [text] in the reason sheet that shows and confirms it. */
    private fun pickReason(text: String) {
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("reasons: $sheet", sheet is SelectRefundReasonDialog && sheet.isShowing)
        assertTrue(AppDriver.waitFor { AppDriver.viewWithText(sheet.window!!.decorView, text) != null })
        AppDriver.tap(sheet.window!!.decorView, text)
        sheet.findViewById<View>(R.id.tv_sure).performClick()
    }

    /** O13 up to the fee's payment: the order of HU7281 (1450) changed to the next day for the voluntary change fee. */
    private fun changeToTheNextDay(id: Int): ChangeFlightPayActivity {
        val detail = detailFromMe("北京——三亚")
        AppDriver.tap(detail.window.decorView, "改签")
        // the date picker: a day is tapped in its calendar
        var calendar: CalendarView? = null
        assertTrue("date picker", AppDriver.waitFor {
            val picker = detail.supportFragmentManager.findFragmentByTag("TimePicker") as? DialogFragment
            calendar = picker?.view?.let { calendarIn(it) }
            calendar != null
        })
        val next = LocalDate.now().plusDays(4)
        calendar!!.calendarAdapter.onDayClick(CalendarDay(next.year, next.monthValue - 1, next.dayOfMonth))
        assertTrue("change reasons", AppDriver.waitFor { ShadowDialog.getLatestDialog() is SelectRefundReasonDialog })
        pickReason("我要改变行程计划")
        val change = FromHome.start(detail, ChangeFlightActivity::class.java)
        // one candidate: HU7281 that day, for 5% of the fare
        val root = change.window.decorView
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(root).contains("¥72") })
        AppDriver.tap(root, "海南航空HU7281 | 波音787")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var pay: Intent? = null
        assertTrue("change applied", AppDriver.waitFor { shadowOf(change).nextStartedActivity?.also { pay = it } != null })
        assertEquals(ChangeFlightPayActivity::class.java.name, pay!!.component?.className)
        val changed = synchronized(backend.state) { backend.state.find("flightOrders", "id", pay!!.getStringExtra("orderId"))!!.deepCopy() }
        assertEquals(id, changed.get("sourceOrderId").asInt)
        assertEquals(next.toString(), changed.get("depDate").asString)
        assertEquals(72, changed.get("orderChangeAmount").asInt)
        assertEquals(0, changed.get("orderStatus").asInt)
        assertEquals(30, status(id))
        return Robolectric.buildActivity(ChangeFlightPayActivity::class.java, pay).setup().get()
    }

    private fun calendarIn(root: View): CalendarView? {
        if (root is CalendarView) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) calendarIn(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun balance(): Double = synchronized(backend.state) { backend.state.find("users", "id", "1")!!.get("balance").asDouble }

    /** O13: the detail's "改签", a date, a voluntary reason, the day's flight with its fee; the change order waits for the fee. */
    @Test
    fun o13ChangesATicketToAnotherDay() {
        val id = ticketed("HU7281", "北京", "三亚", "PEK", "SYX", 1450, 3)
        val pay = changeToTheNextDay(id)
        val root = pay.window.decorView
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(root).contains("¥72") })
    }

    /** O14: the change fee paid from the wallet with the payment password: the new ticket is out, the old order closed. */
    @Test
    fun o14PaysTheChangeFeeFromTheWallet() {
        val id = ticketed("HU7281", "北京", "三亚", "PEK", "SYX", 1450, 3)
        val before = balance()
        val pay = changeToTheNextDay(id)
        val changeId = pay.intent.getStringExtra("orderId")!!.toInt()
        assertTrue(AppDriver.waitFor { pay.findViewById<View>(R.id.balance_layout).isShown &&
            AppDriver.visibleTexts(pay.window.decorView).contains("¥72") })
        // the new flight and every pay option are on the screen, none cut off by the page
        for (id in listOf(R.id.tv_new_time, R.id.balance_layout, R.id.weixin_layout, R.id.zhifubao_layout))
            assertTrue(pay.findViewById<View>(id).getGlobalVisibleRect(android.graphics.Rect()))
        pay.findViewById<View>(R.id.balance_layout).performClick()
        assertTrue("password sheet", AppDriver.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog })
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_password).setText("123456")
        assertTrue("paid", AppDriver.waitFor { pay.isFinishing })
        assertEquals(30, status(changeId))
        assertEquals(40, status(id))
        assertEquals(before - 72, balance(), 0.001)
    }

    /** The detail's "退票" of the order shown as [route], its reason sheet open. */
    private fun refundReasons(route: String): ApplyRefundActivity {
        val detail = detailFromMe(route)
        AppDriver.tap(detail.window.decorView, "退票")
        val refund = FromHome.start(detail, ApplyRefundActivity::class.java)
        // the reasons come with the backend's answer; until then the order can't be refunded
        assertTrue("refund reasons", AppDriver.waitFor {
            refund.findViewById<View>(R.id.select_reason_layout).performClick()
            ShadowDialog.getLatestDialog() is SelectRefundReasonDialog
        })
        return refund
    }

    /** O15: a reason that needs a proof (a full refund) asks for it, and without one the refund is refused. */
    @Test
    fun o15RefusesARefundWithoutTheProofItsReasonNeeds() {
        val id = ticketed("3U8886", "成都", "北京", "CTU", "PEK", 1120, 6)
        val before = balance()
        val refund = refundReasons("成都——北京")
        pickReason("身体原因且不适宜乘机")
        assertTrue(refund.findViewById<View>(R.id.refund_explain_layout).isShown)
        assertEquals("\uffe51170", refund.findViewById<TextView>(R.id.tv_refund_amount).text.toString())
        refund.findViewById<View>(R.id.tv_sure_refund).performClick()
        assertTrue(AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "请上传证明材料" })
        assertFalse(refund.isFinishing)
        assertEquals(30, status(id))
        assertEquals(before, balance(), 0.001)
    }

    /** O15: the detail's "退票", a voluntary reason with its refund (fare and taxes less 10%), the refund applied:
     *  the amount back in the wallet and the order closed. */
    @Test
    fun o15RefundsATicket() {
        val id = ticketed("3U8886", "成都", "北京", "CTU", "PEK", 1120, 5)
        val before = balance()
        val refund = refundReasons("成都——北京")
        pickReason("我要改变行程计划、我不想飞了")
        assertEquals("￥1058", refund.findViewById<TextView>(R.id.tv_refund_amount).text.toString())
        refund.findViewById<View>(R.id.tv_sure_refund).performClick()
        assertTrue("refunded", AppDriver.waitFor { refund.isFinishing })
        assertEquals(40, status(id))
        assertEquals(before + 1058, balance(), 0.001)
    }

    @Test
    fun o9ListsFlightOrders() {
        flightOrder(0, "MU5401", "上海")
        val orders = flightOrders()
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "北京——上海").isNotEmpty() })
        val unpaid = ShopOrderTest.row(ShopOrderTest.page(orders), "上海——成都")
        assertTrue(unpaid.toString(), unpaid.containsAll(listOf("待付款", "去支付", "取消订单", "MU5401/虹桥国际机场出发", "¥1260")))
        assertTrue(ShopOrderTest.row(ShopOrderTest.page(orders), "北京——上海").contains("已出票"))
        ShopOrderTest.tab(orders, "已出票")
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "北京——上海").isNotEmpty() })
        assertTrue(ShopOrderTest.row(ShopOrderTest.page(orders), "上海——成都").isEmpty())
    }

    @Test
    fun o11CancelsAnUnpaidFlightOrder() {
        val id = flightOrder(0, "MU5402", "杭州").get("id").asInt
        val orders = flightOrders()
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "杭州——成都").isNotEmpty() })
        ShopOrderTest.act(orders, ShopOrderTest.page(orders), "杭州——成都", "取消订单")
        assertTrue(AppDriver.waitFor { status(id) == 50 })
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "杭州——成都").containsAll(listOf("已取消", "删除订单")) })
        assertFalse(ShopOrderTest.row(ShopOrderTest.page(orders), "杭州——成都").contains("去支付"))
    }

    @Test
    fun o12DeletesAClosedFlightOrder() {
        val id = flightOrder(50, "MU5403", "南京").get("id").asInt
        val orders = flightOrders()
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "南京——成都").isNotEmpty() })
        ShopOrderTest.act(orders, ShopOrderTest.page(orders), "南京——成都", "删除订单")
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "南京——成都").isEmpty() })
        assertNull(status(id))
    }

    @Test
    fun o10ShowsAFlightOrdersDetail() {
        val orders = flightOrders()
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "北京——上海").isNotEmpty() })
        AppDriver.tap(ShopOrderTest.page(orders), "北京——上海")
        val next = shadowOf(orders).nextStartedActivity
        assertEquals(FlightOrderDetailsActivity::class.java.name, next.component?.className)
        val root = Robolectric.buildActivity(FlightOrderDetailsActivity::class.java, next).setup().get().window.decorView
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(root).contains("2025-03-20 北京—上海") })
        val texts = AppDriver.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("已出票", "首都国际机场", "虹桥国际机场", "¥1030", "王一", "改签", "退票")))
    }
}
