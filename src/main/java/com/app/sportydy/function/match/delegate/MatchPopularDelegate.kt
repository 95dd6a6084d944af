/*
 * Binds a popular-match card. picUrl is parsed as a JSON object, and its "url" field is loaded as
 * a 300x200 webp cover. The location, start time and application deadline become label text. The
 * specs list becomes a row of inflated tag views, and tvTag is shown only for two matchStatus
 * values. A click opens the match detail page through MatchPopularClickListener.
 */
package com.app.sportydy.function.match.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.function.match.bean.MatchItemBean
import com.app.sportydy.utils.JumpUtils
import com.drakeet.multitype.ItemViewDelegate

class MatchPopularDelegate : ItemViewDelegate<MatchItemBean, MatchPopularDelegate.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMatchCover: ImageView = itemView.findViewById(R.id.iv_match_cover)
        val tvMatchName: TextView = itemView.findViewById(R.id.tv_match_name)
        val tvMatchPlace: TextView = itemView.findViewById(R.id.tv_match_place)
        val tvStartTime: TextView = itemView.findViewById(R.id.tv_start_time)
        val tvEndTime: TextView = itemView.findViewById(R.id.tv_end_time)
        private val tvMatchTime: TextView = itemView.findViewById(R.id.tv_match_time)
        val matchTagLayout: LinearLayout = itemView.findViewById(R.id.match_tag_layout)
        val tvTag: TextView = itemView.findViewById(R.id.tv_tag)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_popular, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MatchItemBean) {
        // picUrl is expected to hold a JSON object string, not a plain URL; the cover address is
        // read from its "url" key.
        val imageBean = JSON.parseObject(item.picUrl)
        JumpUtils.loadImageUrl(
            holder.ivMatchCover,
            imageBean.getString("url"),
            R.mipmap.img_load_failure,
            300,
            200,
            "webp"
        )
        // The province is shown only when it is present. For example, province "广东" with city "深圳"
        // gives "广东-深圳", while a null or empty province gives just "深圳".
        val place =
            if (item.provinceName.isNullOrEmpty()) {
                item.cityName
            } else {
                item.provinceName + "-" + item.cityName
            }
        holder.tvMatchName.text = item.name
        holder.tvMatchPlace.text = place
        holder.tvStartTime.text = item.matchStartTime + "开赛"
        holder.tvEndTime.text = item.applyEndDate + "报名截止"
        if (item.specs.isNullOrEmpty()) {
            holder.matchTagLayout.visibility = View.GONE
        } else {
            holder.matchTagLayout.visibility = View.VISIBLE
            // Recycled holders still hold the previous item's tags, so the layout is cleared
            // before new tags are added; without this, tags would pile up across binds.
            holder.matchTagLayout.removeAllViews()
            item.specs.forEach {
                // Each tag is inflated with no parent, and addView then gives it default
                // LinearLayout params.
                val view = View.inflate(holder.matchTagLayout.context, R.layout.item_match_tag, null)
                val tvSpecTag = view.findViewById<TextView>(R.id.tv_tag)
                tvSpecTag.text = it
                holder.matchTagLayout.addView(view)
            }
        }
        holder.itemView.setOnClickListener(MatchPopularClickListener(item))
        // The tag is visible only when matchStatus is the string "3" or "4". Any other value,
        // including null, hides it.
        if (item.matchStatus == "3" || item.matchStatus == "4") {
            holder.tvTag.visibility = View.VISIBLE
        } else {
            holder.tvTag.visibility = View.GONE
        }
    }
}
