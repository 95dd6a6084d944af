/*
 * Draws a drawable as a tab indicator whose horizontal span moves between the positions of two
 * titles as the pager scrolls. onPositionDataProvide stores the title positions, onPageScrolled
 * blends the edges of the current and next title by the scroll offset and invalidates, and onDraw
 * places the drawable between those edges, above the bottom edge. The edges depend on mode, which
 * left and right read on every scroll. Until positions arrive, scroll calls return early and
 * drawLeft and drawRight stay 0, so a set drawable is drawn zero pixels wide.
 */
package com.app.sportydy.function.home.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A tab indicator that draws a drawable under the current title and slides it to the next title
 * as the page scrolls. yOffset lifts it from the bottom edge.
 */
class CommonPagerIndicator(context: Context) : View(context), IPagerIndicator {

    /**
     * MODE_MATCH_EDGE: as wide as the title; MODE_WRAP_CONTENT: as wide as the title's content;
     * MODE_EXACTLY: drawableWidth wide, centred under the title.
     */
    var mode = MODE_MATCH_EDGE
    var indicatorDrawable: Drawable? = null
    var drawableHeight = 0
    var drawableWidth = 0
    var yOffset = 0

    /**
     * Set only by onPositionDataProvide; null or empty makes onPageScrolled a no-op.
     */
    private var positionDataList: List<PositionData>? = null
    /**
     * Horizontal pixel edges last computed by onPageScrolled and read by onDraw.
     */
    private var drawLeft = 0f
    private var drawRight = 0f

    override fun onDraw(canvas: Canvas) {
        val drawable = indicatorDrawable ?: return
        val bottom = height - yOffset
        // With drawableHeight 0 or less, top is 0, so the drawable fills from the view's top down
        // to bottom.
        val top = if (drawableHeight > 0) bottom - drawableHeight else 0
        drawable.setBounds(drawLeft.toInt(), top, drawRight.toInt(), bottom)
        drawable.draw(canvas)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val list = positionDataList
        if (list.isNullOrEmpty()) return
        val last = list.size - 1
        // coerceIn keeps both indexes in range; on the last page current and next are the same
        // entry, so the indicator stays put whatever the offset.
        val current = list[position.coerceIn(0, last)]
        val next = list[(position + 1).coerceIn(0, last)]
        // Linear blend of the edges: current left 0, next left 100, offset 0.25 gives drawLeft 25.
        drawLeft = left(current) + (left(next) - left(current)) * positionOffset
        drawRight = right(current) + (right(next) - right(current)) * positionOffset
        invalidate()
    }

    private fun left(data: PositionData): Float = when (mode) {
        MODE_WRAP_CONTENT -> data.mContentLeft.toFloat()
        // Centres drawableWidth in the title: mLeft 100, width() 80, drawableWidth 40 gives left
        // 120 and right 160.
        MODE_EXACTLY -> data.mLeft + (data.width() - drawableWidth) / 2f
        else -> data.mLeft.toFloat()
    }

    private fun right(data: PositionData): Float = when (mode) {
        MODE_WRAP_CONTENT -> data.mContentRight.toFloat()
        MODE_EXACTLY -> data.mLeft + (data.width() + drawableWidth) / 2f
        else -> data.mRight.toFloat()
    }

    /**
     * Position comes only from onPageScrolled, so selection and scroll state need no handling.
     */
    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
