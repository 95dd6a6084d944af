/*
 * LoadSir callback returning a fixed id as its error-page view.
 */
package com.app.sportydy.base.callback

import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return 2131493279
    }
}
