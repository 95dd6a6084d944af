/*
 * A full-width bottom dialog for choosing between economy and business, which reports 1 or 2 to
 * its listener and then closes. onCreate inflates the layout, sets the bottom gravity and
 * animation on the window, styles the two rows according to classType, and attaches the click
 * handlers. A separate close icon dismisses the dialog without reporting anything. Because a
 * Dialog runs onCreate only on its first show, the row styling is fixed at that moment.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R

class SelectTicketTypeDialog(mContext: Context) :
    Dialog(
        mContext,
        2131886319
    ) {
    /**
     * Nothing in this class changes the value, so it stays at 1 unless something else modifies it.
     */
    private var classType = 1

    /**
     * Set by the caller before showing; economy and business report to it.
     */
    public var listener: OnTicketTypeSelectedListener? = null
        get() = field

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493048)
        // A Dialog creates its window in the constructor, so the non-null assertion holds here.
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(2131886808)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // With 1, economy gets the highlighted text colour and background; the other branch swaps
        // the pair so that business is highlighted instead.
        if(classType == 1){
            findViewById<TextView>(R.id.tv_economy).setTextColor(context.resources.getColor(2131099742))

            findViewById<TextView>(R.id.tv_business).setTextColor(context.resources.getColor(2131099709))
            findViewById<RelativeLayout>(R.id.economy_class_layout).setBackgroundResource(2131230829)
            findViewById<RelativeLayout>(R.id.business_class_layout).setBackgroundResource(2131231016)
        }else{
            findViewById<TextView>(R.id.tv_economy).setTextColor(context.resources.getColor(2131099709))

            findViewById<TextView>(R.id.tv_business).setTextColor(context.resources.getColor(2131099742))
            findViewById<RelativeLayout>(R.id.business_class_layout).setBackgroundResource(2131230829)
            findViewById<RelativeLayout>(R.id.economy_class_layout).setBackgroundResource(2131231016)
        }
        // Economy reports 1 and business reports 2, and each then dismisses; with no listener set,
        // the click only closes the dialog.
        findViewById<RelativeLayout>(R.id.economy_class_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onSelected(1)
                dismiss()
            }
        })

        findViewById<RelativeLayout>(R.id.business_class_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onSelected(2)
                dismiss()
            }
        })

        // Closes the dialog without notifying the listener, in the same way as cancelling with the
        // back key.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    interface OnTicketTypeSelectedListener{
        fun onSelected(type : Int)
    }
}
