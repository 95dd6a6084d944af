/*
 * getItemOffsets reserves the space around every child. onDraw then fills the ring between the
 * child and its decorated bounds with four rectangles: full-width strips above and below, and side
 * strips between them. The child's edges include its translation, so the paint follows items while
 * they animate.
 */
package com.app.sportydy.custom.view.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space pixels between items (half of it on each side of every item) and paints that space
 * in color.
 */
class SpaceItemDecoration(private val space: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = space / 2
        // An odd space splits unevenly. For 5, the left and top get 2 and the right and bottom get
        // 3, so two neighbours always total 5.
        outRect.set(half, half, space - half, space - half)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The decorated bounds include these offsets and the child's margins, so the painted
            // area covers both.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val left = child.left + child.translationX
            val top = child.top + child.translationY
            val right = child.right + child.translationX
            val bottom = child.bottom + child.translationY
            c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), top, paint)
            c.drawRect(bounds.left.toFloat(), bottom, bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(bounds.left.toFloat(), top, left, bottom, paint)
            c.drawRect(right, top, bounds.right.toFloat(), bottom, paint)
        }
    }
}
