// Stands in for the Kotlin Android Extensions accessors of layout ve_base_refresh.
package kotlinx.android.synthetic.main.ve_base_refresh

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Throws with no fragment view; Kotlin Android Extensions returns null.
 */
val Fragment.base_layout: View
    get() = requireView().findViewById<View>(R.id.base_layout)

val Fragment.base_recycler: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.base_recycler)

val Fragment.base_refresh: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh)
