// Stands in for the Kotlin Android Extensions accessors of layout activity_applyrefund.
package kotlinx.android.synthetic.main.activity_applyrefund

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

/**
 * Every read here searches the view tree again through findViewById, whereas Kotlin Android
 * Extensions keeps found views in a per-activity cache after the first lookup.
 */
val Activity.image_recycle: RecyclerView
    get() = findViewById<RecyclerView>(R.id.image_recycle)

val Activity.price_details_layout: ViewGroup
    get() = findViewById<ViewGroup>(R.id.price_details_layout)

val Activity.price_info_layout: View
    get() = findViewById<View>(R.id.price_info_layout)

val Activity.refund_explain_layout: View
    get() = findViewById<View>(R.id.refund_explain_layout)

val Activity.select_reason_layout: View
    get() = findViewById<View>(R.id.select_reason_layout)

val Activity.tv_all_name: TextView
    get() = findViewById<TextView>(R.id.tv_all_name)

val Activity.tv_flight_time: TextView
    get() = findViewById<TextView>(R.id.tv_flight_time)

val Activity.tv_order_amount: TextView
    get() = findViewById<TextView>(R.id.tv_order_amount)

val Activity.tv_refund_amount: TextView
    get() = findViewById<TextView>(R.id.tv_refund_amount)

val Activity.tv_refund_question: TextView
    get() = findViewById<TextView>(R.id.tv_refund_question)

val Activity.tv_sure_refund: View
    get() = findViewById<View>(R.id.tv_sure_refund)

val Activity.tv_travel_city: TextView
    get() = findViewById<TextView>(R.id.tv_travel_city)

val Activity.tv_user_mobile: TextView
    get() = findViewById<TextView>(R.id.tv_user_mobile)
