/*
 * A bottom-anchored booking dialog that shows a chosen day and time and lets the user pick a
 * quantity before reserving. The caller assigns selectedDay, selectedTime, minCount and
 * reserveClickListener before the view exists. onViewCreated then runs initViews, which reads
 * those fields once, resets count to minCount and wires the plus and minus buttons. The reserve
 * button runs the caller's listener, which can read count for the chosen quantity.
 */
package com.app.sportydy.function.shopping.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.sportydy.R

class GolfBookInfoDialogFragment : DialogFragment() {
    private var rootView: View? = null
    /**
     * Attached to tv_reserve only once, in initViews, so it must be assigned before the view is
     * created; a later assignment does not reach the current view.
     */
    var reserveClickListener: View.OnClickListener? = null
    var selectedDay = ""
    var selectedTime = ""
    /**
     * Overwritten with minCount whenever the view is built, so a value set before showing the
     * dialog is lost; afterwards only the plus and minus buttons change it.
     */
    var count = 1
    var minCount: Int = 1 //最小的商品的购买量
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GolfDialog)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_golf_price_order, container, false)
        return rootView
    }


    // onStart 方法用这个，在显示Dialog的时候调整Window属性
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window = dialog!!.window
        if (window != null) {
            //隐藏输入键盘，对话框显示在底部
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setGravity(Gravity.BOTTOM)
            //动画
            window.setWindowAnimations(R.style.fragment_dialog_animation)
        }
    }

    private fun initViews() {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Starts the stepper at the minimum, e.g. minCount 2 shows "2" and the minus button then
        // does nothing until plus has been pressed.
        count=minCount
        val tvCount = requireView().findViewById<TextView>(R.id.tv_count)
        tvCount.text=count.toString()
        //数量加
        requireView().findViewById<LinearLayout>(R.id.bt_add).setOnClickListener{
            // Adding has no upper bound here.
            count++
            val tvCount = requireView().findViewById<TextView>(R.id.tv_count)
            tvCount.text=count.toString()
        }
        //数量减
        requireView().findViewById<LinearLayout>(R.id.bt_reduce).setOnClickListener{
            // Keeps count at or above minCount; with minCount 1 and count 1, a press on minus
            // changes nothing.
            if (count > minCount) {
                count--
                val tvCount = requireView().findViewById<TextView>(R.id.tv_count)
                tvCount.text=count.toString()
            }
        }
        // Day and time are shown exactly as the caller set them, with no formatting.
        val  tv_select_day: TextView = requireView().findViewById(R.id.tv_select_day)
        tv_select_day.text=selectedDay
        val  tv_select_time: TextView = requireView().findViewById(R.id.tv_select_time)
        tv_select_time.text=selectedTime
        requireView().findViewById<TextView>(R.id.tv_reserve).setOnClickListener(reserveClickListener)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
