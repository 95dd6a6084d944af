/*
 * Shows a horizontal row of travel dates under a clickable header. The delegate owns one
 * TravelDetailDateAdapter shared by every ViewHolder it creates. That adapter and the header's
 * click view both forward taps to the same action lambda, which the host must assign before the
 * first bind.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.travel.adapter.TravelDetailDateAdapter
import com.app.sportydy.function.travel.bean.TravelDetailDateBean
import com.drakeet.multitype.ItemViewDelegate

class TravelGoodDateDelegate :
    ItemViewDelegate<TravelDetailDateBean, TravelGoodDateDelegate.ViewHolder>() {

    private val dateAdapter = TravelDetailDateAdapter()

    /**
     * Must be set before onBindViewHolder runs; reading it while unset throws
     * UninitializedPropertyAccessException at the assignment to dateAdapter.action.
     */
    lateinit var action: (view: View) -> Unit

    override fun onBindViewHolder(holder: ViewHolder, item: TravelDetailDateBean) {
        // The list and action are pushed to the adapter again on each bind, so a later change to
        // action takes effect from the next bind.
        dateAdapter.setList(item.list)
        dateAdapter.action = action
        holder.clickView.setOnClickListener {
            action(it)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_travel_good_date, null)
        val viewHolder = ViewHolder(view)
        with(viewHolder) {
            dateRecyclerview.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            dateRecyclerview.adapter = dateAdapter
        }
        return viewHolder
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateRecyclerview = view.findViewById<RecyclerView>(R.id.rv_date)
        private val headerView = view.findViewById<View>(R.id.header_view)
        val clickView = view.findViewById<View>(R.id.click_view)
    }
}
