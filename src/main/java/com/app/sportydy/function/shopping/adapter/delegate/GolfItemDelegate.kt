/*
 * Binds one day's golf booking data into a row that lists its time-slot products. onBindViewHolder
 * shows a closed-course message when golfStatus is 0. Otherwise it rebuilds the children of
 * itemsLayout from productList, inflating one composite view per product. The Get button on each
 * child reports its composite to the listener field, which is read at click time and may therefore
 * be set after binding.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.MatchItemData
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.app.sportydy.utils.CommonUtils
import com.drakeet.multitype.ItemViewDelegate

class GolfItemDelegate : ItemViewDelegate<MatchItemData, GolfItemDelegate.ViewHolder>() {


    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view: View = View.inflate(context, R.layout.good_day_item_layout, null)
        return ViewHolder(view)

    }


    override fun onBindViewHolder(holder: ViewHolder, item: MatchItemData) {

        // Only golfStatus 0 counts as closed; any other value takes the product branch.
        val golfStatus = item.golfStatus //球场可预约状态
        if (golfStatus == 0) {
            //球场封场
            holder.emptyLayout.visibility = View.VISIBLE
            holder.itemsLayout.visibility = View.GONE
            holder.emptyText.text = "此球场冬日已封场，如有需要请联系客服"
        } else {
            //没有存在的分时段
            holder.emptyLayout.visibility =
                if (item.productList.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.itemsLayout.visibility = View.VISIBLE
            // Children are removed first because a recycled holder still holds the previous day's
            // rows; without this step the rows would pile up.
            holder.itemsLayout.removeAllViews()
            item.productList.forEach { composite: ProductDetailResponce.DetailData.ProductComposite ->
                var childView: View =
                    View.inflate(holder.itemsLayout.context, R.layout.item_composite_item_layout, null)
                val spec = childView.findViewById<TextView>(R.id.tv_spec)
                val standard = childView.findViewById<TextView>(R.id.tv_standard)
                val price = childView.findViewById<TextView>(R.id.tv_member_price)
                val member_price = childView.findViewById<TextView>(R.id.tv_vip_price_member)
                val tvGet = childView.findViewById<TextView>(R.id.tvGet)
                val layerLevel = childView.findViewById<View>(R.id.layer_level)
                // Only the first specification is shown; a missing or empty list shows an empty
                // string.
                val s = composite.specifications?.firstOrNull() ?: ""
                spec.text = s
                price.text = CommonUtils.trimDecimalZeros("${composite.price}")
                member_price.text = CommonUtils.trimDecimalZeros("${composite.memberPrice}")
                // When the prices are equal, the member-price block turns INVISIBLE, keeping its
                // space in the layout instead of collapsing.
                if (composite.price == composite.memberPrice) {
                    layerLevel.visibility = View.INVISIBLE
                } else {
                    layerLevel.visibility = View.VISIBLE
                }
                standard.text = composite.standard
                tvGet.setOnClickListener {
                    listener?.onCompositeSelected(composite)
                }
                holder.itemsLayout.addView(childView)
            }
        }
    }

    var listener: CompositeSelectListener? = null


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemsLayout: LinearLayout = itemView.findViewById(R.id.items_layout)
        val emptyText: TextView = itemView.findViewById(R.id.tv_empty_text)
        val emptyLayout: View = itemView.findViewById(R.id.empty_layout)
    }
}
