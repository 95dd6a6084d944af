/*
 * Seeds hotel bookings of user 1 straight into the backend's shared state and opens the hotel tabs
 * of "my orders" or a booking's detail as Robolectric activities. It acts on them through the list
 * helpers of ShopOrderTest and checks both the screens' texts and the backend rows. Every read or
 * write of backend.state happens inside synchronized(backend.state), the lock the other order
 * tests use as well. A booking is found again by its orderNo, which is unique per call, and status
 * reads its status back, or null once the row is gone. Robolectric does not run the activities a
 * tap starts, so the test builds each one from the Intent taken off the starting activity's
 * shadow.
 */
package com.app.sportydy.function.order

import android.app.Activity
import android.content.Intent
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.order.activity.HotelOrderDetailsActivity
import com.app.sportydy.function.order.activity.HotelRefundDetailActivity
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

/** Jobs O16-O20: the hotel orders of the Me tab, an order's detail, cancelling an unpaid or a paid one and deleting a
 *  closed one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen: every row of the lists is laid out
class HotelOrderTest {

    companion object {
        /**
         * Set once per class by startBackend; the helpers below throw if they are used before it.
         */
        lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /** A booking of user 1 as the hotel booking makes it (status 0 unpaid, 1 paid, 2 cancelled). */
        fun booking(status: Int, room: String): JsonObject {
            // orderNo takes System.nanoTime so every call gets its own number; check-in 05-01 and
            // check-out 05-03 give the two nights the list shows as "2晚/1间", with numOfRooms 1.
            val row = JsonParser.parseString("""{"orderNo": "H${System.nanoTime()}", "userId": 1, "status": $status,
                "hotelId": 701, "hotelName": "北京国贸体育酒店", "hotelAddress": "北京市朝阳区建国门外大街1号",
                "hotelImageUrl": "{base}img/hotel-701.png", "roomId": 7011, "roomName": "$room", "roomBreakfastType": 2,
                "checkInDate": "2099-05-01", "checkOutDate": "2099-05-03", "numOfRooms": 1, "orderPrice": 1360.0,
                "contactName": "王一", "contactPhone": "13800000001", "createTime": "2099-04-01 10:00:00"}""").asJsonObject
            // The row that insert returns is handed back, so callers can read its orderNo.
            return synchronized(backend.state) { backend.state.insert("hotelOrders", row) }
        }

        /**
         * Null when no row has that orderNo, which o20 takes as proof that the booking was
         * deleted.
         */
        fun status(orderNo: String): Int? = synchronized(backend.state) {
            backend.state.find("hotelOrders", "orderNo", orderNo)?.get("status")?.asInt
        }

        /** The hotel tabs of "my orders", as the Me tab's hotel icon opens them. */
        fun hotelOrders(): Activity = Robolectric.buildActivity(MyOrderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyOrderActivity::class.java).putExtra("showPosition", 5))
            .setup().get()
    }

    /**
     * Runs before each test: bookings belong to userId 1, so user 1 must be the one logged in.
     */
    @Before fun logIn() = ShopOrderTest.login(backend)

    @Test
    fun o16ListsHotelOrders() {
        booking(0, "待付房A")
        booking(1, "已付房B")
        val orders = hotelOrders()
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "已付房B").isNotEmpty() })
        val unpaid = ShopOrderTest.row(ShopOrderTest.page(orders), "待付房A")
        // orderPrice 1360.0 is expected as "¥1360", with no decimals.
        assertTrue(unpaid.toString(), unpaid.containsAll(listOf("待付款", "取消订单", "去支付", "05-01至05-03  2晚/1间", "¥1360")))
        val paid = ShopOrderTest.row(ShopOrderTest.page(orders), "已付房B")
        assertTrue(paid.toString(), paid.containsAll(listOf("已确认", "再次预定")))
        // On the tab "已确认" only the paid booking is listed, so the unpaid row's texts come back
        // empty.
        ShopOrderTest.tab(orders, "已确认")
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "已付房B").isNotEmpty() })
        assertTrue(ShopOrderTest.row(ShopOrderTest.page(orders), "待付房A").isEmpty())
    }

    @Test
    fun o18CancelsAnUnpaidBooking() {
        val orderNo = booking(0, "取消房C").get("orderNo").asString
        val orders = hotelOrders()
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "取消房C").isNotEmpty() })
        ShopOrderTest.act(orders, ShopOrderTest.page(orders), "取消房C", "取消订单")
        // Cancelling an unpaid booking sets status 2, the value booking's doc gives for cancelled.
        assertTrue(AppDriver.waitFor { status(orderNo) == 2 })
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "取消房C").containsAll(listOf("已取消", "删除订单")) })
        assertFalse(ShopOrderTest.row(ShopOrderTest.page(orders), "取消房C").contains("去支付"))
    }

    @Test
    fun o20DeletesAClosedBooking() {
        val orderNo = booking(2, "删除房D").get("orderNo").asString
        val orders = hotelOrders()
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "删除房D").isNotEmpty() })
        ShopOrderTest.act(orders, ShopOrderTest.page(orders), "删除房D", "删除订单")
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "删除房D").isEmpty() })
        assertNull(status(orderNo))
    }

    @Test
    fun o17ShowsABookingsDetail() {
        val orderNo = booking(1, "详情房E").get("orderNo").asString
        val orders = hotelOrders()
        assertTrue(AppDriver.waitFor { ShopOrderTest.row(ShopOrderTest.page(orders), "详情房E").isNotEmpty() })
        AppDriver.tap(ShopOrderTest.page(orders), "详情房E")
        // nextStartedActivity takes the Intent the row's tap recorded, and the detail is built
        // from it.
        val next = shadowOf(orders).nextStartedActivity
        assertEquals(HotelOrderDetailsActivity::class.java.name, next.component?.className)
        val root = Robolectric.buildActivity(HotelOrderDetailsActivity::class.java, next).setup().get().window.decorView
        // The order number line shows only once the detail's data is in, so the other texts are
        // read after it.
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(root).contains("订单号：$orderNo") })
        val texts = AppDriver.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("已确认", "北京国贸体育酒店", "详情房E", "含早餐",
            "2099-05-01至2099-05-03  2晚/1间", "联系人：王一", "订单金额：¥1360")))
    }

    @Test
    fun o19CancelsAPaidBooking() {
        val orderNo = booking(1, "退订房F").get("orderNo").asString
        val balance = synchronized(backend.state) { backend.state.find("users", "id", "1").get("balance").asDouble }
        // The detail is reached through the extra "order_id", which carries the orderNo string and
        // not the row id.
        val detail = Robolectric.buildActivity(HotelOrderDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HotelOrderDetailsActivity::class.java).putExtra("order_id", orderNo))
            .setup().get()
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(detail.window.decorView).contains("退订房F") })
        detail.findViewById<android.view.View>(R.id.tv_refund_order).performClick()
        // peekNextStartedActivity leaves the Intent in place, so nextStartedActivity on the next
        // line still returns it.
        assertTrue(AppDriver.waitFor { shadowOf(detail).peekNextStartedActivity() != null })
        val cancel = Robolectric.buildActivity(HotelRefundDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val root = cancel.window.decorView
        assertTrue(AppDriver.visibleTexts(root).containsAll(listOf("北京国贸体育酒店", "¥1360")))
        // the explanation box waits for the reason "其他"
        assertFalse(cancel.findViewById<android.view.View>(R.id.et_explain_content).isShown)
        AppDriver.tap(root, "行程有变，不需要了")
        cancel.findViewById<android.view.View>(R.id.cancel_order).performClick()
        assertTrue(AppDriver.waitFor { cancel.isFinishing })
        // Once the cancel screen finishes, the row's status is 3 and user 1's balance has grown by
        // the full orderPrice, 1360, to within 0.001.
        assertEquals(3, status(orderNo))
        assertEquals(balance + 1360, synchronized(backend.state) { backend.state.find("users", "id", "1").get("balance").asDouble }, 0.001)
        // The detail screen stays open underneath and is expected to show the refunded state and
        // the delete action afterwards.
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(detail.window.decorView).containsAll(listOf("已退款", "删除订单")) })
    }
}
