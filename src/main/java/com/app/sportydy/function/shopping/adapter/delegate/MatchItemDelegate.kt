/*
 * Lists a match's products as rows inside one container, or shows an empty-state label when there
 * are none. Each bind clears the container and inflates a new row for each product. The row gets
 * an image, the first specification, a price chosen by the user's level, and a join button styled
 * by matchStatus. Button taps go to clickListener, which callers set after construction.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.MatchItemData
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.UserPrefs
import com.app.sportydy.utils.loadImage
import com.drakeet.multitype.ItemViewDelegate

class MatchItemDelegate() :
    ItemViewDelegate<MatchItemData, MatchItemDelegate.ViewHolder>() {

    /**
     * Stays null until a caller sets it; until then the safe call makes button taps do nothing.
     */
    var clickListener: CompositeSelectListener? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(View.inflate(context, R.layout.item_match, null))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MatchItemData) {
        // A null list and an empty list both show the empty label.
        if (item.productList?.isEmpty() == true || item.productList == null) {
            holder.getEmptyView().visibility = View.VISIBLE
            holder.getItemsLayout().visibility = View.GONE
        } else {
            holder.getEmptyView().visibility = View.GONE
            holder.getItemsLayout().visibility = View.VISIBLE
            // Holders are recycled, so without clearing, the rows from an earlier item would stay
            // and new ones would pile up below them.
            holder.getItemsLayout().removeAllViews()
            item.productList?.forEach { data ->
                val view = View.inflate(holder.getItemsLayout().context, R.layout.item_match_single, null)
                val img = view.findViewById<ImageView>(R.id.iv_match)
                val name = view.findViewById<TextView>(R.id.tv_match_name)
                val price = view.findViewById<TextView>(R.id.tv_match_price)
                val button = view.findViewById<TextView>(R.id.tv_match_join)
                val url = data.url
                if (url != null) {
                    // Rows are freshly inflated, so a null url leaves the image the layout
                    // defines.
                    img.loadImage(url, R.color.default_background, 120, 120)
                }
                // Only the first specification is shown; a null or empty list gives an empty label.
                name.text = data.specifications?.getOrNull(0) ?: ""
                // Users with a level see memberPrice, others see price; the chosen string goes
                // through CommonUtils.trimDecimalZeros and gets a ¥ prefix.
                val productPrice = if (UserPrefs.getInstance().hasUserLevel()) {
                    data.memberPrice.toString()
                } else {
                    data.price.toString()
                }
                price.text = "¥${CommonUtils.trimDecimalZeros(productPrice)}"
                button.setOnClickListener {
                    clickListener?.onCompositeSelected(data)
                }
                // Only status "3" or "4" gets the grey ended style; any other value, including
                // null, gets the blue join button.
                if (item.matchStatus == "3" || item.matchStatus == "4") {
                    button.setBackgroundResource(R.drawable.shape_bs_grey_layout_full)
                    button.text = "报名已结束"
                } else {
                    button.setBackgroundResource(R.drawable.shape_bs_blue_layout_full)
                    button.text = "报名"
                }
                holder.getItemsLayout().addView(view)
            }


        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemsLayout: LinearLayout = itemView.findViewById(R.id.items_layout)
        private val emptyView: TextView = itemView.findViewById(R.id.tv_empty)

        fun getItemsLayout() = itemsLayout
        fun getEmptyView() = emptyView
    }
}
