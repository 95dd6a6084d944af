/*
 * Shows a horizontally scrolling row of hot cities as one list item. onCreateViewHolder inflates
 * the row and attaches the delegate's single TravelDestinationAdapter with a horizontal
 * LinearLayoutManager. onBindViewHolder loads the bean's travelHotCitys into that adapter.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.travel.adapter.TravelDestinationAdapter
import com.app.sportydy.function.travel.bean.TravelDestinationBean
import com.drakeet.multitype.ItemViewDelegate

class TravelDestinationDelegate :
    ItemViewDelegate<TravelDestinationBean, TravelDestinationDelegate.ViewHolder>() {

    /**
     * Created once per delegate and attached to every ViewHolder it creates, so each bind replaces
     * the city list for all of them.
     */
    private val destinationAdapter = TravelDestinationAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: TravelDestinationBean) {
        destinationAdapter.setList(item.travelHotCitys)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_travel_destination, null)
        val viewHolder = ViewHolder(view)

        viewHolder.destinationRecycle.adapter = destinationAdapter

        viewHolder.destinationRecycle.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        return viewHolder
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val destinationRecycle = view.findViewById<RecyclerView>(R.id.rv_destination)
    }

}
