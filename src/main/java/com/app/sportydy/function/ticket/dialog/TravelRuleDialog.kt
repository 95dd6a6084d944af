/*
 * A full-width bottom dialog that lists travel rules in a RecyclerView and has a close icon. The
 * adapter is created together with the dialog, so a caller can load rules into it before the first
 * show. onCreate attaches it to the list when the layout is inflated.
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
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.adapter.TravelRulesAdapter

class TravelRuleDialog(mContext: Context) :
    Dialog(
        mContext,
        2131886319) {

    /**
     * Readable from outside but not replaceable, so callers fill this same instance, which is the
     * one onCreate attaches.
     */
    public var adapter = TravelRulesAdapter()
        get() = field
        private set

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493037)
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(2131886808)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        // Attaching happens only in onCreate, so the list appears on the first show, and data
        // loaded earlier is displayed then.
        findViewById<RecyclerView>(R.id.rule_recycle).adapter = adapter

    }
}
