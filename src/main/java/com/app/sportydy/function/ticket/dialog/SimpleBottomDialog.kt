/*
 * A popup as wide as the screen, with a height that follows its content, whose only behaviour is
 * dismissing when the close view is clicked. The caller supplies the content view already filled,
 * because nothing here binds any data.
 */
package com.app.sportydy.function.ticket.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.app.sportydy.utils.CommonUtils

class SimpleBottomDialog(context: Context, contentView: View) :
    OverlayPopupWindow(
        context, contentView
    ) {


    init{
        bindCloseButton()
    }

    private  fun bindCloseButton(){
        // The content view must contain a view with this id, or the listener call throws.
        contentView.findViewById<View>(2131296853).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    override fun getPopupWidth(): Int {
        return CommonUtils.getScreenWidth()
    }

    override fun getPopupHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

}
