// Stands in for the Kotlin Android Extensions accessors of layout activity_shop_category_detail.
package kotlinx.android.synthetic.main.activity_shop_category_detail

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Every property here calls findViewById on each read, with no cache; Kotlin Android Extensions
 * keeps a per-activity map of found views and reuses them.
 */
val Activity.all_layout: View
    get() = findViewById<View>(R.id.all_layout)

val Activity.base_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.base_recycler)

val Activity.base_refresh: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.base_refresh)

val Activity.et_search: EditText
    get() = findViewById<EditText>(R.id.et_search)

val Activity.iv_all_tag: ImageView
    get() = findViewById<ImageView>(R.id.iv_all_tag)

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)

val Activity.iv_clear: View
    get() = findViewById<View>(R.id.iv_clear)

val Activity.iv_price_tag: ImageView
    get() = findViewById<ImageView>(R.id.iv_price_tag)

val Activity.iv_sales_tag: ImageView
    get() = findViewById<ImageView>(R.id.iv_sales_tag)

val Activity.price_layout: View
    get() = findViewById<View>(R.id.price_layout)

val Activity.sales_layout: View
    get() = findViewById<View>(R.id.sales_layout)

val Activity.tag_layout: View
    get() = findViewById<View>(R.id.tag_layout)

val Activity.tag_recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.tag_recycler)

val Activity.tv_all: TextView
    get() = findViewById<TextView>(R.id.tv_all)

val Activity.tv_price: TextView
    get() = findViewById<TextView>(R.id.tv_price)

val Activity.tv_sales: TextView
    get() = findViewById<TextView>(R.id.tv_sales)
