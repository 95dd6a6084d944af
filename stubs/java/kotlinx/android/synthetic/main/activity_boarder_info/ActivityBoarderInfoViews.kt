// Stands in for the Kotlin Android Extensions accessors of layout activity_boarder_info.
package kotlinx.android.synthetic.main.activity_boarder_info

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.sportydy.R

/**
 * These getters call findViewById on each read; the Kotlin Android Extensions accessors cache each
 * view after its first lookup.
 */
val Activity.birthday_layout: View
    get() = findViewById<View>(R.id.birthday_layout)

val Activity.et_id_num: EditText
    get() = findViewById<EditText>(R.id.et_id_num)

val Activity.et_mobile_num: EditText
    get() = findViewById<EditText>(R.id.et_mobile_num)

val Activity.et_name: EditText
    get() = findViewById<EditText>(R.id.et_name)

val Activity.id_layout: View
    get() = findViewById<View>(R.id.id_layout)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.tv_birthday: TextView
    get() = findViewById<TextView>(R.id.tv_birthday)

val Activity.tv_cancel: View
    get() = findViewById<View>(R.id.tv_cancel)

val Activity.tv_delete: View
    get() = findViewById<View>(R.id.tv_delete)

val Activity.tv_sure: View
    get() = findViewById<View>(R.id.tv_sure)

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)

val Activity.tv_type: TextView
    get() = findViewById<TextView>(R.id.tv_type)
