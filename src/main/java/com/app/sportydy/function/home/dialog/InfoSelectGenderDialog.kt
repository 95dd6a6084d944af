/*
 * Bottom-anchored picker that reports a gender code through GenderPickListener and then closes:
 * the male entry sends 1 and the female entry sends 2. MemberInfoDialog uses it as its gender
 * chooser and turns the code back into a label.
 */
package com.app.sportydy.function.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.app.sportydy.R

class InfoSelectGenderDialog(mContext: Context) : Dialog(mContext, 2131886319) {
    interface GenderPickListener {
        fun onGenderPicked(gender: Int)
    }

    private var listener: GenderPickListener? = null

    init {
        setCancelable(true)
    }

    fun getListener(): GenderPickListener? {
        return this.listener
    }

    fun setListener(genderPickListener: GenderPickListener?) {
        this.listener = genderPickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493042)

        window!!.apply {
            setGravity(Gravity.BOTTOM)
            // Clearing the dim flag leaves the screen behind unshaded, so a dialog underneath,
            // such as MemberInfoDialog, stays fully visible while this one is open.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        findViewById<TextView>(R.id.tv_male).setOnClickListener {
            getListener()?.onGenderPicked(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_female).setOnClickListener {
            getListener()?.onGenderPicked(2)
            dismiss()
        }
        // Cancel and the back key close the dialog without calling the listener, so the caller
        // keeps whatever gender it already had.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
