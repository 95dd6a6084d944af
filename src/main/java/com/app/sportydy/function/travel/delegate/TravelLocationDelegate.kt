/*
 * Shows a city name row and reports taps to an optional OnItemClickCallback passed in at
 * construction.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelLocationBean
import com.drakeet.multitype.ItemViewDelegate

class TravelLocationDelegate(private val listener: OnItemClickCallback?) :
    ItemViewDelegate<TravelLocationBean, TravelLocationDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: TravelLocationBean) {
        holder.locationView.text = item.city
        // A new listener is set on each bind, replacing the one from the holder's previous item.
        // It passes the clicked view and null as the second argument, so the callback never
        // receives the TravelLocationBean. With a null callback, a tap does nothing.
        holder.itemLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener?.let { it.onItemClick(v, null) }
            }

        })
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val rootView = View.inflate(context, R.layout.item_travel_hot_location, null)
        return ViewHolder(rootView)
    }

    inner class ViewHolder(rootView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(rootView) {
        val locationView: TextView = rootView.findViewById(R.id.hot_location_text)
        val itemLayout: LinearLayout = rootView.findViewById(R.id.location_item_layout)
    }
}
