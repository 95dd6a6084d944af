// Stands in for the Kotlin Android Extensions accessors of layout source_activity_match_good.
package kotlinx.android.synthetic.main.source_activity_match_good

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each read calls findViewById; Kotlin Android Extensions caches found views instead.
 */
val Activity.base_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.base_recycler)

val Activity.base_refresh: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.base_refresh)

val Activity.et_search: EditText
    get() = findViewById<EditText>(R.id.et_search)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_clear: View
    get() = findViewById<View>(R.id.iv_clear)
