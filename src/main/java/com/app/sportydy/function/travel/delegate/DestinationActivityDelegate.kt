/*
 * Shows a horizontally scrolling row inside a multi-type list. onCreateViewHolder inflates the row
 * layout and attaches the delegate's single DestinationActivityAdapter with a horizontal
 * LinearLayoutManager. onBindViewHolder then pushes the bound bean's items into that same adapter.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.travel.adapter.DestinationActivityAdapter
import com.app.sportydy.function.travel.bean.DestinationActivityBean
import com.drakeet.multitype.ItemViewDelegate

class DestinationActivityDelegate : ItemViewDelegate<DestinationActivityBean, DestinationActivityDelegate.ViewHolder>() {

    /**
     * Created once per delegate and attached to every ViewHolder this delegate creates, so each
     * bind replaces the list shown by all of them.
     */
    private val activityAdapter = DestinationActivityAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: DestinationActivityBean) {
        activityAdapter.setList(item.items)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_destination_activity, null)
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
