// Stands in for the Kotlin Android Extensions accessors of layout fragment_select_ticket.
package kotlinx.android.synthetic.main.fragment_select_ticket

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.google.android.material.appbar.AppBarLayout

/**
 * requireView throws when the fragment has no view, where Kotlin Android Extensions returns null;
 * the library also caches views.
 */
val Fragment.appBarLayout: AppBarLayout
    get() = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)

val Fragment.condition_layout: View
    get() = requireView().findViewById<View>(R.id.condition_layout)

val Fragment.content_recyclerview: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.content_recyclerview)

val Fragment.date_recyclerview: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.date_recyclerview)

val Fragment.iv_calendar: View
    get() = requireView().findViewById<View>(R.id.iv_calendar)

val Fragment.order_layout: View
    get() = requireView().findViewById<View>(R.id.order_layout)

val Fragment.select_layout: View
    get() = requireView().findViewById<View>(R.id.select_layout)

val Fragment.time_title_layout: View
    get() = requireView().findViewById<View>(R.id.time_title_layout)

val Fragment.tv_order_select: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_order_select)

val Fragment.tv_time: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_time)
