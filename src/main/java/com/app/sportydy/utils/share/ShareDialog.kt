/*
 * A cancelable dialog pinned to the bottom of the screen shows a title and two tappable rows. A
 * tap reports 1 or 2 to the ShareTargetListener and then closes the dialog. onCreate reads the
 * title only once, so setShareTitle must be called before the dialog is first shown. The listener
 * is read at tap time, so it can be replaced later.
 */
package com.app.sportydy.utils.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R

class ShareDialog(mContext: Context) : Dialog(mContext, 2131886319)
{
    private var shareTitle :String ="分享内容"
    /**
     * When this is null, a tap only closes the dialog.
     */
    private var listener: ShareTargetListener? = null

    fun setShareTitle(shareTitle: String) {
        this.shareTitle = shareTitle
    }

    fun setListener(listener: ShareTargetListener?) {
        this.listener = listener
    }

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493050)

        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(2131886808)
        // The window is full width, and its height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = shareTitle
        findViewById<RelativeLayout>(R.id.wx_layout).setOnClickListener {
            listener?.onTargetSelected(1)
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.circle_layout).setOnClickListener {
            listener?.onTargetSelected(2)
            dismiss()
        }
    }

    interface ShareTargetListener {
        fun onTargetSelected(target: Int)
    }
}
