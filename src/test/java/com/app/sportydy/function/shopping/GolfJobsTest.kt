package com.app.sportydy.function.shopping

import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.shopping.activity.GolfBookingActivity
import com.app.sportydy.function.shopping.activity.GolfDetailActivity
import com.app.sportydy.function.shopping.activity.OrderOperationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.time.LocalDate

/** Jobs G1-G3: golf from the home tab's "高尔夫" icon, against the stub backend (ShopRoutes, CartRoutes). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class GolfJobsTest {

    companion object {
        private lateinit var backend: Backend

        // before the app starts, so that it reads the backend's URL
        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private fun openBooking(fix: Location? = null): GolfBookingActivity {
        if (fix != null) shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).run {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        }
        val booking = FromHome.tapTo(MallDriver.home(), "高尔夫", GolfBookingActivity::class.java)
        // once the cities are in, the screen asks for the location; the user allows it; the phone has the fix
        // given, or none (no city: all cities are searched)
        assertTrue(AppDriver.waitFor { shadowOf(booking).lastRequestedPermission != null })
        val asked = shadowOf(booking).lastRequestedPermission
        booking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(FromHome.texts(booking).toString(), FromHome.waitForTexts(booking, "翠湖高尔夫球场"))
        return booking
    }

    /** G1: the course tab lists courses only, without a distance while the phone has no fix; the driving-range tab
     *  lists ranges only; with a fix 10 km south of a course, the course reads its distance in km. */
    @Test
    fun findGolfCourses() {
        val booking = openBooking()
        assertTrue(FromHome.texts(booking).let { texts -> "星光高尔夫练习场" !in texts && texts.none { it.startsWith("直线距离") } })
        AppDriver.tap(booking.window.decorView, "高尔夫练习场")
        assertTrue(FromHome.texts(booking).toString(), AppDriver.waitFor {
            FromHome.texts(booking).let { "星光高尔夫练习场" in it && "翠湖高尔夫球场" !in it }
        })
        val located = openBooking(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.0620; longitude = 116.2310 })
        assertTrue(FromHome.texts(located).toString(), FromHome.waitForTexts(located, "直线距离10.0千米"))
    }

    /** The page of the course tapped in the list, once its tee times show. */
    private fun openCourse(): GolfDetailActivity {
        val booking = openBooking()
        AppDriver.tap(booking.window.decorView, "翠湖高尔夫球场")
        val detail = FromHome.start(booking, GolfDetailActivity::class.java)
        assertTrue(FromHome.texts(detail).toString(), FromHome.waitForTexts(detail, "07:00-09:00"))
        return detail
    }

    /** G2: the course page opens on today and lists that day's tee times with their prices. */
    @Test
    fun viewCourseDetail() {
        val detail = openCourse()
        assertTrue(FromHome.texts(detail).toString(),
            FromHome.waitForTexts(detail, "翠湖高尔夫球场", LocalDate.now().toString(), "18洞", "14:00-16:00", "9洞", "980"))
        // a tap on the day opens the date picker
        AppDriver.tap(detail.window.decorView, LocalDate.now().toString())
        assertTrue("date picker", AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
    }

    /** G3: a tee time reserved becomes a cart row for that day and time, the order form opens with its id, and its
     *  submit makes an unpaid order of that tee time (a calendar order). */
    @Test
    fun reserveTeeTime() {
        val detail = openCourse()
        val user = MallDriver.login(backend, "13900000021")
        val row = AppDriver.viewWithText(detail.window.decorView, "07:00-09:00")!!.parent as View
        row.findViewById<TextView>(R.id.tvGet).performClick()
        assertTrue(AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        AppDriver.tap(ShadowDialog.getLatestDialog().window!!.decorView, "08:30")
        assertTrue(AppDriver.waitFor {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.tv_reserve)?.isShown == true
        })
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.tv_reserve).performClick()
        val app = shadowOf(detail.application)
        assertTrue(AppDriver.waitFor {
            app.peekNextStartedActivity()?.component?.className == OrderOperationActivity::class.java.name
        })
        val cart = backend.state.table("carts").single { it.get("userId").asInt == user }
        assertEquals(40101, cart.get("productId").asInt)
        assertEquals("${LocalDate.now()} 08:30", cart.get("scheduledDate").asString)
        val intent = app.nextStartedActivity
        assertEquals(cart.get("id").asString, intent.getStringExtra("cartid"))
        val form = Robolectric.buildActivity(OrderOperationActivity::class.java, intent).setup().get()
        assertTrue("order form filled", AppDriver.waitFor { AppDriver.visibleTexts(form.window.decorView).contains("翠湖高尔夫球场") })
        form.findViewById<EditText>(R.id.et_contacts_name).setText("李四")
        form.findViewById<View>(R.id.bt_buy).performClick()
        assertTrue("ordered: ${ShadowToast.getTextOfLatestToast()}", AppDriver.waitFor {
            backend.state.table("shopOrders").any { it.get("userId").asInt == user && it.get("orderStatus").asInt == 101 }
        })
        val order = backend.state.table("shopOrders").last { it.get("userId").asInt == user }
        assertEquals("${LocalDate.now()} 08:30", order.getAsJsonArray("goods")[0].asJsonObject.get("scheduledDate").asString)
    }
}
