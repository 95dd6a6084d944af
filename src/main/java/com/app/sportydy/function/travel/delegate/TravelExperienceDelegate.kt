/*
 * Binds one experience card per list item. onCreateViewHolder only inflates the card.
 * onBindViewHolder loads the cover, sets the name and makes the whole row open the bound itemsBean
 * through jumpToItem.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelExperienceBean
import com.app.sportydy.utils.jumpToItem
import com.app.sportydy.utils.loadPicUrl
import com.drakeet.multitype.ItemViewDelegate

class TravelExperienceDelegate :
    ItemViewDelegate<TravelExperienceBean, TravelExperienceDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: TravelExperienceBean) {
        // Within this block, this refers to item.itemsBean, which is what the click handler hands
        // to jumpToItem.
        with(item.itemsBean) {
            holder.ivCover.loadPicUrl(picUrl, 2131099739, 670, 360, "webp")
            holder.tvName.text = name

            // The listener sits on itemView, so a tap anywhere on the card triggers it. Each bind
            // replaces the previous listener.
            holder.itemView.setOnClickListener {
                jumpToItem(it.context, this)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_travel_experience, null)

        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val ivCover = view.findViewById<ImageView>(R.id.iv_cover)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        private val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
    }
}
