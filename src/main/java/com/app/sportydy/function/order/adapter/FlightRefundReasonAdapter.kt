/*
 * Lists refund reasons, each showing its message and a check icon that is payment_selected or
 * payment_unselected according to the item's isSelect flag.
 */
package com.app.sportydy.function.order.adapter

import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.FlightRefundReason
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FlightRefundReasonAdapter : BaseQuickAdapter<FlightRefundReason.DataBean.ReasonBean, BaseViewHolder>(R.layout.item_flight_refund_reason)  {
    override fun convert(holder: BaseViewHolder, item: FlightRefundReason.DataBean.ReasonBean) {
        holder.setText(R.id.tvRefundReason,item.msg)
        item.run {
            holder.setImageResource(R.id.imgCheck,if (isSelect) R.mipmap.payment_selected else R.mipmap.payment_unselected)
        }
    }


    /**
     * Resets isSelect on every item but does not notify the adapter, so callers must refresh the
     * list before the icons change.
     */
    fun clearSelection(){
        data.forEach {
            it.isSelect=false
        }
    }
}
