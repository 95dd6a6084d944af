// Stands in for the Kotlin Android Extensions accessors of layout activity_public_list.
package kotlinx.android.synthetic.main.activity_public_list

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each read calls findViewById; Kotlin Android Extensions caches views.
 */
val Activity.base_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.base_recycler)

val Activity.base_refresh: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.base_refresh)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)
