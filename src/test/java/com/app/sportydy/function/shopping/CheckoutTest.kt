/*
 * Drives checkout end to end through Robolectric screens against the stub backend: the cart tab's
 * buy button opens the order form, where a coupon dialog, the address list, the address editor and
 * the region picker can change it, then submit opens the pay screen, and the wallet password leads
 * to the pay-completed screen. Each test first reseeds the backend tables and resets the cart
 * singleton, so every run starts from the seed. The helpers chain in one order: open the form,
 * optionally visit the address list, then submit. Assertions read the backend's tables directly
 * rather than only the screens.
 */
package com.app.sportydy.function.shopping

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.custom.view.password.PasswordEditText
import com.app.sportydy.function.order.activity.PayCompletedActivity
import com.app.sportydy.function.shopping.activity.AddressEditActivity
import com.app.sportydy.function.shopping.activity.AddressListActivity
import com.app.sportydy.function.shopping.activity.CityChooseActivity
import com.app.sportydy.function.shopping.activity.MallClassifyActivity
import com.app.sportydy.function.shopping.activity.ProductDetailActivity
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.shopping.activity.OrderOperationActivity
import com.app.sportydy.function.shopping.activity.ShopPayActivity
import com.app.sportydy.function.shopping.fragment.CouponDialogFragment
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.google.gson.JsonObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs P13, P14 and P15: checking out the cart's checked rows (the shoe, 369, and the ball, 119, at member prices) and
 *  paying the orders from the wallet (user 1 has 500 and payment password 123456). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CheckoutTest {

    /**
     * One backend serves all tests in the class; it is started before any activity so the app
     * reads its address.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Runs before each test, so rows that an earlier test created or deleted are put back first.
     */
    @Before fun start() {
        ShopDriver.reseed(backend)
        // The app's cart singleton is reset along with the backend tables, so cart state held in
        // the app does not carry over between tests.
        CartInstance.getInstanceLazy().reset()
    }

    /** Cart "结算" opens the order form, filled from the backend's checkout and default address. */
    private fun openOrderForm(): OrderOperationActivity = openOrderFormController().get()

    /**
     * Returns the controller rather than the activity so callers can pause and resume the form
     * around the address list, as Android would.
     */
    private fun openOrderFormController(): ActivityController<OrderOperationActivity> {
        val main = ShopDriver.openCartTab(backend, "13800000001")
        main.findViewById<View>(R.id.bt_buy).performClick()
        val intent: Intent? = shadowOf(main).nextStartedActivity
        assertEquals(OrderOperationActivity::class.java.name, intent?.component?.className)
        val controller = Robolectric.buildActivity(OrderOperationActivity::class.java, intent).setup()
        // The total 488 is the checked shoe (369) plus the ball (119); the wait ends once both it
        // and the default address are shown.
        assertTrue("order form filled", AppDriver.waitFor {
            AppDriver.visibleTexts(controller.get().window.decorView).containsAll(listOf("¥488", "北京市朝阳区建国路88号1单元101"))
        })
        return controller
    }

    /** Submits the form; the orders go to the pay screen, which is returned. */
    /** The address list opened from the order form's address card (the form paused behind it), once [shown] are listed. */
    private fun addressList(controller: ActivityController<OrderOperationActivity>, vararg shown: String): AddressListActivity {
        // The form is paused once the list is started, as happens when a covering activity opens,
        // and is resumed by the caller after the pick.
        val form = controller.get()
        form.findViewById<View>(R.id.address_edit_layout).performClick()
        controller.pause()
        val list = next(form, AddressListActivity::class.java)
        assertTrue("addresses listed", AppDriver.waitFor {
            AppDriver.visibleTexts(list.window.decorView).containsAll(shown.toList())
        })
        return list
    }

    /**
     * Returns the built pay screen so the caller can continue with payment.
     */
    private fun submit(form: OrderOperationActivity): ShopPayActivity {
        // Drains intents started earlier, so the wait below only sees the one started by this
        // submit.
        while (shadowOf(form).nextStartedActivity != null) Unit
        form.findViewById<View>(R.id.bt_buy).performClick()
        var next: Intent? = null
        // The latest toast goes into the failure message, which shows any error the form reported
        // instead of starting the pay screen.
        assertTrue("pay screen started: ${ShadowToast.getTextOfLatestToast()}",
            AppDriver.waitFor { shadowOf(form).nextStartedActivity?.also { next = it } != null })
        assertEquals(ShopPayActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(ShopPayActivity::class.java, next).setup().get()
    }

    /**
     * Keeps user 1's orders whose addTime string sorts after the literal; the comparison is
     * lexical on the text, not a parsed time.
     */
    private fun orders(): List<JsonObject> =
        backend.state.table("shopOrders").filter { it.get("userId").asInt == 1 && it.get("addTime").asString > "2026" }

    /** P13: a coupon chosen for the shoe lowers the amount to pay; submitting creates one unpaid order per brand
     *  with the coupon used, and the cart rows are gone. */
    @Test
    fun checkOutWithCoupon() {
        val form = openOrderForm()
        // The coupon button is looked up inside the shoe's row, so the coupon applies to that row
        // only.
        ShopDriver.rowView(form.window.decorView, "疾风竞速跑鞋", R.id.tv_coupon).performClick()
        assertTrue("coupon dialog shown", AppDriver.waitFor {
            (form.supportFragmentManager.findFragmentByTag("coupon") as? CouponDialogFragment)?.dialog?.isShowing == true
        })
        val dialog = form.supportFragmentManager.findFragmentByTag("coupon") as CouponDialogFragment
        val sheet = dialog.dialog!!.window!!.decorView
        AppDriver.tap(sheet, "满300减50")
        sheet.findViewById<View>(R.id.tv_sure).performClick()
        // With the coupon, the discount shows as ¥50 and the amount to pay drops from 488 to 438.
        assertTrue("coupon applied", AppDriver.waitFor {
            AppDriver.visibleTexts(form.window.decorView).containsAll(listOf("¥50", "¥438"))
        })
        submit(form)
        val made = orders()
        // Two orders, one per brand, are both left with status 101, the unpaid state, and their
        // discounts add up to the coupon's 50.
        assertEquals(listOf(101, 101), made.map { it.get("orderStatus").asInt })
        assertEquals(50.0, made.sumOf { it.get("discountPrice").asDouble }, 0.001)
        assertEquals(1, backend.state.find("userCoupons", "id", "1").get("status").asInt)
        // Only the unchecked row's product stays in user 1's cart; the two checked rows were
        // turned into orders.
        assertEquals(listOf(10302), backend.state.table("carts").filter { it.get("userId").asInt == 1 }
            .map { it.get("productId").asInt })
    }

    /** P14: from the address card the user adds an address (region picked in three steps) on the address list and
     *  picks it there; the order is sent to it. */
    @Test
    fun addAndChooseDeliveryAddress() {
        val controller = openOrderFormController()
        val form = controller.get()
        val list = addressList(controller, "北京市朝阳区建国路88号1单元101", "上海市徐汇区漕溪北路18号")

        list.findViewById<View>(R.id.add_layout).performClick()
        val edit = next(list, AddressEditActivity::class.java)
        edit.findViewById<EditText>(R.id.et_name).setText("李四")
        edit.findViewById<EditText>(R.id.et_mobile_num).setText("13600000006")
        edit.findViewById<View>(R.id.region_layout).performClick()
        val regions = next(edit, CityChooseActivity::class.java)
        // Each pair gives the name to tap and the exact list expected before tapping: provinces,
        // then cities, then districts.
        val steps = listOf("上海市" to listOf("北京市", "上海市"), "上海市" to listOf("上海市"), "徐汇区" to listOf("徐汇区"))
        for ((name, shown) in steps) {
            val rows = regions.findViewById<RecyclerView>(R.id.recycler_region)
            assertTrue("regions $shown listed", AppDriver.waitFor { AppDriver.visibleTexts(rows) == shown })
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.text).text == name }.performClick()
            // The wait never succeeds; it only lets 300 ms pass so the next level loads before the
            // loop checks it.
            AppDriver.waitFor(300) { false }
        }
        // The third tap completes the region, so the picker finishes itself.
        assertTrue(regions.isFinishing)
        edit.findViewById<EditText>(R.id.et_user_address).setText("衡山路1号")
        edit.findViewById<View>(R.id.tv_save).performClick()
        // Saving finishes the editor only on success; otherwise the toast text explains the
        // failure.
        assertTrue("address saved: ${ShadowToast.getTextOfLatestToast()}", AppDriver.waitFor { edit.isFinishing })
        assertTrue("list reloaded", AppDriver.waitFor {
            AppDriver.visibleTexts(list.window.decorView).contains("上海市徐汇区衡山路1号")
        })
        // Tapping an address on the list picks it and closes the list.
        AppDriver.tap(list.window.decorView, "上海市徐汇区衡山路1号")
        assertTrue(list.isFinishing)

        // Resuming the form is what makes it show the picked address.
        controller.resume()
        assertTrue("picked address shown", AppDriver.visibleTexts(form.window.decorView).contains("上海市徐汇区衡山路1号"))
        submit(form)
        val added = backend.state.find("addresses", "tel", "13600000006")
        // The new address is looked up by its phone number, and both orders must point to its id.
        assertEquals(listOf(added.get("id").asInt, added.get("id").asInt), orders().map { it.get("addressId").asInt })
    }

    /** P13 + P14: a coupon chosen after another address was picked on the address list keeps that address; the
     *  order is sent to it. */
    @Test
    fun couponKeepsPickedAddress() {
        val controller = openOrderFormController()
        val form = controller.get()
        val list = addressList(controller, "上海市徐汇区漕溪北路18号")
        AppDriver.tap(list.window.decorView, "上海市徐汇区漕溪北路18号")
        controller.resume()
        ShopDriver.rowView(form.window.decorView, "疾风竞速跑鞋", R.id.tv_coupon).performClick()
        assertTrue("coupon dialog shown", AppDriver.waitFor {
            (form.supportFragmentManager.findFragmentByTag("coupon") as? CouponDialogFragment)?.dialog?.isShowing == true
        })
        val sheet = (form.supportFragmentManager.findFragmentByTag("coupon") as CouponDialogFragment).dialog!!.window!!.decorView
        AppDriver.tap(sheet, "满300减50")
        sheet.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue("coupon applied", AppDriver.waitFor { AppDriver.visibleTexts(form.window.decorView).contains("¥438") })
        // Waits a full second so that any late reload of the form after the coupon would have
        // replaced the picked address before the check.
        AppDriver.waitFor(1_000) { false }
        assertTrue("picked address kept", AppDriver.visibleTexts(form.window.decorView).contains("上海市徐汇区漕溪北路18号"))
        submit(form)
        // Both orders must keep the address picked on the list, not the default one.
        assertEquals(listOf(11, 11), orders().map { it.get("addressId").asInt })
    }

    /** Starts the activity that [from] started last, as Android would. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Takes the last intent the activity started and fails if it targets another screen.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** P15: paying from the wallet with the payment password marks the orders paid, takes 488 from the balance and
     *  opens the pay-completed screen, which recommends the mall's goods: a name opens its goods, the header the mall. */
    @Test
    fun payFromWallet() {
        val pay = submit(openOrderForm())
        val root = pay.window.decorView
        assertTrue("pay info shown", AppDriver.waitFor {
            // The pay screen shows the order total and the wallet balance, and the balance option
            // must be visible before it is tapped.
            AppDriver.visibleTexts(root).containsAll(listOf("¥488", "¥500.0")) && root.findViewById<View>(R.id.balance_layout).isShown
        })
        root.findViewById<View>(R.id.balance_layout).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Searches the sheet's view tree depth first and returns the first password field found.
        fun find(v: View): PasswordEditText? = v as? PasswordEditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Entering the full six-digit password is the only action here; no confirm button is
        // pressed before the wait.
        find(sheet)!!.setText("123456")
        // Clears earlier intents so that only the one started by payment is captured.
        while (shadowOf(pay).nextStartedActivity != null) Unit
        var done: Intent? = null
        assertTrue("paid", AppDriver.waitFor { shadowOf(pay).nextStartedActivity?.also { done = it } != null })
        assertEquals(PayCompletedActivity::class.java.name, done?.component?.className)
        // Status 201 marks both orders as paid.
        assertEquals(listOf(201, 201), orders().map { it.get("orderStatus").asInt })
        // The balance is 500 minus 488, leaving 12.
        assertEquals(12.0, backend.state.find("users", "id", "1").get("balance").asDouble, 0.001)
        val completed = Robolectric.buildActivity(PayCompletedActivity::class.java, done).setup().get()
        val root2 = completed.window.decorView
        assertTrue("recommended goods", AppDriver.waitFor { AppDriver.visibleTexts(root2).containsAll(listOf("商城", "疾风竞速跑鞋", "绿茵训练足球")) })
        // a goods' name opens it; the section's header opens the mall's page, whose tabs list goods
        AppDriver.tap(root2, "绿茵训练足球")
        // The screen opened by tapping a recommended goods carries that goods' id in its intent.
        assertEquals("102", FromHome.start(completed, ProductDetailActivity::class.java).intent.getStringExtra("id"))
        AppDriver.tap(root2, "商城")
        // Tapping the section header opens the mall page, whose tabs and goods must load.
        val page = FromHome.start(completed, MallClassifyActivity::class.java).window.decorView
        assertTrue(AppDriver.visibleTexts(page).toString(), AppDriver.waitFor {
            AppDriver.visibleTexts(page).containsAll(listOf("跑步装备", "球类运动", "疾风竞速跑鞋"))
        })
    }
}
