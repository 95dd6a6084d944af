package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls the target row to the top of the list, topOffset pixels below the list's top edge, so
 * an overlaid top bar does not cover it.
 */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    private var topOffset = 0

    fun setTopOffset(offset: Int) {
        topOffset = offset
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return boxStart + topOffset - viewStart
    }
}
