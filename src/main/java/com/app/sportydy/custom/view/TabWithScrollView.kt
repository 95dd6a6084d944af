package com.app.sportydy.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout

/**
 * A scroll view tied to a TabLayout: tab i scrolls to anchor i, and scrolling selects the tab of
 * the last anchor whose top has reached the top of the view.
 */
class TabWithScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var anchorList: List<View> = ArrayList()
    private var tabLayout: TabLayout? = null

    /**
     * True while a tap on a tab scrolls the view, so that scrolling does not select tabs on the
     * way.
     */
    private var scrollByTab = false

    /**
     * True while scrolling selects a tab, so that the selection does not scroll again.
     */
    private var selectingByScroll = false

    /**
     * The anchors pair with the tabs by position.
     */
    fun setAnchorList(anchorList: List<View>) {
        this.anchorList = anchorList
    }

    fun setupWithTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!selectingByScroll) scrollToAnchor(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                scrollToAnchor(tab.position)
            }
        })
    }

    private fun scrollToAnchor(position: Int) {
        if (position < 0 || position >= anchorList.size) return
        scrollByTab = true
        smoothScrollTo(0, anchorTop(anchorList[position]))
    }

    /**
     * The anchor's top within the scrolled content.
     */
    private fun anchorTop(anchor: View): Int {
        var top = 0
        var view: View? = anchor
        while (view != null && view !== this) {
            top += view.top
            view = view.parent as? View
        }
        return top
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch takes the scrolling back from a tab.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) scrollByTab = false
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (scrollByTab) {
            // The tab's own scroll ends once it reaches its anchor or the end of the content.
            val tab = tabLayout?.selectedTabPosition ?: -1
            if (tab !in anchorList.indices || t == anchorTop(anchorList[tab]) || !canScrollVertically(1)) {
                scrollByTab = false
            }
            return
        }
        var index = -1
        for (i in anchorList.indices) {
            if (anchorTop(anchorList[i]) <= t) index = i
        }
        val tabs = tabLayout ?: return
        if (index >= 0 && index < tabs.tabCount && index != tabs.selectedTabPosition) {
            selectingByScroll = true
            tabs.getTabAt(index)?.select()
            selectingByScroll = false
        }
    }
}
