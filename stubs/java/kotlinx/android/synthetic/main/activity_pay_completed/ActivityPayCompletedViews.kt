// Stands in for the Kotlin Android Extensions accessors of layout activity_pay_completed.
package kotlinx.android.synthetic.main.activity_pay_completed

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

val Activity.content_recyclerview: RecyclerView
    get() = findViewById<RecyclerView>(R.id.content_recyclerview)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.tv_complete: View
    get() = findViewById<View>(R.id.tv_complete)
