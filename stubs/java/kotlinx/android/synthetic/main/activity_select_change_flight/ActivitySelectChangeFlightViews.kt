// Stands in for the Kotlin Android Extensions accessors of layout activity_select_change_flight.
package kotlinx.android.synthetic.main.activity_select_change_flight

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

val Activity.content_recyclerview: RecyclerView
    get() = findViewById<RecyclerView>(R.id.content_recyclerview)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)
