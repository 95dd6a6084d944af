/*
 * Binds a section title row. It sets the title text and attaches a MatchTitleClickListener, which
 * uses the bean's type to open the news, match list or goods screen.
 */
package com.app.sportydy.function.match.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.function.match.bean.MatchTitleBean
import com.drakeet.multitype.ItemViewDelegate

class MatchTitleDelegate : ItemViewDelegate<MatchTitleBean, MatchTitleDelegate.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleContainer: View = itemView.findViewById(R.id.title_container)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_title, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MatchTitleBean) {
        holder.tvTitle.text = item.title
        // The listener is created on each bind so that it always carries the bean currently shown.
        // The whole title container is clickable, not just the text.
        holder.titleContainer.setOnClickListener(MatchTitleClickListener(item))
    }
}
