// Stands in for the Kotlin Android Extensions accessors of layout activity_refund_detail.
package kotlinx.android.synthetic.main.activity_refund_detail

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

/**
 * Each accessor calls findViewById per read; Kotlin Android Extensions caches found views per
 * activity.
 */
val Activity.cancel_order: View
    get() = findViewById<View>(R.id.cancel_order)

val Activity.et_explain_content: EditText
    get() = findViewById<EditText>(R.id.et_explain_content)

val Activity.label_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.label_list)

val Activity.refund_back: View
    get() = findViewById<View>(R.id.refund_back)

val Activity.refund_title: TextView
    get() = findViewById<TextView>(R.id.refund_title)

val Activity.tv_online_price: TextView
    get() = findViewById<TextView>(R.id.tv_online_price)
