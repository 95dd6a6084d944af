/*
 * A full-width dialog anchored to the bottom of the window that offers two options, reporting 1 or
 * 2 to the listener and then dismissing. classType picks which option is drawn highlighted. It is
 * read only in onCreate, which a Dialog runs once on first show, so setClassType has to be called
 * before the first show to have an effect.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R

class SelectIDTypeDialog(mContext: Context) :
    Dialog(
        mContext,
        2131886319
    ) {
    /**
     * 1 highlights the id_layout option, and any other value highlights business_class_layout.
     */
    private var classType = 1


    /**
     * When this is null, a choice still dismisses the dialog and nothing is reported.
     */
    var listener : OnIdTypeSelectedListener? = null

    init {
        // Cancelable, so the back key closes the dialog without calling the listener.
        setCancelable(true)
    }

    fun setClassType(classType : Int){
        this.classType = classType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493043)
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(2131886808)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // The two branches swap the same colour and background pair between the options, so
        // classType 2 gives tv_business and business_class_layout the styling that 1 gives the
        // other option.
        if(classType == 1){
            findViewById<TextView>(R.id.tv_economy).setTextColor(context.resources.getColor(2131099742))

            findViewById<TextView>(R.id.tv_business).setTextColor(context.resources.getColor(2131099709))
            findViewById<RelativeLayout>(R.id.id_layout).setBackgroundResource(2131230829)
            findViewById<RelativeLayout>(R.id.business_class_layout).setBackgroundResource(2131231016)
        }else{
            findViewById<TextView>(R.id.tv_economy).setTextColor(context.resources.getColor(2131099709))

            findViewById<TextView>(R.id.tv_business).setTextColor(context.resources.getColor(2131099742))
            findViewById<RelativeLayout>(R.id.business_class_layout).setBackgroundResource(2131230829)
            findViewById<RelativeLayout>(R.id.id_layout).setBackgroundResource(2131231016)
        }
        // The reported values match the classType values, so a caller can pass the result straight
        // back into setClassType.
        findViewById<RelativeLayout>(R.id.id_layout).setOnClickListener(object : View.OnClickListener {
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

    }

    interface OnIdTypeSelectedListener{
        fun onSelected(type : Int)
    }
}
