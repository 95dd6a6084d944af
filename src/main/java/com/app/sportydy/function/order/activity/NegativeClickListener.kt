package com.app.sportydy.function.order.activity

import android.content.DialogInterface

/**
 * It holds no state, so one shared object serves as the cancel handler for every dialog.
 */
object NegativeClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Nothing to do; the dialog closes by itself
    }

}
