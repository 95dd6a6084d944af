/*
 * Shows a bottom sheet that splits the refund reasons into two lists by their isWill flag, lets
 * the user mark one reason across both lists, and passes it to the listener when the confirm
 * button is tapped. The caller must assign reasons before the dialog is first shown, because
 * onCreate reads it to fill the adapters. The text fields must also be set before then to take
 * effect. selectedReason is shared by both lists' click handlers and the confirm handler.
 */
package com.app.sportydy.function.order.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.order.adapter.FlightRefundReasonAdapter
import com.app.sportydy.function.ticket.bean.FlightRefundReason

class SelectRefundReasonDialog(context: Context) : Dialog(context, R.style.select_bottomDialog) {

    /**
     * Must be assigned before show(), because onCreate iterates it and reading an unassigned
     * lateinit throws. Items are regrouped by isWill, so input order holds only within each list.
     */
    lateinit var reasons : List<FlightRefundReason.DataBean.ReasonBean>

    /**
     * Holds the last tapped reason from either list. It stays null until a tap, and confirming
     * then closes the dialog without calling the listener.
     */
    var selectedReason : FlightRefundReason.DataBean.ReasonBean? = null

    init {
        setCancelable(true)
    }

    var listener : OnReasonSelectedListener? = null

    /**
     * This text and the two headers and tip below are copied into views only in onCreate, so
     * changing them after the dialog has been created has no visible effect.
     */
    var titleText : String = "请选择退票原因"

    var voluntaryTitle : String = "自愿退票"
    var involuntaryTitle : String = "非自愿退票"

    var  tip : String = "经航空公司确认后可获得免费退票"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_flight_refund_order_reason)
        // Bottom gravity plus MATCH_PARENT width and WRAP_CONTENT height make this a full-width
        // sheet that is sized to its content.
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.popupAnimation)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        findViewById<TextView>(R.id.tv_title).text = titleText
        findViewById<TextView>(R.id.tv_title_1).text = voluntaryTitle
        findViewById<TextView>(R.id.tv_title_2).text = involuntaryTitle
        findViewById<TextView>(R.id.tv_title_3).text = tip

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Confirm always dismisses, but the listener fires only when some reason has been
                // tapped.
                if(selectedReason != null) {
                    listener?.onReasonSelected(selectedReason!!)
                }
                dismiss()
            }
        })

        val willAdapter  = FlightRefundReasonAdapter()
        val noWillAdapter  = FlightRefundReasonAdapter()
        for (reason in reasons) {
            if(reason.isWill) {
                willAdapter.addData(reason)
            } else {
                noWillAdapter.addData(reason)
            }
        }
        // A group with no reasons has its whole header and list hidden. For example, if every
        // reason has isWill true, no_will_layout becomes GONE.
        findViewById<LinearLayout>(R.id.will_layout).visibility = if (willAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.no_will_layout).visibility = if (noWillAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE


        findViewById<RecyclerView>(R.id.will_recycle).adapter = willAdapter
        findViewById<RecyclerView>(R.id.no_will_recycle).adapter = noWillAdapter

        // Only one reason can be selected across both lists
        willAdapter.setOnItemClickListener { adapter, view, position ->
            willAdapter.clearSelection()
            noWillAdapter.clearSelection()
            // Both adapters are cleared before the tapped item is marked, which is what keeps a
            // single mark. Both are notified because the previous mark may be in either list.
            willAdapter.getItem(position).setSelect(true)
            selectedReason = willAdapter.getItem(position)
            noWillAdapter.notifyDataSetChanged()
            willAdapter.notifyDataSetChanged()
        }

        noWillAdapter.setOnItemClickListener { adapter, view, position ->
            willAdapter.clearSelection()
            noWillAdapter.clearSelection()
            // Mirror of the handler above, for the list of reasons whose isWill is false.
            noWillAdapter.getItem(position).setSelect(true)
            selectedReason = noWillAdapter.getItem(position)
            noWillAdapter.notifyDataSetChanged()
            willAdapter.notifyDataSetChanged()
        }
        }

    /**
     * Set on listener by the caller. It receives whatever selectedReason holds when confirm is
     * tapped.
     */
    public interface OnReasonSelectedListener {
        fun onReasonSelected(reason : FlightRefundReason.DataBean.ReasonBean)
    }

}
