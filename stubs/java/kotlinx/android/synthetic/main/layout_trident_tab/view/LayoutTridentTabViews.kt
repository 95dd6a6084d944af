// Stands in for the Kotlin Android Extensions accessors of layout layout_trident_tab (view variant).
package kotlinx.android.synthetic.main.layout_trident_tab.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.app.sportydy.R

val View.animate_center: View
    get() = findViewById<View>(R.id.animate_center)

val View.animate_layout: View
    get() = findViewById<View>(R.id.animate_layout)

val View.animate_left: View
    get() = findViewById<View>(R.id.animate_left)

val View.animate_right: View
    get() = findViewById<View>(R.id.animate_right)

val View.trident_pager: ViewPager2
    get() = findViewById<ViewPager2>(R.id.trident_pager)

val View.trident_under_layout: View
    get() = findViewById<View>(R.id.trident_under_layout)

val View.tv_center: View
    get() = findViewById<View>(R.id.tv_center)

val View.tv_left: View
    get() = findViewById<View>(R.id.tv_left)

val View.tv_right: View
    get() = findViewById<View>(R.id.tv_right)
