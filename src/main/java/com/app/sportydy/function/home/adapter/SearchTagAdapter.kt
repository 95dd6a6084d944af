/*
 * Shows each search keyword string as the text of one tag row; it adds no click handling itself,
 * so any tag tap is wired by whoever owns the adapter.
 */
package com.app.sportydy.function.home.adapter

import android.widget.TextView
import com.app.sportydy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchTagAdapter  : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_text_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvTag = holder.getView<TextView>(R.id.tag_text)
        tvTag.text = item
    }
}
