package com.app.sportydy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import backend.Backend
import com.app.sportydy.custom.view.AppPrivacyDialog
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * README's start command (not one of the tests): runs the app as a user would here. It starts the stub backend on a
 * free loopback port, launches LaunchActivity under Robolectric pointed at it, follows it to SportMainActivity,
 * accepts the first-launch privacy policy, and shows the screen reached: target/app-screen.png and its texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    companion object {
        private lateinit var backend: Backend

        /** Before the app starts, which reads the backend's address at start-up. */
        @BeforeClass @JvmStatic fun startBackend() {
            backend = AppDriver.startBackend()
            println("stub backend at ${backend.url()}")
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Test
    fun run() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(SportMainActivity::class.java, shadowOf(launch).nextStartedActivity)
            .setup().get()
        (ShadowDialog.getLatestDialog() as? AppPrivacyDialog)?.findViewById<View>(R.id.tv_agreement)?.performClick()
        val root = main.window.decorView
        // the home icons come from the backend's home config
        AppDriver.waitFor(60_000) { AppDriver.visibleTexts(root).containsAll(listOf("赛事", "酒店", "机票")) }
        // let the frames after the answers lay the screen out before it is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("app.screen", "target/app-screen.png"))
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen reached: ${main.javaClass.simpleName}, saved to ${png.absolutePath}")
        println("texts shown: ${AppDriver.visibleTexts(root).filterIndexed { i, _ -> onScreen(root, i) }}")
    }

    /** Whether the [index]-th shown text view under [root] lies on the screen (pager pages beside it don't). */
    private fun onScreen(root: View, index: Int): Boolean {
        val views = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is android.widget.TextView && v.text.isNotBlank()) views.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return views[index].getGlobalVisibleRect(android.graphics.Rect())
    }
}
