package com.app.sportydy.custom.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.sportydy.R
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * A row of equal tabs, each showing a title over a subtitle. The selected tab is drawn in the
 * primary colour and bold.
 */
class DoubleTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: OnTabSelectListener? = null

    /**
     * Setting this only redraws the tabs; the listener is told of taps alone.
     */
    var currentTab: Int = 0
        set(value) {
            field = value
            updateTabs()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    /**
     * Replaces the tabs. titles and subTitles pair by position; a missing subtitle is left empty.
     */
    fun addData(titles: List<String>, subTitles: List<String>) {
        removeAllViews()
        for (i in titles.indices) {
            val tab = LinearLayout(context)
            tab.orientation = VERTICAL
            tab.gravity = Gravity.CENTER
            val padding = dp(8f)
            tab.setPadding(0, padding, 0, padding)
            val title = TextView(context)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            title.text = titles[i]
            val subTitle = TextView(context)
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            subTitle.text = if (i < subTitles.size) subTitles[i] else ""
            tab.addView(title)
            tab.addView(subTitle)
            tab.setOnClickListener {
                if (i == currentTab) {
                    listener?.onTabReselect(i)
                } else {
                    currentTab = i
                    listener?.onTabSelect(i)
                }
            }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        updateTabs()
    }

    private fun updateTabs() {
        val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val normalColor = ContextCompat.getColor(context, R.color.text_default)
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as LinearLayout
            for (j in 0 until tab.childCount) {
                val text = tab.getChildAt(j) as TextView
                text.setTextColor(if (i == currentTab) selectedColor else normalColor)
                text.typeface = if (i == currentTab) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
