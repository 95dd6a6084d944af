/*
 * Shows icon entries in a 60-column grid, where each item's width in columns comes from mSpanMap.
 * setData fills mSpanMap and then hands the list to the adapter, and the span lookup reads that
 * map during layout. Tapping an item copies its id, name and forward into a JumpBean and passes it
 * to AppJumpUtils. setLayoutAdapter swaps in another adapter with the same tap handling.
 */
package com.app.sportydy.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.app.sportydy.R
import com.app.sportydy.custom.view.decoration.SpaceItemDecoration
import com.app.sportydy.function.home.adapter.TransItemAdapter
import com.app.sportydy.function.home.bean.IconItemBean
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.content_transformers.view.*

class TransformersLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var mAdapter: BaseQuickAdapter<IconItemBean, BaseViewHolder> = TransItemAdapter()
    // Maps adapter position to column span; setData rebuilds it.
    private var mSpanMap = HashMap<Int, Int>()

    init {
        initView()
    }

    private fun initView() {

        addView(
            inflate(context, R.layout.content_transformers,  null),
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        // 60 divides evenly by 2, 3, 4 and 5, so 60 / n gives a whole span for n items per row.
        val gridLayoutManager = GridLayoutManager(context, 60)

        recycleView.layoutManager = gridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions with no entry, such as data that never went through setData, get 15
                // columns, which fits four per row.
                if (mSpanMap[position] == null) {
                    return 15
                }
                return mSpanMap[position]!!
            }
        }
        recycleView.addItemDecoration(
            SpaceItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp_12),
                context.resources.getColor(R.color.color_00FFFFFF)
            )
        )
        // Scrolling is left to the enclosing parent.
        recycleView.isNestedScrollingEnabled = false
        recycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            AppJumpUtils.getInstance().appJump(
                context, JumpBean().apply {
                    id = mAdapter.data[position].id
                    name = mAdapter.data[position].name
                    forward = mAdapter.data[position].forward
                }
            )
        }
    }

    // Picks items per row from size - 5. The checks run 2, 3, 4, 5, and a later match overrides an
    // earlier one, so the largest divisor wins and 4 is used if none divides. For 11 items, 6
    // divides by 2 and 3, so 3 per row at span 20. For 12 items, 7 matches nothing, so span 15.
    // For 3 items, -2 % 2 == 0, so span 30.
    fun setData(data: List<IconItemBean>) {
        mSpanMap.clear()
        var size = data.size
        var mod = data.size - 5
        var spanNum = -1
        if (mod % 2 == 0) spanNum = 2
        if (mod % 3 == 0) spanNum = 3
        if (mod % 4 == 0) spanNum = 4
        if (mod % 5 == 0) spanNum = 5
        spanNum = if (spanNum == -1) 4 else spanNum
        var span = 60 / spanNum
        for (i in 0 until size) {
            // Items with fieldType 1 always take 15 columns, whatever the computed span.
            if (data[i].fieldType == 1) {
                mSpanMap[i] = 15
            } else {
                mSpanMap[i] = span
            }
        }
        // The map is filled before the list is set, so the next layout reads the new spans.
        mAdapter.setList(data)
    }

    // Updates both the RecyclerView and mAdapter, so later setData calls feed the new adapter.
    fun setLayoutAdapter(dataAdapter: BaseQuickAdapter<IconItemBean, BaseViewHolder>) {
        recycleView.adapter = dataAdapter
        mAdapter = dataAdapter
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            AppJumpUtils.getInstance().appJump(
                context, JumpBean().apply {
                    id = dataAdapter.data[position].id
                    name = dataAdapter.data[position].name
                    forward = dataAdapter.data[position].forward
                }
            )
        }
    }
}
