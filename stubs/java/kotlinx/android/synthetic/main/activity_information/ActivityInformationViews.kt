// Stands in for the Kotlin Android Extensions accessors of layout activity_information.
package kotlinx.android.synthetic.main.activity_information

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.app.sportydy.R
import com.flyco.tablayout.SlidingTabLayout

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.pager_info: ViewPager
    get() = findViewById<ViewPager>(R.id.pager_info)

val Activity.tab_info: SlidingTabLayout
    get() = findViewById<SlidingTabLayout>(R.id.tab_info)
