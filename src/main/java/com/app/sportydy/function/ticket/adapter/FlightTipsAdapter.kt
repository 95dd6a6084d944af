/*
 * Shows tip icons, where each data item is a drawable resource id. convert casts the item to
 * Number, so any other item type fails when its row is bound.
 */
package com.app.sportydy.function.ticket.adapter

import com.app.sportydy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FlightTipsAdapter(layoutResId: Int = R.layout.item_tips_txt) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
    protected fun setIcon(helper: BaseViewHolder, intRes: Int) {
        helper.setImageResource(R.id.item_tips_iv, intRes)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val icon = (item as Number).toInt()
        setIcon(holder, icon)
    }
}
