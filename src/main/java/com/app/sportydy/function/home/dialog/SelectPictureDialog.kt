/*
 * Shows a bottom sheet with two picture-source choices and a cancel action, reports the chosen
 * source through an optional listener, then closes itself.
 */
package com.app.sportydy.function.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.app.sportydy.R

class SelectPictureDialog(mContext: Context): Dialog(mContext,R.style.popup_dialog){
    var listener : PictureSelectListener? = null
    init {
        setCancelable(true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_pic_bottom)
        // window!! assumes the dialog has a window once setContentView has run. Bottom gravity
        // with MATCH_PARENT width pins the sheet full-width to the screen bottom.
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottomPopAnim)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            findViewById<TextView>(R.id.tv_take_photo).setOnClickListener {
                // Code 1 is sent for the take-photo row and 2 for the album row. The listener runs
                // before dismiss, and with no listener set the tap only closes the dialog.
                listener?.onPictureSelected(1)
                dismiss()
            }
            findViewById<TextView>(R.id.tv_take_album).setOnClickListener{
                listener?.onPictureSelected(2)
                dismiss()
            }
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dismiss()
            }
        }

    }
    interface PictureSelectListener{
        fun onPictureSelected(type:Int)
    }
}
