// Stands in for the Kotlin Android Extensions accessors of layout activity_plane_ticket_order_pay.
package kotlinx.android.synthetic.main.activity_plane_ticket_order_pay

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.app.sportydy.R

/**
 * These accessors look the view up with findViewById on each read, where Kotlin Android Extensions
 * keeps every found view in a per-activity cache.
 */
val Activity.balance_layout: View
    get() = findViewById<View>(R.id.balance_layout)

val Activity.base_layout: View
    get() = findViewById<View>(R.id.base_layout)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_balance_select: View
    get() = findViewById<View>(R.id.iv_balance_select)

val Activity.iv_weixin_select: View
    get() = findViewById<View>(R.id.iv_weixin_select)

val Activity.iv_zhifubao_select: View
    get() = findViewById<View>(R.id.iv_zhifubao_select)

val Activity.show_layout: View
    get() = findViewById<View>(R.id.show_layout)

val Activity.tv_account_money: TextView
    get() = findViewById<TextView>(R.id.tv_account_money)

val Activity.tv_all_price: TextView
    get() = findViewById<TextView>(R.id.tv_all_price)

val Activity.tv_city: TextView
    get() = findViewById<TextView>(R.id.tv_city)

val Activity.tv_pay: TextView
    get() = findViewById<TextView>(R.id.tv_pay)

val Activity.tv_tag: TextView
    get() = findViewById<TextView>(R.id.tv_tag)

val Activity.tv_time_count: TextView
    get() = findViewById<TextView>(R.id.tv_time_count)

val Activity.weixin_layout: View
    get() = findViewById<View>(R.id.weixin_layout)

val Activity.zhifubao_layout: View
    get() = findViewById<View>(R.id.zhifubao_layout)
