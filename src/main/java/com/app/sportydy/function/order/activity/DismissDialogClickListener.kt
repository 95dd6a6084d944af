/*
 * A shared, stateless dialog button listener that only dismisses the dialog whose button was
 * pressed.
 */
package com.app.sportydy.function.order.activity

import android.content.DialogInterface

internal object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
