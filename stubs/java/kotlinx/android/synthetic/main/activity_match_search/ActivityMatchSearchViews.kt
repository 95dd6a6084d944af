// Stands in for the Kotlin Android Extensions accessors of layout activity_match_search.
package kotlinx.android.synthetic.main.activity_match_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each accessor runs findViewById on every read, unlike Kotlin Android Extensions, which caches
 * found views per activity.
 */
val Activity.base_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.base_recycler)

val Activity.base_refresh: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.base_refresh)

val Activity.et_search: EditText
    get() = findViewById<EditText>(R.id.et_search)

val Activity.good_layout: View
    get() = findViewById<View>(R.id.good_layout)

val Activity.history_delete: View
    get() = findViewById<View>(R.id.history_delete)

val Activity.history_layout: View
    get() = findViewById<View>(R.id.history_layout)

val Activity.history_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.history_recycler)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_clear: View
    get() = findViewById<View>(R.id.iv_clear)

val Activity.search_tag_layout: View
    get() = findViewById<View>(R.id.search_tag_layout)
