package com.app.sportydy.function.login

import android.app.Activity
import android.content.Context
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.function.home.activity.MyWalletActivity
import com.app.sportydy.function.login.activity.OneClickLoginActivity
import com.app.sportydy.function.login.activity.PhoneNumberLoginActivity
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.timesp.SharedPrefsHelper
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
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

/** Logs in through the app's own login screens against the stub backend (jobs L1, L2). */
object LoginDriver {

    /**
     * Points the app's prefs wrapper (a process-wide singleton) at this test's preferences: Robolectric gives each
     * test a new application, while the singleton would keep the first test's. Screens of earlier tests, never
     * destroyed, are let go from the app's event bus (another process-wide singleton), so they can't answer this
     * test's events.
     */
    fun freshPrefs() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SPORT_SOURCE", Context.MODE_PRIVATE)
        val cache = SpCache.getInstance()
        SpCache::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(cache, prefs)
        SpCache::class.java.getDeclaredField("editor").apply { isAccessible = true }.set(cache, prefs.edit())
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>
        subscribers.keys.toList().filter { it is Activity || it is Fragment }.forEach { bus.unregister(it) }
    }

    /** One-key login (unavailable here) hands over to the phone login, which logs [mobile] in with the SMS code. */
    fun login(backend: Backend, mobile: String) {
        val oneClick = Robolectric.buildActivity(OneClickLoginActivity::class.java).setup().get()
        val next = shadowOf(oneClick).nextStartedActivity
        assertEquals(PhoneNumberLoginActivity::class.java.name, next?.component?.className)
        val phone = Robolectric.buildActivity(PhoneNumberLoginActivity::class.java, next).setup().get()
        phone.findViewById<EditText>(R.id.et_phone_num).setText(mobile)
        phone.findViewById<TextView>(R.id.tv_get_code).performClick()
        assertTrue("an SMS code is issued", AppDriver.waitFor { backend.state.smsCode(mobile) != null })
        phone.findViewById<EditText>(R.id.et_code_num).setText(backend.state.smsCode(mobile))
        phone.findViewById<CompoundButton>(R.id.rd_checked).isChecked = true
        phone.findViewById<TextView>(R.id.tv_login).performClick()
        assertTrue("the login screen closes", AppDriver.waitFor(30_000) { phone.isFinishing })
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Before fun prefs() = LoginDriver.freshPrefs()

    /** L2 + J3: the phone + SMS login stores a session that the backend knows, uploads the device token for the user
     *  and runs the waiting login callback. */
    @Test
    fun smsLoginStoresSession() {
        var called = false
        LoginJumpUtil.getInstance().jumpToLogin(RuntimeEnvironment.getApplication(), object : LoginJumpUtil.LoginCallback {
            override fun loginCallback() { called = true }
        })
        LoginDriver.login(backend, "13800000001")
        val token = SpCache.getInstance().getValue("USER_TOKEN", "") as String
        assertEquals("13800000001", backend.state.userByToken(token)?.get("mobile")?.asString)
        assertEquals(1, SpCache.getInstance().getValue("USER_ID", 0))
        assertEquals("跑者小王", SpCache.getInstance().getValue("USER_NAME", ""))
        val device = SharedPrefsHelper.getInstance().getString("USER_DEVICE_TOKEN")!!
        assertTrue(AppDriver.waitFor { synchronized(backend.state) { backend.state.find("devices", "token", device)?.get("userId")?.asInt == 1 } })
        assertTrue("the pending callback ran", AppDriver.waitFor { called })
    }

    /** L1: a call refused as not logged in (a session the backend doesn't know) opens the login again. */
    @Test
    fun expiredSessionOpensLogin() {
        SpCache.getInstance().putValue("isLogin", true)
        SpCache.getInstance().putValue("USER_ID", 1)
        SpCache.getInstance().putValue("USER_TOKEN", "expired")
        val wallet: Activity = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue("the login screen opens", AppDriver.waitFor {
            app.peekNextStartedActivity()?.component?.className == OneClickLoginActivity::class.java.name
        })
        assertTrue(!wallet.isFinishing)
    }
}
