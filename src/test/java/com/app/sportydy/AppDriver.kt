package com.app.sportydy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app against the stub backend as a user would: waits for answers, reads and taps what shows. */
object AppDriver {

    /** Starts the stub backend on a free loopback port and points the app's API at it (before the app starts). */
    fun startBackend(): Backend = Backend.start().also { System.setProperty("sportydy.api.url", it.url()) }

    /** The next dial screen the app started (CommonUtils.dialPhone), skipping other started screens; null if none. */
    fun nextDial(): Intent? = shadowOf(RuntimeEnvironment.getApplication())
        .let { app -> generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL } }

    /** Runs the main looper until [done] holds; network answers arrive from background threads meanwhile. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts of the shown text views under [root], in drawing order. */
    fun visibleTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown view with [text], as a finger would: the nearest view that handles clicks takes it. */
    fun tap(root: View, text: String) {
        var v: View? = viewWithText(root, text) ?: throw AssertionError("no \"$text\" on screen: ${visibleTexts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("\"$text\" can't be tapped")).performClick()
    }
}
