// Stands in for the Kotlin Android Extensions accessors of layout activity_hotel_booking.
package kotlinx.android.synthetic.main.activity_hotel_booking

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.banner.Banner

/**
 * Each accessor here calls findViewById on every read, while Kotlin Android Extensions stores each
 * view in a per-activity cache after the first lookup; repeated reads here repeat the view-tree
 * search.
 */
val Activity.activity_recycle: RecyclerView
    get() = findViewById<RecyclerView>(R.id.activity_recycle)

val Activity.banner: Banner
    get() = findViewById<Banner>(R.id.banner)

val Activity.btn_query: View
    get() = findViewById<View>(R.id.btn_query)

val Activity.content_layout: View
    get() = findViewById<View>(R.id.content_layout)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_key_clear: View
    get() = findViewById<View>(R.id.iv_key_clear)

val Activity.ll_location: View
    get() = findViewById<View>(R.id.ll_location)

val Activity.recommend_layout: View
    get() = findViewById<View>(R.id.recommend_layout)

val Activity.recommend_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recommend_recycler)

val Activity.title_layout: View
    get() = findViewById<View>(R.id.title_layout)

val Activity.top_layout: View
    get() = findViewById<View>(R.id.top_layout)

val Activity.tv_begin_date: TextView
    get() = findViewById<TextView>(R.id.tv_begin_date)

val Activity.tv_begin_date_in_week: TextView
    get() = findViewById<TextView>(R.id.tv_begin_date_in_week)

val Activity.tv_choosed_hotel_name: TextView
    get() = findViewById<TextView>(R.id.tv_choosed_hotel_name)

val Activity.tv_end_date: TextView
    get() = findViewById<TextView>(R.id.tv_end_date)

val Activity.tv_end_date_in_week: TextView
    get() = findViewById<TextView>(R.id.tv_end_date_in_week)

val Activity.tv_hotel_price: TextView
    get() = findViewById<TextView>(R.id.tv_hotel_price)

val Activity.tv_location: TextView
    get() = findViewById<TextView>(R.id.tv_location)

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)

val Activity.tv_total_date: TextView
    get() = findViewById<TextView>(R.id.tv_total_date)

val Activity.tv_travel_title: TextView
    get() = findViewById<TextView>(R.id.tv_travel_title)
