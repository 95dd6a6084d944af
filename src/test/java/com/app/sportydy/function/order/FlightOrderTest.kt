package com.app.sportydy.function.order

import android.app.Activity
import android.content.Intent
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.function.order.activity.FlightOrderDetailsActivity
import com.app.sportydy.function.order.activity.MyOrderActivity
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

/** Jobs O9-O12: the flight orders of the Me tab, an order's detail, cancelling an unpaid one and deleting a closed one. */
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

    @Before fun logIn() = ShopOrderTest.login(backend)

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
