/*
 * Binds each TipsBean into a booking-notice row, taking the text of its title and content objects
 * into txt_title and txt_content.
 */
package com.app.sportydy.function.ticket.adapter

import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse.DataBean.TipsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 机票预定信息adapter
 */
class TravelRulesAdapter(layoutResId: Int = R.layout.item_plane_rules) :
        BaseQuickAdapter<TipsBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: TipsBean) {
        helper.setText(R.id.txt_title, item.title.text)
        helper.setText(R.id.txt_content, item.content.text)
    }
}
