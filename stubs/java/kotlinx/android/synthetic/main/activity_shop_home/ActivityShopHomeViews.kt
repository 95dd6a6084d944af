// Stands in for the Kotlin Android Extensions accessors of layout activity_shop_home.
package kotlinx.android.synthetic.main.activity_shop_home

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each read calls findViewById; Kotlin Android Extensions caches views per activity.
 */
val Activity.base_layout: View
    get() = findViewById<View>(R.id.base_layout)

val Activity.base_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.base_recycler)

val Activity.base_refresh: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.base_refresh)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_search: View
    get() = findViewById<View>(R.id.iv_search)
