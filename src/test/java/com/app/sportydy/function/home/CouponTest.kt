/*
 * Tests the coupon job reached from the Me tab. A seeded user opens the coupon list and must see
 * an unused coupon among the usable ones. Its "use" action must then start a goods list that holds
 * only the goods the coupon covers. The backend is shared by the class but reseeded before each
 * test, so the status change this test makes starts from fresh data. The tall screen qualifier
 * gives lists room to show their rows without scrolling.
 */
package com.app.sportydy.function.home

import android.content.Intent
import android.view.View
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.home.activity.CouponGoodListActivity
import com.app.sportydy.function.home.activity.CouponManageActivity
import com.app.sportydy.function.shopping.ShopDriver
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
import org.robolectric.annotation.Config

/** Job P16: my coupons from the Me tab, against the stub backend (CouponRoutes). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CouponTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Runs before every test, so the coupon status set below is applied to a fresh copy of the
     * seeded tables.
     */
    @Before fun start() = ShopDriver.reseed(backend)

    /** The usable tab lists user 1's unused coupon (the other one is used), and "use" on that shoe-only
     *  coupon lists just the shoe. */
    @Test
    fun viewCouponsAndTheirGoods() {
        // Sets coupon row 1's status to 1; the test's description takes this to leave only the
        // user's other coupon as usable.
        backend.state.find("userCoupons", "id", "1").addProperty("status", 1)
        val main = ShopDriver.openTab(backend, "13800000001", "我")
        assertTrue("Me tab shown", AppDriver.waitFor { main.findViewById<View>(R.id.coupon_manage)?.isShown == true })
        main.findViewById<View>(R.id.coupon_manage).performClick()
        val intent: Intent? = shadowOf(main).nextStartedActivity
        assertEquals(CouponManageActivity::class.java.name, intent?.component?.className)
        val coupons = Robolectric.buildActivity(CouponManageActivity::class.java, intent).setup().get()
        val root = coupons.window.decorView
        assertTrue("usable coupons listed", AppDriver.waitFor { AppDriver.visibleTexts(root).contains("跑鞋专享20元") })

        // The row is picked by the coupon name it shows, so the click reaches that coupon's "use"
        // view even if other rows come first.
        ShopDriver.rowView(root, "跑鞋专享20元", R.id.tv_use, R.id.tv_coupon_name).performClick()
        val goodsIntent: Intent? = shadowOf(coupons).nextStartedActivity
        assertEquals(CouponGoodListActivity::class.java.name, goodsIntent?.component?.className)
        val goods = Robolectric.buildActivity(CouponGoodListActivity::class.java, goodsIntent).setup().get()
        assertTrue("covered goods listed", AppDriver.waitFor {
            AppDriver.visibleTexts(goods.window.decorView).contains("疾风竞速跑鞋")
        })
        // This is checked only after the shoe has appeared, so the list has loaded and the absence
        // of the shirt is meaningful.
        assertTrue("速干运动T恤" !in AppDriver.visibleTexts(goods.window.decorView))
    }
}
