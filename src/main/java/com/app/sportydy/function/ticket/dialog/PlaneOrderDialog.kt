/*
 * Shows a bottom sheet with four sort options in a two-column grid and highlights the option at
 * position. On a click it stores the clicked index, passes it to action and dismisses itself. Both
 * position and action must be set before the first show, since onCreate reads position and the
 * click handler calls action.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.app.sportydy.R
import com.app.sportydy.custom.view.citypicker.adapter.decoration.GridItemDecoration
import com.app.sportydy.function.ticket.adapter.PlaneOrderAdapter
import com.app.sportydy.function.ticket.bean.PlaneOrderBean
import kotlinx.android.synthetic.main.dialog_plane_order.*

class PlaneOrderDialog(mContext: Context) : Dialog(mContext, R.style.dialog_bg_off) {

    private var position = 0

    lateinit var action: (Int) -> Unit

    fun setPosition(position: Int) {
        this.position = position
    }

    init {
        setCancelable(true)
    }

    private val adapter = PlaneOrderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_plane_order)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.ActionSheetDialog)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        iv_close.setOnClickListener {
            dismiss()
        }
        order_recycle.adapter = adapter

        // Two columns with forty_eight spacing put the four options in a 2×2 grid.
        val gridLayoutManager = GridLayoutManager(context, 2)
        order_recycle.layoutManager = gridLayoutManager
        val spacingInPixels = context.resources.getDimensionPixelSize(R.dimen.forty_eight)
        order_recycle.addItemDecoration(GridItemDecoration(2, spacingInPixels))

        // Insertion order fixes the indices sent to action: 0 price low, 1 price high, 2 time
        // early, 3 time late.
        adapter.addData(PlaneOrderBean(R.mipmap.ic_low_price, R.mipmap.ic_high_price, "价格低", "高"))
        adapter.addData(PlaneOrderBean(R.mipmap.ic_high_price_order, R.mipmap.ic_low_price_order, "价格高", "低"))
        adapter.addData(PlaneOrderBean(R.mipmap.ic_time_first, R.mipmap.ic_time_last, "时间早", "晚"))
        adapter.addData(PlaneOrderBean(R.mipmap.ic_time_last_order, R.mipmap.ic_time_first_order, "时间晚", "早"))

        adapter.selectItem(position)

        // The lambda's position is the clicked index and shadows the field, which setPosition then
        // updates.
        adapter.setOnItemClickListener { adapter, view, position ->
            setPosition(position)
            action.invoke(position)
            dismiss()
        }
    }
}
