/*
 * A shared, stateless dialog button listener whose click does nothing, so any closing is left to
 * the dialog itself.
 */
package com.app.sportydy.function.order.activity

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Intentionally does nothing
    }
}
