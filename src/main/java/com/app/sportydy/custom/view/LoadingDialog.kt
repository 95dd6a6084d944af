/*
 * Shows a centred loading dialog that back presses and outside taps cannot dismiss, so code must
 * close it.
 */
package com.app.sportydy.custom.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

class LoadingDialog(mContext: Context)
    : Dialog(mContext, 2131886319){
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493031)

        val window = window
        window!!.setGravity(Gravity.CENTER)
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height. A dim of 0 leaves the screen
        // behind undarkened.
        window.setLayout(-1, -2)
        window.setDimAmount(0f)
    }
}
