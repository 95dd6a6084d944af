/*
 * Renders a goods detail row in a multi-type list: an auto-playing image banner, the name, retail
 * and member prices with their units, the goods id and a row of tag labels. onCreateViewHolder
 * sets up the banner and connects it to a banner adapter held by the delegate. onBindViewHolder
 * fills every view from a GoodInfoBean and hands that adapter the item's image URLs. Because the
 * adapter belongs to the delegate, every holder this delegate creates shares it, and each bind
 * replaces its contents.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.banner.BannerImageClickableAdapter
import com.app.sportydy.function.shopping.bean.GoodInfoBean
import com.app.sportydy.utils.CommonUtils
import com.drakeet.multitype.ItemViewDelegate

class TravelGoodInfoDelegate : ItemViewDelegate<GoodInfoBean, TravelGoodInfoDelegate.ViewHolder>() {

    /**
     * There is one instance per delegate, and it also carries the click listener set in
     * onCreateViewHolder.
     */
    private val bannerAdapter = BannerImageClickableAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: GoodInfoBean) {
        // With no unit, the suffix falls back to "/人起". A unit of "晚" gives "/晚起", and the
        // member-price suffix adds "（会员价）" after it.
        val goodUnit = if (item.unit.isNullOrEmpty()) {
            "/人起"
        } else {
            "/${item.unit}起"
        }
        val vipUnit = if (item.unit.isNullOrEmpty()) {
            "/人起（会员价）"
        } else {
            "/${item.unit}起（会员价）"
        }
        holder.titleView.text = item.name
        holder.priceView.text = CommonUtils.trimDecimalZeros(item.retailPrice)
        holder.priceUnitView.text = goodUnit
        holder.vipPriceUnitView.text = vipUnit
        holder.vipPriceView.text = CommonUtils.trimDecimalZeros(item.memberPrice)
        holder.goodIdView.text = item.goodId
        // The member price is only shown when it differs from the retail price
        holder.vipPriceLayout.visibility = if (item.memberPrice == item.retailPrice) View.INVISIBLE else View.VISIBLE
        bannerAdapter.setList(item.url)
        // Tags are rebuilt from scratch each time. removeAllViews clears tags left by an earlier
        // bind of this recycled holder, and when there are no labels the whole scroll strip is set
        // to GONE.
        if (item.labels.isNullOrEmpty()) {
            holder.tagScrollView.visibility = View.GONE
        } else {
            holder.tagScrollView.visibility = View.VISIBLE
            holder.travelTagLayout.removeAllViews()
            for (label in item.labels) {
                // Inflating with a null parent means the tag layout's root layout_ attributes are
                // not applied when the tag is added.
                val tagView = View.inflate(holder.travelTagLayout.context, R.layout.item_travel_tag, null)
                val tagLabel: TextView = tagView.findViewById(R.id.tag_item_label)
                tagLabel.text = label
                holder.travelTagLayout.addView(tagView)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val rootView = View.inflate(context, R.layout.item_travel_goods_info, null)
        val viewHolder = ViewHolder(rootView)
        // The banner pages horizontally on its own, with a pager scroll duration of 1000.
        viewHolder.banner.setAutoPlay(true)
            .setOrientation(RecyclerView.HORIZONTAL)
            .setPagerScrollDuration(1000L)
        viewHolder.banner.setAdapter(bannerAdapter)
        bannerAdapter.setOnItemClickListener(GoodInfoItemClickListener(viewHolder))
        return viewHolder
    }

    inner class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val priceView: TextView = itemView.findViewById(R.id.good_price)
        val banner: Banner = itemView.findViewById(R.id.banner)
        val vipPriceView: TextView = itemView.findViewById(R.id.good_vip_price)
        val vipPriceUnitView: TextView = itemView.findViewById(R.id.good_vip_unit)
        val priceUnitView: TextView = itemView.findViewById(R.id.good_price_unit)
        val titleView: TextView = itemView.findViewById(R.id.good_name)
        val vipPriceLayout: View = itemView.findViewById(R.id.good_vip_price_layout)
        val goodIdView: TextView = itemView.findViewById(R.id.good_id)
        val tagScrollView: View = itemView.findViewById(R.id.travel_tag_scroll)
        val travelTagLayout: LinearLayout = itemView.findViewById(R.id.travel_tag_layout)
    }
}
