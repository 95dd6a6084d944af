/*
 * Renders sport tags as chips, styling the tag equal to the selected one as selected and every
 * other tag as unselected.
 */
package com.app.sportydy.function.match.adapter

import android.widget.TextView
import com.app.sportydy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MatchTagAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_match_home_tag) {

    private var selectedTag : String = ""

    /**
     * Only stores the value; rows restyle on their next bind, so the caller must refresh the list
     * to see the change.
     */
    fun setSelectedTag(selectedTag: String){
        this.selectedTag = selectedTag
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<TextView>(R.id.match_tab_tag)
        view.text = item
        // Matching is by string equality, so duplicate tags would all look selected.
        if (selectedTag == item){
            holder.setTextColorRes(R.id.match_tab_tag,R.color.color_FCFCFC)
            holder.setBackgroundResource(R.id.match_tab_tag,R.drawable.shape_match_selected_tag)
        }else{
            holder.setTextColorRes(R.id.match_tab_tag,R.color.color_666666)
            holder.setBackgroundResource(R.id.match_tab_tag,R.drawable.shape_match_not_select_tag)
        }
    }
}
