// Stands in for the Kotlin Android Extensions accessors of layout fragment_hot_news.
package kotlinx.android.synthetic.main.fragment_hot_news

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.sportydy.R
import com.flyco.tablayout.SlidingTabLayout

/**
 * Throws while fragment has no view, where Kotlin Android Extensions gives null.
 */
val Fragment.base_layout: View
    get() = requireView().findViewById<View>(R.id.base_layout)

val Fragment.iv_back: View
    get() = requireView().findViewById<View>(R.id.iv_back)

val Fragment.pager_news: ViewPager
    get() = requireView().findViewById<ViewPager>(R.id.pager_news)

val Fragment.tab_news: SlidingTabLayout
    get() = requireView().findViewById<SlidingTabLayout>(R.id.tab_news)

val Fragment.tv_title: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_title)
