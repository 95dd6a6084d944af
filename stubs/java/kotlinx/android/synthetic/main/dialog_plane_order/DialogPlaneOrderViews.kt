// Stands in for the Kotlin Android Extensions accessors of layout dialog_plane_order.
package kotlinx.android.synthetic.main.dialog_plane_order

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

val Dialog.iv_close: View
    get() = findViewById<View>(R.id.iv_close)

val Dialog.order_recycle: RecyclerView
    get() = findViewById<RecyclerView>(R.id.order_recycle)
