// Stands in for the Kotlin Android Extensions accessors of layout activity_golf_detail.
package kotlinx.android.synthetic.main.activity_golf_detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

/**
 * No view cache here: each accessor calls findViewById per read, where Kotlin Android Extensions
 * caches per activity.
 */
val Activity.base_layout: View
    get() = findViewById<View>(R.id.base_layout)

val Activity.bottom_layout: View
    get() = findViewById<View>(R.id.bottom_layout)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_share: View
    get() = findViewById<View>(R.id.iv_share)

val Activity.recycler_detail: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_detail)

val Activity.service_layout: View
    get() = findViewById<View>(R.id.service_layout)

val Activity.title_layout: View
    get() = findViewById<View>(R.id.title_layout)

val Activity.top_layout: View
    get() = findViewById<View>(R.id.top_layout)

val Activity.tv_match_join: View
    get() = findViewById<View>(R.id.tv_match_join)

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)
