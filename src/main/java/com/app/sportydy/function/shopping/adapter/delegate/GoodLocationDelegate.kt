/*
 * Shows a row with a title and an underlined address for a GoodLocationData item in a MultiType
 * list. onCreateViewHolder inflates the row, and the ViewHolder looks up its TextViews once.
 * onBindViewHolder then copies the item's title and address into them.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.GoodLocationData
import com.drakeet.multitype.ItemViewDelegate

class GoodLocationDelegate: ItemViewDelegate<GoodLocationData, GoodLocationDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: GoodLocationData) {
        holder.getTitleView().text = item.title
        holder.getLocationView().text = item.address
        // ORs the underline flag into the existing paint flags, so anti-aliasing and the other
        // default flags stay set on the address text.
        holder.getLocationView().paint.flags = holder.getLocationView().paint.flags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // With a null parent, the layout_width and layout_height set on the layout's root are not
        // turned into layout params when the row is inflated.
        return ViewHolder(View.inflate(context, R.layout.item_detail_location, null))
    }


    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val locationView: TextView = itemView.findViewById(R.id.tv_location)
        private val itemLayout: LinearLayout = itemView.findViewById(R.id.good_location_layout)

        fun getTitleView() = titleView
        fun getLocationView() = locationView
    }

}
