/*
 * Dialog key listener that consumes nothing, returning false so every key keeps its default
 * handling.
 */
package com.app.sportydy.function.shopping.fragment

import android.content.DialogInterface
import android.view.KeyEvent

internal class NoOpKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
