/*
 * Shows a row that holds only a title. The holder finds its TextView once when it is created, and
 * each bind copies the item's title into it, replacing whatever a reused row showed before.
 * Inflation does not use the parent argument.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.MatchTitleData
import com.drakeet.multitype.ItemViewDelegate

/**
 * @Description:赛事标题
 */

class MatchTitleDelegate : ItemViewDelegate<MatchTitleData, MatchTitleDelegate.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, item: MatchTitleData) {
        holder.titleView.text = item.title

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val root = View.inflate(context, R.layout.item_match_title, null)
        return ViewHolder(root)
    }

   inner class ViewHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var titleView = itemView.findViewById<TextView>(R.id.item_match_title_view)
    }


}
