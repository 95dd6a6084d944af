/*
 * Shows a horizontally scrolling row of travel goods as one list item. onCreateViewHolder inflates
 * the row and attaches the delegate's single TravelBrowsingAdapter with a horizontal
 * LinearLayoutManager. onBindViewHolder fills that adapter from the bean's travelGoodsList.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.travel.adapter.TravelBrowsingAdapter
import com.app.sportydy.function.travel.bean.TravelBrowsingBean
import com.drakeet.multitype.ItemViewDelegate

class TravelBrowsingDelegate : ItemViewDelegate<TravelBrowsingBean, TravelBrowsingDelegate.ViewHolder>() {

    /**
     * Created once per delegate and attached to every ViewHolder it makes, so binding any item
     * replaces the goods list they all show.
     */
    private val browsingAdapter = TravelBrowsingAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: TravelBrowsingBean) {
        browsingAdapter.setList(item.travelGoodsList)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_travel_browsing, null)
        val viewHolder = ViewHolder(view)

        viewHolder.browsingRecycle.adapter = browsingAdapter

        viewHolder.browsingRecycle.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        return viewHolder
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val browsingRecycle = view.findViewById<RecyclerView>(R.id.rv_browsing)
    }

}
