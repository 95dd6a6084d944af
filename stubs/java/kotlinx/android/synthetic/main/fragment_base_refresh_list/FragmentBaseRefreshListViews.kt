// Stands in for the Kotlin Android Extensions accessors of layout fragment_base_refresh_list.
package kotlinx.android.synthetic.main.fragment_base_refresh_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.base_recycler: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.base_recycler)

val Fragment.base_refresh: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh)
