/*
 * Shows a cancelable bottom sheet from dialog_build_fuel, stretched to full width and content
 * height, with the ActionSheetDialog animation. Window and listener setup happen in onCreate,
 * which runs on the first show, so the layout's views exist only from then on. Tapping iv_close
 * dismisses the dialog.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.app.sportydy.R
import kotlinx.android.synthetic.main.dialog_build_fuel.*

class BuildFuelOilDialog(mContext: Context) : Dialog(mContext, R.style.dialog_bg_off) {

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_build_fuel)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.ActionSheetDialog)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        iv_close.setOnClickListener {
            dismiss()
        }
    }
}
