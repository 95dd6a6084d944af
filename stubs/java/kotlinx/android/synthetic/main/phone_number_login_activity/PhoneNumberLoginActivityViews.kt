// Stands in for the Kotlin Android Extensions accessors of layout phone_number_login_activity.
package kotlinx.android.synthetic.main.phone_number_login_activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.app.sportydy.R

/**
 * Each read calls findViewById again, unlike Kotlin Android Extensions, which caches views per
 * activity.
 */
val Activity.et_code_num: EditText
    get() = findViewById<EditText>(R.id.et_code_num)

val Activity.et_phone_num: EditText
    get() = findViewById<EditText>(R.id.et_phone_num)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.rd_checked: RadioButton
    get() = findViewById<RadioButton>(R.id.rd_checked)

val Activity.tv_agreement: View
    get() = findViewById<View>(R.id.tv_agreement)

val Activity.tv_get_code: TextView
    get() = findViewById<TextView>(R.id.tv_get_code)

val Activity.tv_login: View
    get() = findViewById<View>(R.id.tv_login)

val Activity.tv_privacy_policy: View
    get() = findViewById<View>(R.id.tv_privacy_policy)
