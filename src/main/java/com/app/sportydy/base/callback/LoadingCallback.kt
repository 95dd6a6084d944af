/*
 * LoadSir callback for the loading page; onReloadEvent returns true, so taps on it do not trigger
 * the retry.
 */
package com.app.sportydy.base.callback

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return 2131493295
    }

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
