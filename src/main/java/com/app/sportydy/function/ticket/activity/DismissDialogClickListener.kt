/*
 * Click listener that closes the BottomSheetDialog it was built with, whatever view is clicked.
 */
package com.app.sportydy.function.ticket.activity

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissDialogClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
	override fun onClick(v: View?) {
		dialog.dismiss()
	}

}
