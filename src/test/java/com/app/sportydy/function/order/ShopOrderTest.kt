/*
 * Besides its own tests of shop orders, the companion object holds the helpers that HotelOrderTest
 * and FlightOrderTest call: login, the shown page of "my orders", a list row's texts, the status
 * tabs and act. Each test seeds rows into backend.state inside synchronized(backend.state) and
 * logs a user in by writing the session token into the app's prefs. It then builds the screen with
 * Robolectric from an Intent and waits for its texts before acting. Actions that ask a question
 * are confirmed through the latest AlertDialog's positive button, and the result is checked both
 * on the screen and in the backend row's orderStatus. Screens a tap starts are rebuilt from the
 * Intent on the starting activity's shadow.
 */
package com.app.sportydy.function.order

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.order.activity.ApplyShopRefundActivity
import com.app.sportydy.function.order.activity.ExpressInfoActivity
import com.app.sportydy.function.order.activity.MyOrderActivity
import com.app.sportydy.function.order.activity.ShopOrderDetailActivity
import com.app.sportydy.function.order.activity.ShopRefundDetailActivity
import com.app.sportydy.function.order.fragment.ShopOrderFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.miteria.common.adapter.FragmentLazyPagerAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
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
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs O1-O8: the shop order list of the Me tab, an order's detail, cancelling, deleting and confirming it, its
 *  shipment, and applying for, following up and withdrawing a refund. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen: every row of the lists is laid out
class ShopOrderTest {

    companion object {
        /**
         * Set by startBackend before this class's tests; the companion helpers take their backend
         * as a parameter, so other test classes pass their own.
         */
        lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /** Logs the user in as the login screens do: a session of the backend, its token and id in the app's prefs. */
        fun login(backend: Backend, userId: Int = 1) {
            // The user row is looked up by id and handed to the state's login, whose return value
            // is kept as the token.
            val token = synchronized(backend.state) { backend.state.login(backend.state.find("users", "id", "$userId")) }
            // commit writes the prefs synchronously, so an activity built right after the call
            // already sees isLogin, USER_ID and USER_TOKEN.
            RuntimeEnvironment.getApplication().getSharedPreferences("SPORT_SOURCE", Context.MODE_PRIVATE)
                .edit().putBoolean("isLogin", true).putInt("USER_ID", userId).putString("USER_TOKEN", token).commit()
        }

        /** A shop order of user 1 as checkout makes it, of one goods line. */
        fun order(backend: Backend, status: Int, goodsId: Int, productId: Int, price: Double, userId: Int = 1): JsonObject {
            // orderSn is unique per call through System.nanoTime and addTime is the current time;
            // the single goods line costs price, and freightPrice adds 10.0, which the detail and
            // refund screens add to it.
            val row = JsonParser.parseString("""{"userId": $userId, "orderSn": "T${System.nanoTime()}", "orderStatus": $status,
                "brandId": 201, "orderGoodsType": "1", "category1Id": 1004, "freightPrice": 10.0, "addressId": 1,
                "addTime": "${LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))}",
                "goods": [{"goodsId": $goodsId, "productId": $productId, "number": 1, "price": $price}]}""").asJsonObject
            return synchronized(backend.state) { backend.state.insert("shopOrders", row) }
        }

        /**
         * Null once no row has the id, which o4 takes as proof that the order was deleted.
         */
        fun status(backend: Backend, id: Int): Int? = synchronized(backend.state) {
            backend.state.find("shopOrders", "id", id.toString())?.get("orderStatus")?.asInt
        }

        /** Opens the order's detail screen with the Intent the order list builds. */
        fun detail(id: Int): Activity = Robolectric.buildActivity(ShopOrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity::class.java).putExtra("orderId", id))
            .setup().get()

        /** The shown page of the status tabs of "my orders". */
        fun page(orders: Activity): View = pageFragment(orders).requireView()

        /**
         * Asks the pager's adapter for the fragment at the pager's current position; the cast
         * fails if the pager holds another adapter type.
         */
        fun pageFragment(orders: Activity): Fragment {
            val pager = orders.findViewById<ViewPager>(R.id.pager_order)
            return (pager.adapter as FragmentLazyPagerAdapter).getItem(pager.currentItem)
        }

        /** Switches "my orders" to the status tab [title]. */
        fun tab(orders: Activity, title: String) = AppDriver.tap(orders.findViewById(R.id.tab_order), title)

        /** The texts of the list row that shows [text] (in the shown page). */
        fun row(page: View, text: String): List<String> = rowView(page, text)?.let { AppDriver.visibleTexts(it) } ?: emptyList()

        /**
         * Climbs from the view showing text up through its parents until it reaches one that sits
         * directly in a RecyclerView, the item view of that row. It returns null if no view shows
         * text or no parent is a RecyclerView.
         */
        private fun rowView(page: View, text: String): View? {
            var v: View? = AppDriver.viewWithText(page, text)
            while (v != null && v.parent !is RecyclerView) v = v.parent as? View
            return v
        }

