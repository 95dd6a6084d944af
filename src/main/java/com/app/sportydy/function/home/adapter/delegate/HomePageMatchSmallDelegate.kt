/*
 * Renders a small match card in a multitype RecyclerView list from the `bean` that a
 * `SmallMatchBean` wraps. `onCreateViewHolder` inflates the card, and `ViewHolder` looks up its
 * child views once. `onBindViewHolder` then fills the cover, title, place, start time, spec tags
 * and status badge, and sets a click that opens `MatchDetailActivity` for that match. Holders are
 * recycled, so each bind sets the visibility of the tag row and the badge again rather than
 * relying on earlier state.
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
import com.app.sportydy.function.home.bean.SmallMatchBean
import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.utils.JumpUtils
import com.drakeet.multitype.ItemViewDelegate

class HomePageMatchSmallDelegate : ItemViewDelegate<SmallMatchBean, HomePageMatchSmallDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_small_match, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: SmallMatchBean) {
        val item = data.bean
        // 1) 图片（300×200）
        JumpUtils.loadPicUrl(
            holder.cover,
            item.recommendPicUrl,
            2131099739,
            300, 200, "webp"
        )
        // 省份与城市相同时只显示城市
        val cityText =
        if (!item.provinceName.isNullOrEmpty()) {
            if (item.provinceName == item.cityName)
                item.cityName
            else
                "${item.provinceName}-${item.cityName}"
        } else item.cityName

        holder.name.text  = item.name
        holder.place.text = cityText

        holder.startTime.text = "比赛时间：${item.matchStartDay}"

        // With null or empty specs the row is hidden and its stale children are left untouched;
        // otherwise it is emptied and rebuilt.
        if (item.specs.isNullOrEmpty()) {
            holder.tagLayout.visibility = View.GONE
        } else {
            holder.tagLayout.visibility = View.VISIBLE
            // 清空之前可能残留的子 View
            holder.tagLayout.removeAllViews()

            for (spec in item.specs) {
                // Each label is inflated with no parent, so `addView` gives it the `LinearLayout`
                // default wrap-content params.
                val childView = View.inflate(holder.tagLayout.context, R.layout.item_label_tag, null)
                val childTagTextView = childView.findViewById<TextView>(R.id.tv_tag)
                childTagTextView.text = spec

                holder.tagLayout.addView(childView)
            }
        }



        holder.itemView.setOnClickListener {
            val context = it.context
            val intent = JumpUtils.startSelfActivity(context, MatchDetailActivity::class.java)
            // The id is sent as a String extra, so the detail screen has to read it with the same
            // key and type.
            intent.putExtra("id", item.id.toString())
            intent?.start()
        }
        // The badge shows only for status "3" or "4"; every other value, null included, hides it.
        holder.tag.visibility = if (item.matchStatus == "3" || item.matchStatus == "4") View.VISIBLE else View.GONE
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.iv_match_cover)
        val name: TextView = itemView.findViewById(R.id.tv_match_name)
        val place: TextView = itemView.findViewById(R.id.tv_match_place)
        val startTime: TextView = itemView.findViewById(R.id.tv_start_time)
        private val extraText: TextView = itemView.findViewById(R.id.name_sub)
        val tag: TextView = itemView.findViewById(R.id.tv_tag)
        val tagLayout: LinearLayout = itemView.findViewById(R.id.match_tag_layout)
    }
}
