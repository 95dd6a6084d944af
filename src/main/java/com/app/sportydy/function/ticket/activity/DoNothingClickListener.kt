/*
 * Stateless dialog-button listener that lets the dialog close itself and does nothing else.
 */
package com.app.sportydy.function.ticket.activity

import android.content.DialogInterface

internal object DoNothingClickListener : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {}
}
