/*
 * Binds one wallet flow record per row: the flow type picks the label and the sign of the amount,
 * and the creation time is shown as a full date and time.
 */
package com.app.sportydy.function.home.adapter

import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.bean.BillDetailsData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BillDetailsAdapter : BaseQuickAdapter<BillDetailsData.ResultBean.ItemsBean, BaseViewHolder>(R.layout.item_bill_details) {

    override fun convert(
        holder: BaseViewHolder, item: BillDetailsData.ResultBean.ItemsBean
    ) {
        val dateFormat =
            TimeUtils.dateFormat(item.createTime, "yyyy-MM-dd HH:mm:ss")
        // Types 1 and 3 add money and show a plus sign, and type 2 spends it and shows a minus,
        // e.g. amount 50 with type 2 shows -¥50.
        when (item.flowType) {
            1 -> {  //充值
                holder.setText(R.id.tv_flowType, "充值")
                holder.setText(R.id.tv_dis, "+¥${item.amount}")
            }
            2 -> {  //消费
                holder.setText(R.id.tv_flowType, "消费")
                holder.setText(R.id.tv_dis, "-¥${item.amount}")
            }
            3 -> {  //退款
                holder.setText(R.id.tv_flowType, "退款")
                holder.setText(R.id.tv_dis, "+¥${item.amount}")
            }
        }
        holder.setText(R.id.tv_createTime, dateFormat)
    }

}
