// Stands in for the Kotlin Android Extensions accessors of layout activity_order_list.
package kotlinx.android.synthetic.main.activity_order_list

import android.app.Activity
import android.view.View
import com.app.sportydy.R

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)
