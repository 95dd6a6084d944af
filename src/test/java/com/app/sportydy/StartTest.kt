/*
 * Checks the first launch from the launcher. The launch screen must start the main tabs, and the
 * privacy dialog must be accepted before the backend's home icons show. While logged out, tapping
 * the cart tab or the Me tab must start the one-click login screen. One backend serves the class:
 * it is started before any test and stopped after all of them.
 */
package com.app.sportydy

import android.content.Intent
import android.view.View
import backend.Backend
import com.app.sportydy.custom.view.AppPrivacyDialog
import com.app.sportydy.function.login.activity.OneClickLoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs S2/S3: the launcher leads to the main tabs, the home tab shows the backend's home config, and the cart and
 *  Me tabs ask for a login first. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        private lateinit var backend: Backend

        /**
         * The backend must be running before any activity is built, because the home tab loads its
         * config from it during setup.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Test
    fun launchShowsHomeAndTabsNeedLogin() {
        // Clears stored preferences so that the launch counts as a first launch with no user
        // logged in; the privacy dialog and the login prompts below rely on this.
        com.app.sportydy.function.login.LoginDriver.freshPrefs()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(SportMainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(SportMainActivity::class.java, next).setup().get()
        val root = main.window.decorView
        // first launch: the privacy policy is shown and accepted
        val privacy = ShadowDialog.getLatestDialog()
        assertTrue(privacy is AppPrivacyDialog && privacy.isShowing)
        // The home icons are awaited only after the dialog is accepted, so this click comes before
        // the wait.
        privacy.findViewById<View>(R.id.tv_agreement).performClick()
        assertTrue("home icons from the backend's config", AppDriver.waitFor {
            AppDriver.visibleTexts(root).containsAll(listOf("赛事", "酒店", "机票"))
        })

        for (tab in listOf("购物车", "我")) {
            AppDriver.tap(root, tab)
            // nextStartedActivity takes the intent off the queue, so each pass of the loop checks
            // only the start caused by its own tab.
            val login: Intent? = shadowOf(main).nextStartedActivity
            assertEquals(OneClickLoginActivity::class.java.name, login?.component?.className)
        }
    }
}
