/*
 * Key listener that returns false for every key, leaving the dialog's own handling in effect.
 */
package com.app.sportydy.function.shopping.fragment

import android.content.DialogInterface
import android.view.KeyEvent

internal object KeyListener : DialogInterface.OnKeyListener{
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

}
