// Stands in for the Kotlin Android Extensions accessors of layout activity_apply_shop_refund.
package kotlinx.android.synthetic.main.activity_apply_shop_refund

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

/**
 * Each accessor runs findViewById on every read; Kotlin Android Extensions caches found views per
 * activity.
 */
val Activity.et_explain_content: EditText
    get() = findViewById<EditText>(R.id.et_explain_content)

val Activity.good_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.good_list)

val Activity.image_recycle: RecyclerView
    get() = findViewById<RecyclerView>(R.id.image_recycle)

val Activity.iv_add: View
    get() = findViewById<View>(R.id.iv_add)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.tv_order_amount: TextView
    get() = findViewById<TextView>(R.id.tv_order_amount)

val Activity.tv_sure_refund: View
    get() = findViewById<View>(R.id.tv_sure_refund)
