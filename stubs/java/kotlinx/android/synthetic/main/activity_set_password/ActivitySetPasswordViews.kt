// Stands in for the Kotlin Android Extensions accessors of layout activity_set_password.
package kotlinx.android.synthetic.main.activity_set_password

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.sportydy.R

/**
 * Each access calls findViewById again; Kotlin Android Extensions caches found views per activity.
 */
val Activity.et_code_num: EditText
    get() = findViewById<EditText>(R.id.et_code_num)

val Activity.et_password_num: EditText
    get() = findViewById<EditText>(R.id.et_password_num)

val Activity.et_sure_password_num: EditText
    get() = findViewById<EditText>(R.id.et_sure_password_num)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.tv_get_code: TextView
    get() = findViewById<TextView>(R.id.tv_get_code)

val Activity.tv_mobile_num: TextView
    get() = findViewById<TextView>(R.id.tv_mobile_num)

val Activity.tv_sure: View
    get() = findViewById<View>(R.id.tv_sure)
