/*
 * One-way flight filter sheet that hosts a single TicketConditionView. The view is created with
 * the dialog, so showConditions can load flights before or after the dialog is shown. onCreate
 * puts the view into the content frame. action must be assigned before showConditions, because
 * that call copies the current callback into the view.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.app.sportydy.function.ticket.view.TicketConditionView

class SelectConditionDialog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {
    lateinit var action: (List<TicketSelectResponse.DataBean.FlightsBean>) -> Unit
    /**
     * Built at construction rather than in onCreate, so it keeps its state across repeated show
     * and dismiss cycles of this dialog.
     */
    private val conditionView = TicketConditionView(context)

    init {
        setCancelable(true)
    }

    fun showConditions(primitiveData: List<TicketSelectResponse.DataBean.FlightsBean>, startCity: String, endCity: String){
        conditionView.setFlights(primitiveData, startCity, endCity)
        // The lambda is copied at this point, so assigning action again later has no effect until
        // showConditions is called again.
        conditionView.action = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_condition)
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animstyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<FrameLayout>(R.id.content_fragment).addView(conditionView)
    }
}
