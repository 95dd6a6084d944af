/*
 * Bottom-anchored gender picker that sends 1 for the male entry and 2 for the female entry to
 * GenderSelectListener, then dismisses. With no listener set, a tap only closes it. It inflates
 * the same layout id as InfoSelectGenderDialog but keeps the default background dim and adds a
 * window animation.
 */
package com.app.sportydy.function.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.app.sportydy.R

class SelectGenderDialog(mContext: Context) : Dialog(mContext, 2131886319) {
    interface GenderSelectListener {
        fun onGenderSelected(gender: Int)
    }

    private var listener: GenderSelectListener? = null

    init {
        setCancelable(true)
    }

    fun getListener(): GenderSelectListener? = this.listener
    fun setListener(genderSelectListener: GenderSelectListener?) { this.listener = genderSelectListener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493042)

        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(2131886808)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        findViewById<TextView>(R.id.tv_male).setOnClickListener {
            getListener()?.onGenderSelected(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_female).setOnClickListener {
            getListener()?.onGenderSelected(2)
            dismiss()
        }
        // Cancel dismisses without a callback, leaving the caller's current selection unchanged.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
