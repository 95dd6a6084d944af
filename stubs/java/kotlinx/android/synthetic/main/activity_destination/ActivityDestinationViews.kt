// Stands in for the Kotlin Android Extensions accessors of layout activity_destination.
package kotlinx.android.synthetic.main.activity_destination

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each read calls findViewById again; Kotlin Android Extensions would cache the view after the
 * first lookup.
 */
val Activity.base_layout: View
    get() = findViewById<View>(R.id.base_layout)

val Activity.base_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.base_recycler)

val Activity.base_refresh: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.base_refresh)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_share: View
    get() = findViewById<View>(R.id.iv_share)

val Activity.search_layout: View
    get() = findViewById<View>(R.id.search_layout)

val Activity.title_layout: View
    get() = findViewById<View>(R.id.title_layout)

val Activity.top_layout: View
    get() = findViewById<View>(R.id.top_layout)
