/*
 * Binds conditions to a plain row with the name and a filled or empty check icon chosen by
 * isCheck. Unlike ConditionItemAdapter, it shows no logo.
 */
package com.app.sportydy.function.ticket.adapter

import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.ConditionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConditionSelectAdapter : BaseQuickAdapter<ConditionBean,BaseViewHolder>(R.layout.item_condition_select) {
    override fun convert(
        holder: BaseViewHolder,
        item: ConditionBean
    ) {
        holder.setText(R.id.condition_name_txt,item.name)
        holder.setImageResource(R.id.condition_next_iv,if(item.isCheck) R.drawable.car_check_fill else R.drawable.car_check_unfill)
    }
}
