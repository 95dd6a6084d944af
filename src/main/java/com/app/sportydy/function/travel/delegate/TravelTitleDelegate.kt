/*
 * Binds a TravelTitleBean's title into the single text view of a one-line row in the travel list.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelTitleBean
import com.drakeet.multitype.ItemViewDelegate

class TravelTitleDelegate : ItemViewDelegate<TravelTitleBean, TravelTitleDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: TravelTitleBean) {
        holder.titleView.text = item.title
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Inflated without a parent, so the root layout_ attributes from item_travel_title are not
        // applied. The other delegates here inflate their rows the same way.
        val rootView = View.inflate(context, R.layout.item_travel_title, null)
        return ViewHolder(rootView)
    }

    inner class ViewHolder(rootView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(rootView) {
        val titleView: TextView = rootView.findViewById(R.id.travel_title_text)
    }
}
