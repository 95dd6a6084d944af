/*
 * Suppresses repeated clicks through one timestamp shared by every view wired with
 * setOnSafeClickListener on the same instance. isRapidClick reports whether 500 ms or less have
 * passed since its last call.
 */
package com.app.sportydy.utils

import android.view.View
import kotlin.LazyThreadSafetyMode

class DoubleUtil {
    private var intervalMillis = 500
    private var lastClickTime: Long = 0

    fun setOnSafeClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener { v ->
            if (isRapidClick()) {
                return@setOnClickListener
            } else {
                action(v);
            }
        }
    }

    fun isRapidClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val isRapidClick = currentTimeMillis - lastClickTime <= intervalMillis
        // The time is recorded even for rejected clicks. With taps at 1000, 1300 and 1700 ms, the
        // last two are rejected, because the gaps are 300 and 400.
        lastClickTime = currentTimeMillis
        return isRapidClick
    }

    companion object {
        val instance: DoubleUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, { DoubleUtil() })
    }
}
