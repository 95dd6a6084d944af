/*
 * Puts each tag string into the txt_item text of its cell; OneWayInfoAdapter uses it inside a
 * wrapping flexbox list of airline tags.
 */
package com.app.sportydy.function.ticket.adapter

import android.widget.TextView
import com.app.sportydy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 机票航司标签adapter
 */
class PlaneTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_flex_layout) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.txt_item).text = item

    }

}