        /** Taps the action [name] of the list row that shows [text] and agrees to the question it asks. */
        fun act(activity: Activity, page: View, text: String, name: String) {
            // A missing row fails with an AssertionError naming the text rather than with a null
            // pointer.
            AppDriver.tap(rowView(page, text) ?: throw AssertionError("no row \"$text\""), name)
            agree()
        }

        /**
         * The tap must have opened an AlertDialog, or the cast fails; clicking its positive button
         * agrees to the question.
         */
        private fun agree() =
            (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        /** Taps the action button [name] of the shown screen and agrees to the question it asks. */
        fun act(activity: Activity, name: String) {
            // The action is found by its text anywhere on the screen.
            AppDriver.tap(activity.window.decorView, name)
            agree()
        }
    }

    @Before fun logIn() = login(backend)

    @Test
    fun o1ListsShopOrdersOfTheShoppingTab() {
        // The order starts with goods 103, and a second line, goods 102, is appended to its goods
        // array under the same lock.
        val two = order(backend, 301, 103, 10301, 89.0).getAsJsonArray("goods")
        synchronized(backend.state) { two.add(JsonParser.parseString("""{"goodsId": 102, "productId": 10201, "number": 1, "price": 119.0}""")) }
        // showPosition 4 opens the shopping tabs, where the hotel and flight tests pass 5 and 6.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyOrderActivity::class.java).putExtra("showPosition", 4)
        val orders = Robolectric.buildActivity(MyOrderActivity::class.java, intent).setup().get()
        val root = orders.window.decorView
        assertTrue(AppDriver.visibleTexts(root).toString(), AppDriver.waitFor { AppDriver.visibleTexts(root).containsAll(listOf("疾风竞速跑鞋", "绿茵训练足球")) })
        val texts = AppDriver.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("已发货", "已完成", "确认完成", "删除订单")))
        assertFalse("the match order is not a shopping one", texts.contains("城市半程马拉松"))
        assertFalse("a line between an order's goods, no word", texts.contains("分割线"))
        AppDriver.tap(root, "疾风竞速跑鞋")
        val next = shadowOf(orders).nextStartedActivity
        assertEquals(ShopOrderDetailActivity::class.java.name, next.component?.className)
        val shown = synchronized(backend.state) { backend.state.find("shopOrders", "id", next.getIntExtra("orderId", 0).toString()) }
        // The tapped "疾风竞速跑鞋" row is expected to open an order whose first goods line is 101, so
        // it is not the order created above, whose first line is 103.
        assertEquals(101, shown.getAsJsonArray("goods")[0].asJsonObject.get("goodsId").asInt)
    }

    /** The list pages by 10: a later page is appended to the list, a refresh starts again from page 1. */
    @Test
    fun o1PagesAppendAndRefreshReplaces() {
        // Twelve orders of user 2 fill a first page of 10 and leave 2 for the second; the login
        // that follows replaces the login of user 1 made by logIn.
        repeat(12) { order(backend, 301, 102, 10201, 119.0, userId = 2) }
        login(backend, 2)
        val orders = Robolectric.buildActivity(MyOrderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyOrderActivity::class.java).putExtra("showPosition", 4)).setup().get()
        // The count is read through page(orders) on each call, so it follows whatever adapter is
        // currently set.
        val list = { page(orders).findViewById<RecyclerView>(R.id.base_recycler).adapter!!.itemCount }
        // each order is three rows: the brand, its goods line and its actions
        assertTrue(AppDriver.waitFor { list() == 30 })
        val fragment = pageFragment(orders) as ShopOrderFragment
        val refresh = page(orders).findViewById<SmartRefreshLayout>(R.id.base_refresh)
        // Calling onLoadMore directly fetches the second page: its 2 orders add 2 × 3 = 6 rows to
        // the first page's 10 × 3 = 30, giving 36.
        fragment.onLoadMore(refresh)
        assertTrue(AppDriver.waitFor { list() == 36 })
        // onRefresh reloads from page 1 and replaces the list, so the count falls back to 30.
        fragment.onRefresh(refresh)
        assertTrue(AppDriver.waitFor { list() == 30 })
    }

    @Test
    fun o2ShowsAnOrdersDetail() {
        val id = order(backend, 302, 101, 10101, 399.0).get("id").asInt
        val root = detail(id).window.decorView
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(root).contains("疾风竞速跑鞋") })
        val texts = AppDriver.visibleTexts(root)
        // ¥409 is the goods price 399 plus the order's freightPrice of 10.
        assertTrue(texts.toString(), texts.containsAll(listOf("已发货", "¥399", "¥409", "王一", "确认完成", "申请退款")))
    }

    @Test
    fun o2SellerAndServiceRowsDialTheirOwnNumbers() {
        val screen = detail(order(backend, 302, 101, 10101, 399.0).get("id").asInt)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("疾风竞速跑鞋") })
        // The permission is granted first, so the rows' clicks lead to a dial Intent that
        // AppDriver.nextDial reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE")
        // Each click is followed at once by reading the dial, so each number belongs to the row
        // just clicked.
        fun dial(row: Int): String? {
            screen.findViewById<View>(row).performClick()
            return AppDriver.nextDial()?.dataString
        }
        assertEquals("tel:0571-88000201", dial(R.id.layout_seller))
        assertEquals("tel:400-000-0000", dial(R.id.layout_service))
    }

    @Test
    fun o3CancelsAnUnpaidOrder() {
        val id = order(backend, 101, 103, 10301, 89.0).get("id").asInt
        val screen = detail(id)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("取消订单") })
        act(screen, "取消订单")
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("已取消") })
        // The order seeded with status 101 is at 401 after cancelling.
        assertEquals(401, status(backend, id))
    }

    @Test
    fun o4DeletesACompletedOrder() {
        val id = order(backend, 301, 102, 10201, 119.0).get("id").asInt
        val screen = detail(id)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("删除订单") })
        act(screen, "删除订单")
        // Deleting closes the detail screen, and the row is gone from shopOrders.
        assertTrue(AppDriver.waitFor { screen.isFinishing })
        assertNull(status(backend, id))
    }

    @Test
    fun o5ConfirmsReceipt() {
        val id = order(backend, 302, 101, 10102, 399.0).get("id").asInt
        val screen = detail(id)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("确认完成") })
        act(screen, "确认完成")
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("已完成") })
        // Confirming moves the order from 302 to 301.
        assertEquals(301, status(backend, id))
    }

    @Test
    fun o6TracksTheShipment() {
        // Uses order 1, which this test does not seed, so its shipment texts must come from the
        // backend's own data.
        val screen = detail(1)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("下单成功，商家确已发货") })
        screen.findViewById<View>(R.id.bt_logistics_details).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ExpressInfoActivity::class.java.name, next.component?.className)
        val root = Robolectric.buildActivity(ExpressInfoActivity::class.java, next).setup().get().window.decorView
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(root).contains("快递公司：顺丰速运") })
        val texts = AppDriver.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("运单号：SF1000000001", "【北京】快件已到达朝阳营业点，正在派送")))
        // Comparing indexes in the visible texts checks that the newer event is listed above the
        // older one.
        assertTrue("newest first", texts.indexOf("【北京】快件已到达朝阳营业点，正在派送") < texts.indexOf("【北京】快件已由顺丰速运揽收"))
    }

    @Test
    fun o7AppliesForARefund() {
        val id = order(backend, 201, 103, 10302, 89.0).get("id").asInt
        val screen = detail(id)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("申请退款") })
        AppDriver.tap(screen.window.decorView, "申请退款")
        val apply = Robolectric.buildActivity(ApplyShopRefundActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // ¥99.00 is the goods price 89 plus freightPrice 10.
        assertTrue(AppDriver.visibleTexts(apply.window.decorView).contains("¥99.00"))
        apply.findViewById<EditText>(R.id.et_explain_content).setText("尺码不合适")
        apply.findViewById<View>(R.id.tv_sure_refund).performClick()
        assertTrue(AppDriver.waitFor { apply.isFinishing })
        // The applied refund leaves the order at 501, and the detail, still open, shows "退款中".
        assertEquals(501, status(backend, id))
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("退款中") })
    }

    @Test
    fun o8WithdrawsARefund() {
        val id = order(backend, 501, 101, 10101, 399.0).get("id").asInt
        synchronized(backend.state) {
            // The refund row records orderStatusBefore 302 for the order seeded at 501;
            // withdrawing the refund is expected to put the order back to that status.
            backend.state.insert("shopRefunds", JsonParser.parseString("""{"orderId": $id, "refundSn": "R$id", "addTime": "2025-03-06 10:00:00",
                "refundReason": "不想要了", "refundApplyAmount": "409.00", "status": 0, "orderStatusBefore": 302, "messages": []}""").asJsonObject)
        }
        val screen = detail(id)
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("退款中") })
        screen.findViewById<View>(R.id.bt_refund_details).performClick()
        val refund = Robolectric.buildActivity(ShopRefundDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val texts = AppDriver.visibleTexts(refund.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("审核中", "退款原因：不想要了", "¥409.00")))
        // Withdrawing closes the refund screen; the order returns to 302 and the detail again
        // offers "确认完成".
        refund.findViewById<View>(R.id.tv_operation_cancel).performClick()
        assertTrue(AppDriver.waitFor { refund.isFinishing })
        assertEquals(302, status(backend, id))
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(screen.window.decorView).contains("确认完成") })
    }
}
