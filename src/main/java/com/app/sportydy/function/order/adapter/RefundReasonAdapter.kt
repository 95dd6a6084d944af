/*
 * Binds one refund reason row, showing its reason text and styling it as chosen or not chosen
 * according to isChoose.
 */
package com.app.sportydy.function.order.adapter

import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.function.order.bean.ReasonData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RefundReasonAdapter : BaseQuickAdapter<ReasonData, BaseViewHolder>(R.layout.item_refund_reason){
    override fun convert(holder: BaseViewHolder, item: ReasonData) {

        val tvReason = holder.getView<TextView>(R.id.tv_reason)
        tvReason.text = item.reason

        val context = tvReason.context

        // Both branches set both the text colour and the background, so a recycled row never keeps
        // the other state's look. A change to isChoose shows only after the row is rebound.
        if(item.isChoose){
            tvReason.setTextColor(context.resources.getColor(R.color.C404040))
            tvReason.background = context.resources.getDrawable(R.drawable.iv_choose_reason)
        }else{
            tvReason.setTextColor(context.resources.getColor(R.color.C909090))
            tvReason.background = context.resources.getDrawable(R.drawable.gray_circle_bg)
        }
    }
}
