/*
 * Binds a large match card from the bean wrapped in a LargeMatchBean: the cover, name, a place
 * string, the start day, a row of spec tags and a status badge, plus a click that opens the match
 * detail screen by id. The tag row is rebuilt from the spec list on every bind.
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
import com.app.sportydy.function.home.bean.LargeMatchBean
import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.utils.JumpUtils
import com.drakeet.multitype.ItemViewDelegate

class HomePageMatchLargeDelegate : ItemViewDelegate<LargeMatchBean, HomePageMatchLargeDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, data: LargeMatchBean) {
        val item = data.bean
        JumpUtils.loadPicUrl(holder.coverView, item.recommendPicUrl, R.mipmap.placeholder_square, 300, 200, "webp")
        // Place falls back to the city alone when the province is null, empty or equal to the
        // city; otherwise province A and city B give A-B.
        val place = if (item.provinceName.isNullOrEmpty()) {
            item.cityName
        } else {
            if (item.provinceName == item.cityName){
                item.cityName
            } else{
                item.provinceName + "-" + item.cityName
            }
        }
        holder.nameView.text = item.name
        holder.placeView.text = place
        holder.startTimeView.text = "比赛时间：" + item.matchStartDay
        // With no specs the tag row is hidden with GONE; only the non-empty branch clears and
        // refills it, inflating one item_tag view per spec.
        if (item.specs.isNullOrEmpty()) {
            holder.tagLayout.visibility = View.GONE
        } else {
            holder.tagLayout.visibility = View.VISIBLE
            holder.tagLayout.removeAllViews()
            item.specs.forEachIndexed { _, spec ->
                val tagView = View.inflate(holder.tagLayout.context, R.layout.item_tag, null)
                val tagView0 = tagView.findViewById<TextView>(R.id.tv_tag)
                tagView0.text = spec
                holder.tagLayout.addView(tagView)
            }
        }
        holder.itemView.setOnClickListener {
            JumpUtils.createIntentBuilder(it.context, MatchDetailActivity::class.java).apply {
                // The detail screen receives the match id as a string under the key id.
                putExtra("id", item.id.toString())
            }.start()
        }

        // Only the status strings 3 and 4 show the tagView badge; every other value, null
        // included, hides it.
        if (item.matchStatus == "3" || item.matchStatus == "4") {
            holder.tagView.visibility = View.VISIBLE
        } else {
            holder.tagView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Inflating against the parent without attaching keeps the XML root's layout parameters.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_homepage_match_large, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView = itemView.findViewById<ImageView>(R.id.iv_match_cover)
        val nameView = itemView.findViewById<TextView>(R.id.tv_match_name)
        val placeView = itemView.findViewById<TextView>(R.id.tv_match_place)
        val startTimeView = itemView.findViewById<TextView>(R.id.tv_start_time)
        val extraView = itemView.findViewById<TextView>(R.id.extraView)
        val tagView = itemView.findViewById<TextView>(R.id.tv_tag)
        val tagLayout = itemView.findViewById<LinearLayout>(R.id.match_tag_layout)
    }
}
