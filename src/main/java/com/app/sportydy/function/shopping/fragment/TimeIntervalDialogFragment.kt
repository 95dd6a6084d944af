/*
 * Shows a bottom dialog that lists selectable times of day in a four-column grid. The caller sets
 * dayText, startTime, endTime and itemClickListener before the dialog is shown, because
 * onViewCreated calls initViews, which reads those fields once. initViews makes one slot every ten
 * minutes from startTime up to endTime and hands taps to itemClickListener. onStart then pins the
 * window to the bottom with a slide animation, and the close icon dismisses it.
 */
package com.app.sportydy.function.shopping.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.custom.view.decoration.SpaceItemDecoration
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.adapter.SelectTimeAdapter
import com.app.sportydy.function.shopping.bean.SelectTimeInterval
import com.chad.library.adapter.base.listener.OnItemClickListener

class TimeIntervalDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and read with !! in initViews, so initViews must only run after the view
     * is inflated.
     */
    private var rootView: View? = null
    var itemClickListener: OnItemClickListener? = null
    /**
     * Shown as-is in the tv_select_day header.
     */
    var dayText = ""
    /**
     * Parsed with the "HH:mm" pattern, as is endTime.
     */
    var startTime = ""
    var endTime = ""

    private fun initViews() {

        // Four slots per row.
        val layoutManager = GridLayoutManager(context, 4)
        rootView!!.findViewById<RecyclerView>(R.id.time_recycler).layoutManager = layoutManager
        rootView!!.findViewById<RecyclerView>(R.id.time_recycler)
                .addItemDecoration(
                        SpaceItemDecoration(
                                context!!.resources.getDimensionPixelSize(R.dimen.dp_4),
                                context!!.resources.getColor(R.color.white)
                        )
                )
        // Slots are appended one by one before the adapter is attached to the RecyclerView.
        val selectTimeAdapter = SelectTimeAdapter()
        val startLong = TimeUtils.dateStrToMillis(startTime, "HH:mm")
        val endLong = TimeUtils.dateStrToMillis(endTime, "HH:mm")
        // one slot every 10 minutes, both ends included
        val delta = 1000 * 60 * 10
        var index = 0L
        // Long division truncates. From "09:00" to "10:00", 3,600,000 / 600,000 = 6, so index runs
        // 0..6 and gives seven slots, 09:00 through 10:00. An endTime of "10:05" still stops at
        // 10:00. An endTime ten or more minutes before startTime gives a negative bound and an
        // empty list.
        while (index <= (endLong - startLong) / (delta)) {
            val selectTimeInterval = SelectTimeInterval()
            selectTimeInterval.selectTime =
                    TimeUtils.dateFormat(startLong + index * (delta), "HH:mm")
            selectTimeAdapter.addData(selectTimeInterval)
            index++
        }
        rootView!!.findViewById<RecyclerView>(R.id.time_recycler).adapter = selectTimeAdapter
        rootView!!.findViewById<TextView>(R.id.tv_select_day).text = dayText
        // The listener value is read here only, so assigning itemClickListener after the view is
        // created does not reach the adapter.
        selectTimeAdapter.setOnItemClickListener(itemClickListener)
        rootView!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.bottomdialog)
        setCancelable(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_time_interval, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, after the dialog and its window exist.
        val window = dialog!!.window
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomToTopAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
