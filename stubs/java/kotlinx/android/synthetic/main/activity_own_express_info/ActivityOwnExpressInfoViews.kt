// Stands in for the Kotlin Android Extensions accessors of layout activity_own_express_info.
package kotlinx.android.synthetic.main.activity_own_express_info

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

/**
 * Each read calls findViewById; Kotlin Android Extensions caches views instead.
 */
val Activity.express_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.express_recycler)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.tv_copy: View
    get() = findViewById<View>(R.id.tv_copy)

val Activity.tv_express_name: TextView
    get() = findViewById<TextView>(R.id.tv_express_name)

val Activity.tv_express_no: TextView
    get() = findViewById<TextView>(R.id.tv_express_no)
