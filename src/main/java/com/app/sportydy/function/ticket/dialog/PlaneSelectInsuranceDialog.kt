/*
 * Bottom-sheet dialog that offers flight accident insurance at the price and cover amount set on
 * it, and reports the choice through action. price and amount are read only in onCreate, so they
 * must be set before the first show. action must be assigned before either button is tapped:
 * confirm passes 1 and cancel passes 0, and both then dismiss. The close icon dismisses without
 * calling action.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R

class PlaneSelectInsuranceDialog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {
    lateinit var action: (Int) -> Unit
    var price = ""
    var amount = ""

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_plane_select_insurance)
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        
        window.setWindowAnimations(R.style.main_menu_animstyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_insurance_price).text = "¥${price}/人"
        findViewById<TextView>(R.id.tv_insurance_amount).text = "航空意外保额 $amount"
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { 
            action.invoke(1)
            dismiss()
        }
        // The notice link opens the insurance notice web page through the shared listener.
        findViewById<TextView>(R.id.tv_notice).setOnClickListener(NoticeClickListener)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { 
            action.invoke(0)
            dismiss()
        }

    }
    

}
