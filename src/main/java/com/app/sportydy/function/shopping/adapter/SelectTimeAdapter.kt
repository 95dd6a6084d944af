/*
 * Shows a list of time intervals, each row displaying only the item's selectTime value in its
 * tv_title view.
 */
package com.app.sportydy.function.shopping.adapter

import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.SelectTimeInterval
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectTimeAdapter : BaseQuickAdapter<SelectTimeInterval, BaseViewHolder>
    (R.layout.time_item_title){

    override fun convert(holder: BaseViewHolder, item: SelectTimeInterval) {
        holder.setText(R.id.tv_title,item.selectTime)
    }
}
