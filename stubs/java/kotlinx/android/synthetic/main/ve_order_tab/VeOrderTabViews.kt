// Stands in for the Kotlin Android Extensions accessors of layout ve_order_tab.
package kotlinx.android.synthetic.main.ve_order_tab

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.sportydy.R
import com.flyco.tablayout.SlidingTabLayout

val Fragment.pager_order: ViewPager
    get() = requireView().findViewById<ViewPager>(R.id.pager_order)

val Fragment.tab_order: SlidingTabLayout
    get() = requireView().findViewById<SlidingTabLayout>(R.id.tab_order)
