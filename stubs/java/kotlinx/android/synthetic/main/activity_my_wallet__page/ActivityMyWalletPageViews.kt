// Stands in for the Kotlin Android Extensions accessors of layout activity_my_wallet__page.
package kotlinx.android.synthetic.main.activity_my_wallet__page

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.app.sportydy.R

/**
 * Each read calls findViewById; Kotlin Android Extensions caches found views per activity instead.
 */
val Activity.balance_bill_layout: View
    get() = findViewById<View>(R.id.balance_bill_layout)

val Activity.credit_bill_layout: View
    get() = findViewById<View>(R.id.credit_bill_layout)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_question: View
    get() = findViewById<View>(R.id.iv_question)

val Activity.tv_balance: TextView
    get() = findViewById<TextView>(R.id.tv_balance)

val Activity.tv_credit: TextView
    get() = findViewById<TextView>(R.id.tv_credit)

val Activity.tv_my_amount: TextView
    get() = findViewById<TextView>(R.id.tv_my_amount)

val Activity.tv_recharge: View
    get() = findViewById<View>(R.id.tv_recharge)
