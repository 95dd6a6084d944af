package com.app.sportydy.function.shopping

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.LaunchActivity
import com.app.sportydy.R
import com.app.sportydy.SportMainActivity
import com.app.sportydy.custom.view.AppPrivacyDialog
import com.app.sportydy.function.shopping.activity.ProductDetailActivity
import com.app.sportydy.function.login.LoginDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import backend.State
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs P10-P12: the cart tab of a logged-in user, against the stub backend (CartRoutes; seed-cart.json gives user 1
 *  three rows, two of them checked). User 1 is a member, so member prices apply. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CartTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private lateinit var main: SportMainActivity

    @Before fun start() {
        ShopDriver.reseed(backend)
        main = ShopDriver.openCartTab(backend, "13800000001")
    }

    private val root get() = main.window.decorView

    /** P10: the cart shows each row with its spec and the checked count and amount (369 + 119); a row's name opens
     *  its goods. */
    @Test
    fun viewCart() {
        val texts = AppDriver.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("疾风", "绿茵", "疾风竞速跑鞋", "速干运动T恤", "绿茵训练足球",
            "颜色: 黑色/尺码: 40", "已选(2)", "¥488")))
        // the goods' name opens its product page
        AppDriver.tap(root, "速干运动T恤")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, next?.component?.className)
        assertEquals("103", next.getStringExtra("id"))
    }

    /** P11: ticking the unchecked row and raising a quantity update the totals from the backend. */
    @Test
    fun selectAndChangeQuantity() {
        ShopDriver.rowView(root, "速干运动T恤", R.id.cbSelected).performClick()
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(root).containsAll(listOf("全选(4)", "¥646")) })
        ShopDriver.rowView(root, "绿茵训练足球", R.id.bt_add).performClick()
        assertTrue(AppDriver.waitFor { AppDriver.visibleTexts(root).containsAll(listOf("全选(5)", "¥765")) })
        assertEquals(2, ShopDriver.cartRow(backend, 10202).get("number").asInt)
        // the quantity goes no lower than the buy limit (1): nothing is sent
        ShopDriver.rowView(root, "疾风竞速跑鞋", R.id.bt_reduce).performClick()
        AppDriver.waitFor(500) { false }
        assertEquals(1, ShopDriver.cartRow(backend, 10101).get("number").asInt)
    }

    /** P12: in manage mode the checked rows are deleted after the confirm dialog. */
    @Test
    fun deleteCheckedItems() {
        main.findViewById<View>(R.id.tv_manage).performClick()
        main.findViewById<View>(R.id.tv_all_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(AppDriver.waitFor { "疾风竞速跑鞋" !in AppDriver.visibleTexts(root) })
        val texts = AppDriver.visibleTexts(root)
        assertTrue(texts.toString(), "速干运动T恤" in texts && "绿茵训练足球" !in texts && "已选(0)" in texts)
        assertEquals(listOf(10302), backend.state.table("carts").filter { it.get("userId").asInt == 1 }
            .map { it.get("productId").asInt })
    }
}

/** Drives the shop screens: a main tab after logging in, the rows of a list. */
object ShopDriver {

    /** Puts back the seed's rows of the tables the shop jobs change, as the app's client stays on one backend, and
     *  gives the app this test's preferences. */
    fun reseed(backend: Backend) {
        LoginDriver.freshPrefs()
        val seed = State.load()
        for (name in listOf("users", "goods", "carts", "addresses", "userCoupons", "shopOrders", "walletRecords")) {
            backend.state.table(name).apply { clear(); addAll(seed.table(name)) }
        }
    }

    /** Logs in through the login screens (one-key, then phone + SMS code from the backend). */
    fun login(backend: Backend, mobile: String) = LoginDriver.login(backend, mobile)

    /** Launches the app, accepts the privacy policy, taps the [tab] that asks for a login and logs in. */
    fun openTab(backend: Backend, mobile: String, tab: String): SportMainActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(SportMainActivity::class.java, shadowOf(launch).nextStartedActivity)
            .setup().get()
        (ShadowDialog.getLatestDialog() as? AppPrivacyDialog)?.findViewById<View>(R.id.tv_agreement)?.performClick()
        AppDriver.tap(main.window.decorView, tab)
        login(backend, mobile)
        return main
    }

    /** Opens the cart tab logged in and waits for the cart. */
    fun openCartTab(backend: Backend, mobile: String): SportMainActivity {
        val main = openTab(backend, mobile, "购物车")
        assertTrue("cart shown", AppDriver.waitFor {
            AppDriver.visibleTexts(main.window.decorView).any { it.startsWith("已选(") || it.startsWith("全选(") }
        })
        return main
    }

    /** The view [id] in the shown list row whose [nameId] view says [name]. */
    fun rowView(root: View, name: String, id: Int, nameId: Int = R.id.tvGoodName): View {
        fun rows(v: View): List<View> = when {
            v is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
            v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        val row = rows(root).firstOrNull { it.findViewById<TextView>(nameId)?.text == name && it.isShown }
            ?: throw AssertionError("no row \"$name\" shown: ${AppDriver.visibleTexts(root)}")
        return row.findViewById(id)
    }

    /** The backend's cart row of the product. */
    fun cartRow(backend: Backend, productId: Int) =
        backend.state.table("carts").first { it.get("productId").asInt == productId }
}
