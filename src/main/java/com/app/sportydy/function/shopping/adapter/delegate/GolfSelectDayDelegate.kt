/*
 * Binds a single row that shows the chosen time text. Taps on its day layout reach the listener
 * field as a call with no arguments, so the caller decides what follows.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.SelectTimeData
import com.drakeet.multitype.ItemViewDelegate

class GolfSelectDayDelegate :
    ItemViewDelegate<SelectTimeData, GolfSelectDayDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view: View = View.inflate(context, R.layout.select_day_item_layout, null)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: SelectTimeData) {
        // The click handler reads listener at tap time, so a listener assigned after binding still
        // gets the call; with none set, the tap does nothing.
        holder.dayLayout.setOnClickListener {
            listener?.onAction()
        }

        holder.selectTimeText.text = item.selectTime

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayLayout: RelativeLayout = itemView.findViewById(R.id.day_layout)
        val selectTimeText: TextView = itemView.findViewById(R.id.tv_select_time)
    }


    var listener: ActionCallback? = null

}
