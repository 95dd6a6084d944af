/*
 * Binds the product summary row: the name, the retail and member prices with a unit suffix, the
 * sales count, the appointment-time line and the spec selection line. Both the time row and the
 * product row send their clicks to the same listener callback, passing the tapped view.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.GoodInfoBean
import com.app.sportydy.utils.CommonUtils
import com.drakeet.multitype.ItemViewDelegate

class GoodInfoDelegate :
    ItemViewDelegate<GoodInfoBean,
            GoodInfoDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view: View = View.inflate(context, R.layout.good_info_item_layout, null)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodInfoBean) {
        holder.titleText.text = item.name
        // A price reads as the trimmed value plus " 起", with "/unit" added when a unit is present,
        // so a unit of "场" gives "<price> 起/场".
        holder.priceText.text =
            CommonUtils.trimDecimalZeros(item.retailPrice) + if (item.unit.isNullOrEmpty()) " 起" else " 起/" + item.unit

        holder.vipPriceText.text = CommonUtils.trimDecimalZeros(item.memberPrice) +
                if (item.unit.isNullOrEmpty()) " 起" else " 起/" + item.unit
        // When memberPrice equals retailPrice, the member-price block is hidden but keeps its
        // space.
        holder.vipPriceLayout.visibility =
            if (item.memberPrice == item.retailPrice) View.INVISIBLE else View.VISIBLE
        holder.paidText.text = item.sales.toString() + "人已付款"

        // The time row appears only for items with isScheduleDate set, and its text shows the
        // prompt until selectTime is filled.
        holder.timeLayout.visibility = if (item.isScheduleDate) View.VISIBLE else View.GONE

        holder.timeText.text =
            if (item.selectTime.isNullOrEmpty()) "请选择预约时间" else "预约时间为：" + item.selectTime


        holder.productSelectText.text =
            if (item.selectProText.isNullOrEmpty()) "规格数量选择" else item.selectProText

        // Both rows call onClick with their own view, so the callback must tell them apart by that
        // view.
        holder.timeLayout.setOnClickListener {
            listener?.onClick(it)
        }
        holder.productLayout.setOnClickListener {
            listener?.onClick(it)
        }
    }

    var listener: ClickCallback? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productLayout: RelativeLayout = itemView.findViewById(R.id.product_layout)
        val timeLayout: LinearLayout = itemView.findViewById(R.id.time_layout)
        val titleText: TextView = itemView.findViewById(R.id.title_good_text)
        val productSelectText: TextView = itemView.findViewById(R.id.product_select_text)
        val timeText: TextView = itemView.findViewById(R.id.time_text)
        val paidText: TextView = itemView.findViewById(R.id.paid_text)
        val priceText: TextView = itemView.findViewById(R.id.price_text)
        val vipPriceText: TextView = itemView.findViewById(R.id.vip_price_text)
        val vipPriceLayout: View = itemView.findViewById(R.id.layer_level)
    }
}
