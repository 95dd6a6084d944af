// Stands in for the Kotlin Android Extensions accessors of layout activity_shop_home_more_goods.
package kotlinx.android.synthetic.main.activity_shop_home_more_goods

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Lookups repeat on every read; Kotlin Android Extensions caches them per activity.
 */
val Activity.base_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.base_recycler)

val Activity.base_refresh: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.base_refresh)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)
