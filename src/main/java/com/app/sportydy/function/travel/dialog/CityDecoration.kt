/*
 * Draws pinyin-letter headers over a RecyclerView of cities. getItemOffsets opens a gap above the
 * first city of each letter, onDraw fills each gap with a band, and onDrawOver paints the current
 * letter on top as a pinned header. All three rely on isFirstOfLetter, which compares the first
 * characters of the provider's names at neighbouring positions. The list must therefore be sorted
 * so that equal letters sit together, or a letter gets more than one band.
 */
package com.app.sportydy.function.travel.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Letter headers for a city list sorted by pinyin: a band with the letter above the first city of
 * each letter, and the current letter pinned at the top of the list.
 */
class CityDecoration(context: Context?, private val provider: CityProvider) : RecyclerView.ItemDecoration() {

    /**
     * Supplies the text whose first character is the letter of the city at a position.
     */
    interface CityProvider {
        fun getCityName(position: Int): String
    }

    private val bandPaint = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#999999") }
    private val textBounds = Rect()
    /**
     * Both stay 0 when the context is null. The gap and band then collapse to nothing, and the
     * text keeps the Paint's default size.
     */
    private var bandHeight = 0
    private var paddingLeft = 0

    init {
        context?.resources?.displayMetrics?.let {
            // 30dp converted to pixels for the screen's density; at density 3.0 that is 90 px.
            bandHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, it).toInt()
            paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, it).toInt()
            textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, it)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed report NO_POSITION and get no gap.
        if (position != RecyclerView.NO_POSITION && isFirstOfLetter(position)) {
            outRect.set(0, bandHeight, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && isFirstOfLetter(position)) {
                // The band fills the gap just above the child: its bottom is child.top and its top
                // lies bandHeight higher.
                val bottom = child.top
                drawBand(c, left, right, bottom - bandHeight, letter(position))
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount == 0) return
        val first = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        var top = parent.paddingTop
        // The next letter's band pushes the pinned one up as it arrives.
        val itemCount = parent.adapter?.itemCount ?: 0
        // Example: with bandHeight 90 and paddingTop 0, suppose the first child's bottom is at 40
        // and the next item starts a new letter. Then top becomes -50, so the pinned band slides
        // up ahead of the incoming one.
        if (position + 1 < itemCount && isFirstOfLetter(position + 1) && first.bottom < top + bandHeight) {
            top = first.bottom - bandHeight
        }
        drawBand(c, parent.paddingLeft, parent.width - parent.paddingRight, top, letter(position))
    }

    private fun drawBand(c: Canvas, left: Int, right: Int, top: Int, letter: String) {
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + bandHeight).toFloat(), bandPaint)
        textPaint.getTextBounds(letter, 0, letter.length, textBounds)
        // The baseline at top + (bandHeight + textHeight) / 2 roughly centres the glyph bounds.
        // For example, a 90 px band with 30 px text puts the baseline 60 px below top.
        c.drawText(letter, (left + paddingLeft).toFloat(), top + (bandHeight + textBounds.height()) / 2f, textPaint)
    }

    private fun letter(position: Int): String {
        val name = provider.getCityName(position)
        // An empty name yields an empty letter. Consecutive empty names then group together under
        // a band with no text.
        return if (name.isEmpty()) "" else name.substring(0, 1)
    }

    private fun isFirstOfLetter(position: Int): Boolean {
        // Position 0 always starts a group. Each call fetches two names from the provider, and it
        // runs for every visible child on every draw.
        return position == 0 || letter(position) != letter(position - 1)
    }
}
