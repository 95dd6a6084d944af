package com.app.sportydy.function

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.AppDriver
import com.app.sportydy.LaunchActivity
import com.app.sportydy.R
import com.app.sportydy.SportMainActivity
import com.app.sportydy.custom.view.AppPrivacyDialog
import com.app.sportydy.function.home.fragment.HomePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the app from the launcher to a screen, as a user would: the home tab's icons, then taps on each screen. */
object FromHome {

    /** Launches the app, accepts the privacy policy and waits for the home tab's icons; location is allowed. */
    fun main(): SportMainActivity {
        com.app.sportydy.function.login.LoginDriver.freshPrefs()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(SportMainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        agreeToPrivacy()
        assertTrue(AppDriver.waitFor { AppDriver.viewWithText(homePage(main), "旅游") != null })
        return main
    }

    /** Accepts the first-launch privacy policy; the start-up advert may have opened above its dialog. */
    fun agreeToPrivacy() =
        ShadowDialog.getShownDialogs().filterIsInstance<AppPrivacyDialog>().last().findViewById<View>(R.id.tv_agreement).performClick()

    /** The home tab's page: the main screen's other tabs (laid out beside it) hold texts of their own, such as the Me tab's "旅游" orders. */
    fun homePage(main: SportMainActivity): View = main.supportFragmentManager.fragments.first { it is HomePageFragment }.requireView()

    /** Taps [text] on [from] (scrolling to it) and starts the screen it asks for, which must be [cls]. */
    fun <T : Activity> tapTo(from: Activity, text: String, cls: Class<T>): T {
        tap(from, text)
        return start(from, cls)
    }

    /** Scrolls [screen]'s lists until [text] shows, then taps it. */
    fun tap(screen: Activity, text: String) {
        val root = if (screen is SportMainActivity) homePage(screen) else screen.window.decorView
        AppDriver.waitFor { AppDriver.viewWithText(root, text) != null || scroll(root).let { false } }
        AppDriver.tap(root, text)
    }

    /** Scrolls each shown list under [root] on by half its size, or back to its start at its end. */
    private fun scroll(root: View) {
        if (!root.isShown) return
        if (root is RecyclerView) {
            when {
                root.canScrollVertically(1) -> root.scrollBy(0, root.height / 2)
                root.canScrollHorizontally(1) -> root.scrollBy(root.width / 2, 0)
                else -> root.scrollToPosition(0)
            }
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) scroll(root.getChildAt(i))
    }

    /** Starts the screen [from] last asked for, which must be [cls]. */
    fun <T : Activity> start(from: Activity, cls: Class<T>): T = open(cls, shadowOf(from).nextStartedActivity)

    /** Starts the activity of [intent] (as its caller built it), which must be [type], and runs it to the resumed state. */
    fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Types [text] into the search box [id] of [screen] and presses the keyboard's search key. */
    fun search(screen: Activity, id: Int, text: String) {
        val box = screen.findViewById<EditText>(id)
        box.setText(text)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Waits until every one of [texts] has shown on [screen], scrolling its lists down to see them all. */
    fun waitForTexts(screen: Activity, vararg texts: String): Boolean {
        val seen = HashSet<String>()
        return AppDriver.waitFor {
            seen.addAll(texts(screen))
            seen.containsAll(texts.toList()) || scroll(screen.window.decorView).let { false }
        }
    }

    /** The texts on [screen], its lists scrolled through from the top. */
    fun texts(screen: Activity): List<String> {
        val root = screen.window.decorView
        val out = LinkedHashSet<String>()
        for (i in 0 until 20) {
            AppDriver.waitFor(100) { false }
            out.addAll(AppDriver.visibleTexts(root))
            scroll(root)
        }
        return out.toList()
    }
}
