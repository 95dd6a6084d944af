/*
 * Shows plain search tag strings in item_search_tag rows, writing each string into the tv_tag view
 * with no click handling.
 */
package com.app.sportydy.function.travel.adapter

import android.widget.TextView
import com.app.sportydy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelSearchTagAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_search_tag){
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_tag).text=item
    }

}
