/*
 * Renders a hot-travel product card in a multitype RecyclerView list from a `TravelBean`. The
 * cover URL goes through `extractUrl` before loading at 670×360. The labels are rebuilt as tag
 * views. Retail and member prices are shown side by side, and the member block is hidden whenever
 * the two are equal. A tap passes `detailType` and the id to `JumpUtils.startProduceActivity`,
 * which picks the destination.
 */
package com.app.sportydy.function.home.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.function.match.bean.AllHomeGoodData
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.drakeet.multitype.ItemViewDelegate

class HomePageTravelDelegate : ItemViewDelegate<AllHomeGoodData.DataBean.TravelBean, HomePageTravelDelegate.ViewHolder>() {



    override fun onCreateViewHolder(context: Context,parent: ViewGroup): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hot_travel, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AllHomeGoodData.DataBean.TravelBean) {
        // 1) 图片（670×360）
        val picUrl = extractUrl(item.picUrl)
        // `picUrl` is the result of `extractUrl`, not the raw `item.picUrl`.
        JumpUtils.loadPicUrl(holder.cover, picUrl, 2131099739,
            670, 360, "webp")

        // The row is removed when labels are null or empty; otherwise old children are cleared
        // first so recycled holders don't pile up tags.
        if (item.labels.isNullOrEmpty()) {
            holder.tagLayout.visibility = View.GONE
        } else {
            holder.tagLayout.visibility = View.VISIBLE
            // 清空之前可能残留的子 View
            holder.tagLayout.removeAllViews()

            for (label in item.labels) {
                val childView = View.inflate(holder.tagLayout.context, R.layout.item_label_tag_travel, null)
                val childTagTextView = childView.findViewById<TextView>(R.id.tv_tag)
                childTagTextView.text = label

                holder.tagLayout.addView(childView)
            }
        }

        // 文字
        holder.vipPriceLayout.visibility =
            if (item.retailPrice == item.memberPrice) View.INVISIBLE else View.VISIBLE

        // The member price block above uses INVISIBLE rather than GONE, so the card keeps its
        // height and layout when both prices match.
        holder.name.text  = item.name
        // Both prices get the same formatting, which keeps the displayed retail and member values
        // consistent with each other.
        holder.price.text = CommonUtils.trimDecimalZeros(item.retailPrice.toString())
        holder.memberPrice.text = CommonUtils.trimDecimalZeros(item.memberPrice.toString())
        // 点击
        holder.itemView.setOnClickListener {
            val context = it.context
            // The id is converted to a String for the jump; `detailType` is passed through
            // unchanged.
            JumpUtils.startProduceActivity(context, item.detailType, item.id.toString())
        }
    }

    /**
     * Views are looked up once per holder, so each bind only assigns values and does not search
     * the tree again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.iv_travel_cover)
        val name: TextView = itemView.findViewById(R.id.tv_travel_name)
        val memberPrice: TextView = itemView.findViewById(R.id.tv_member_price)
        val tagLayout: LinearLayout = itemView.findViewById(R.id.travel_tag_layout)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val vipPriceLayout: LinearLayout = itemView.findViewById(R.id.vip_price_layout)
    }
}
