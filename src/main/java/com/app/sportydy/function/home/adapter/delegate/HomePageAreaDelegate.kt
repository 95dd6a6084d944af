/*
 * Binds one venue card from a golf list item: a cover image at a fixed requested size, an optional
 * distance label, the name, the retail and member prices, and a click that opens the product
 * screen by detail type and id. The holder looks up its views once, and each bind only sets values
 * and the listener.
 */
package com.app.sportydy.function.home.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.match.bean.AllHomeGoodData
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.drakeet.multitype.ItemViewDelegate

class HomePageAreaDelegate :
    ItemViewDelegate<AllHomeGoodData.DataBean.GolfBean, HomePageAreaDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: AllHomeGoodData.DataBean.GolfBean) {
        // Requests the cover at a fixed 670 by 360, unlike the screen-based sizes of the other
        // product cards.
        JumpUtils.loadPicUrl(
            holder.coverView,
            extractUrl(item.picUrl),
            R.mipmap.placeholder_square,
            670,
            360,
            "webp"
        )
        // A null or empty distance sets the label to an empty string, so a recycled card shows no
        // stale distance; otherwise the value is wrapped in a prefix and a KM suffix.
        val distance = if (item.distance.isNullOrEmpty()) {
            ""
        } else {
            "直线距离${item.distance}KM"
        }
        holder.distanceView.text = distance
        holder.nameView.text = item.name
        holder.priceView.text = CommonUtils.trimDecimalZeros(item.retailPrice)
        holder.memberPriceView.text = CommonUtils.trimDecimalZeros(item.memberPrice)
        holder.vipPriceLayout.visibility = if (item.retailPrice == item.memberPrice) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            JumpUtils.startProduceActivity(it.context, item.detailType, item.id.toString())
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Inflating against the parent without attaching keeps the root's layout parameters from
        // the XML.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_area, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView = itemView.findViewById<ImageView>(R.id.iv_area_cover)
        val nameView = itemView.findViewById<TextView>(R.id.tv_area_name)
        val distanceView = itemView.findViewById<TextView>(R.id.tv_area_distance)
        val memberPriceView = itemView.findViewById<TextView>(R.id.tv_member_price)
        val priceView = itemView.findViewById<TextView>(R.id.tv_price)
        val vipPriceLayout = itemView.findViewById<View>(R.id.vip_price_layout)

    }
}
