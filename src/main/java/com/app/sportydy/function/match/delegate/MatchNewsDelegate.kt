/*
 * Renders a news row as a horizontal RecyclerView nested inside the outer list. The delegate owns
 * one ItemMatchNewsAdapter, and every holder it creates is given that same adapter. On each bind,
 * onBindViewHolder replaces the adapter's list with item.data.
 */
package com.app.sportydy.function.match.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.function.match.adapter.ItemMatchNewsAdapter
import com.app.sportydy.function.match.bean.MatchNewsBean
import com.drakeet.multitype.ItemViewDelegate

class MatchNewsDelegate : ItemViewDelegate<MatchNewsBean, MatchNewsDelegate.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val activityRecycle: RecyclerView = itemView.findViewById(R.id.activity_recycle)
    }

    /**
     * This single instance is shared by every holder this delegate creates, so each bind replaces
     * the list that all of them display.
     */
    private val newsAdapter = ItemMatchNewsAdapter()


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_news, parent, false)
        val holder = ViewHolder(view)
        // The news list scrolls horizontally and is not reversed; the layout manager is set once
        // when the holder is created, not on every bind.
        holder.activityRecycle.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                context,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false
            )
        holder.activityRecycle.adapter = newsAdapter
        return holder
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: MatchNewsBean
    ) {
        newsAdapter.setList(item.data)
    }
}
