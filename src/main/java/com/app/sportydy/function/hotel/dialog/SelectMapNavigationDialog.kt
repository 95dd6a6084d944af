/*
 * Shows a full-width dialog at the bottom of the screen offering two map apps and a cancel choice.
 * Tapping either map option reports its code, 1 or 2, to the registered listener and then closes
 * the dialog. Cancel only closes it. The click handlers read the listener field only when tapped,
 * so it can be set before or after the dialog is shown. With no listener, a map tap just
 * dismisses.
 */
package com.app.sportydy.function.hotel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.app.sportydy.R

class SelectMapNavigationDialog(mContext: Context) :
    Dialog(mContext, R.style.BottomDialog) {

    private var listener: OnMapAppSelectedListener? = null

    interface OnMapAppSelectedListener {
        fun onMapAppSelected(mapApp: Int)//1：高德地图，2：百度地图
    }

    init {
        // Lets the back key cancel the dialog.
        setCancelable(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_map_dialog)
        val window = window
        window!!.setGravity(Gravity.BOTTOM) // 设置dialog显示在底部
        window.setWindowAnimations(R.style.RightShowAnimStyle) // 添加动画
        // Layout is applied after setContentView, so the window spans the screen width and its
        // height follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_gaode)!!.setOnClickListener {
            listener?.onMapAppSelected(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_baidu)!!.setOnClickListener {
            listener?.onMapAppSelected(2)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            dismiss()
        }
    }

    fun getOnMapAppSelectedListener(): OnMapAppSelectedListener? {
        return listener
    }

    fun setOnMapAppSelectedListener(listener: OnMapAppSelectedListener?) {
        this.listener = listener
    }
}
