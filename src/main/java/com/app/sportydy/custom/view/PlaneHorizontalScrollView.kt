package com.app.sportydy.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/**
 * Holds the outbound and the return list side by side in one horizontal row. Each of the two
 * panels is narrower than the view, so the other one peeks in at the edge. A drag that stops in
 * between settles on the nearer panel, and the listeners hear which panel is shown.
 */
class PlaneHorizontalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnViewChangedListener {
        fun firstViewShow()
        fun secondViewShow()
        fun onScrollChanged(dx: Int, dy: Int, ratio: Float)
    }

    private val listeners = ArrayList<OnViewChangedListener>()

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun addOnViewChangedListener(listener: OnViewChangedListener) {
        listeners.add(listener)
    }

    fun scrollToFirstView() {
        smoothScrollTo(0, 0)
        setCurrentView(0)
    }

    fun scrollToSecondView() {
        smoothScrollTo(maxScroll(), 0)
        setCurrentView(1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each panel of the row takes this share of the view's width.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val row = if (childCount > 0) getChildAt(0) as? ViewGroup else null
        if (row != null && width > 0) {
            val panelWidth = (width * PANEL_RATIO).toInt()
            // Set before the row is measured below, so no new layout request is needed.
            for (i in 0 until row.childCount) {
                row.getChildAt(i).layoutParams.width = panelWidth
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val max = maxScroll()
        val ratio = if (max > 0) l.toFloat() / max else 0f
        for (listener in listeners) {
            listener.onScrollChanged(l - oldl, t - oldt, ratio)
        }
    }

    /**
     * Set when the lifted finger flung the row, which then has chosen its panel already.
     */
    private var flung = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        flung = false
        val handled = super.onTouchEvent(ev)
        if ((ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) && !flung) {
            // Settles on the panel that shows more than half of itself.
            if (scrollX > maxScroll() / 2) scrollToSecondView() else scrollToFirstView()
        }
        return handled
    }

    override fun fling(velocityX: Int) {
        // A fling only chooses the panel; the row never stops in between.
        flung = true
        if (velocityX > 0) scrollToSecondView() else scrollToFirstView()
    }

    private fun maxScroll(): Int {
        if (childCount == 0) return 0
        return Math.max(0, getChildAt(0).width - (width - paddingLeft - paddingRight))
    }

    /**
     * index 0 is the first panel and 1 the second.
     */
    private fun setCurrentView(index: Int) {
        for (listener in listeners) {
            if (index == 0) listener.firstViewShow() else listener.secondViewShow()
        }
    }

    companion object {
        private const val PANEL_RATIO = 0.85f
    }
}
