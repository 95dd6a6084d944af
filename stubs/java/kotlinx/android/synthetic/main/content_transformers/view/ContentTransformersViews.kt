// Stands in for the Kotlin Android Extensions accessors of layout content_transformers (view variant).
package kotlinx.android.synthetic.main.content_transformers.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

val View.recycleView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycleView)
