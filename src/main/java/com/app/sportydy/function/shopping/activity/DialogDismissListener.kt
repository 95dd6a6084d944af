/*
 * Shared dialog button listener that only closes the dialog whose button was pressed.
 */
package com.app.sportydy.function.shopping.activity

import android.content.DialogInterface

object DialogDismissListener: DialogInterface.OnClickListener  {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
