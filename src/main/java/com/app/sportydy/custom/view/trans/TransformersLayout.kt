package com.app.sportydy.custom.view.trans

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.custom.view.trans.holder.Holder
import com.app.sportydy.custom.view.trans.holder.TransformersHolderCreator
import com.app.sportydy.custom.view.trans.listener.OnTransformersItemClickListener

/**
 * A grid of cells that scrolls sideways: SPAN_COUNT cells across the width, in one row, or in
 * two rows once there are more than SPAN_COUNT cells. The cells come from a
 * TransformersHolderCreator; a tap reports the cell's position in dataList.
 */
class TransformersLayout<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val SPAN_COUNT = 5
        private const val MAX_LINES = 2
    }

    /** The entries shown, as last given to load. */
    val dataList: MutableList<T> = ArrayList()

    private var listener: OnTransformersItemClickListener? = null
    private val recyclerView = RecyclerView(context)
    private val layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
    private var creator: TransformersHolderCreator<T>? = null
    private val adapter = CellAdapter()

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.overScrollMode = OVER_SCROLL_NEVER
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Replaces any listener set before, so a row bound again does not report a tap twice.
     */
    fun addOnTransformersItemClickListener(listener: OnTransformersItemClickListener): TransformersLayout<T> {
        this.listener = listener
        return this
    }

    /**
     * Shows list, each entry in a cell made by creator; a null list shows nothing.
     */
    fun load(list: List<T>?, creator: TransformersHolderCreator<T>) {
        this.creator = creator
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }
        layoutManager.spanCount = if (dataList.size > SPAN_COUNT) MAX_LINES else 1
        adapter.notifyDataSetChanged()
    }

    private inner class CellAdapter : RecyclerView.Adapter<Holder<T>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<T> {
            val holderCreator = creator!!
            val itemView = LayoutInflater.from(parent.context).inflate(holderCreator.layoutId, parent, false)
            // Each cell takes an equal share of the width, so SPAN_COUNT cells fill a screen.
            val width = parent.measuredWidth - parent.paddingLeft - parent.paddingRight
            if (width > 0) {
                itemView.layoutParams.width = width / SPAN_COUNT
            }
            return holderCreator.createHolder(itemView)
        }

        override fun onBindViewHolder(holder: Holder<T>, position: Int) {
            holder.onBind(context, dataList, dataList[position], position)
            holder.itemView.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    listener?.onItemClick(index)
                }
            }
        }

        override fun getItemCount(): Int = if (creator == null) 0 else dataList.size
    }
}
