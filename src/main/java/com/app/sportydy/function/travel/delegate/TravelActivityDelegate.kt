/*
 * Shows a horizontally scrolling activity row as one item of a multi-type list. onCreateViewHolder
 * inflates the row and attaches the delegate's single TravelActivityAdapter with a horizontal
 * LinearLayoutManager. onBindViewHolder then feeds the bean's items into that adapter.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.travel.adapter.TravelActivityAdapter
import com.app.sportydy.function.travel.bean.TravelActivityBean
import com.drakeet.multitype.ItemViewDelegate

class TravelActivityDelegate : ItemViewDelegate<TravelActivityBean, TravelActivityDelegate.ViewHolder>() {

    /**
     * One instance per delegate, attached to every ViewHolder it creates, so each bind replaces
     * the list all of them display.
     */
    private val activityAdapter = TravelActivityAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: TravelActivityBean) {
        activityAdapter.setList(item.items)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_activity_recycle, null)
        val viewHolder = ViewHolder(view)

        viewHolder.activityRecycle.adapter = activityAdapter

        viewHolder.activityRecycle.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        return viewHolder
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val activityRecycle = view.findViewById<RecyclerView>(R.id.act_recycle)
    }

}
