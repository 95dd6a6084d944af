// Stands in for the Kotlin Android Extensions accessors of layout dialog_choose_travel_product.
package kotlinx.android.synthetic.main.dialog_choose_travel_product

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.PriceCalendarView
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * requireView throws IllegalStateException while the fragment has no view, such as before
 * onCreateView returns or after onDestroyView; Kotlin Android Extensions returns null then. It
 * also caches found views, and this stub does not.
 */
val Fragment.adult_num_layout: View
    get() = requireView().findViewById<View>(R.id.adult_num_layout)

val Fragment.btn_close_dialog: View
    get() = requireView().findViewById<View>(R.id.btn_close_dialog)

val Fragment.calendarView: PriceCalendarView
    get() = requireView().findViewById<PriceCalendarView>(R.id.calendarView)

val Fragment.child_num_layout: View
    get() = requireView().findViewById<View>(R.id.child_num_layout)

val Fragment.iv_adult_add: View
    get() = requireView().findViewById<View>(R.id.iv_adult_add)

val Fragment.iv_adult_reduce: View
    get() = requireView().findViewById<View>(R.id.iv_adult_reduce)

val Fragment.iv_child_add: View
    get() = requireView().findViewById<View>(R.id.iv_child_add)

val Fragment.iv_child_reduce: View
    get() = requireView().findViewById<View>(R.id.iv_child_reduce)

val Fragment.num_layout: View
    get() = requireView().findViewById<View>(R.id.num_layout)

val Fragment.recycle_styles: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recycle_styles)

val Fragment.scroll_view: ScrollView
    get() = requireView().findViewById<ScrollView>(R.id.scroll_view)

val Fragment.time_layout: View
    get() = requireView().findViewById<View>(R.id.time_layout)

val Fragment.time_tab: MagicIndicator
    get() = requireView().findViewById<MagicIndicator>(R.id.time_tab)

val Fragment.tv_adult_explain: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_adult_explain)

val Fragment.tv_adult_num: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_adult_num)

val Fragment.tv_child_explain: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_child_explain)

val Fragment.tv_child_num: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_child_num)

val Fragment.tv_order: View
    get() = requireView().findViewById<View>(R.id.tv_order)

val Fragment.tv_select_time: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_select_time)
