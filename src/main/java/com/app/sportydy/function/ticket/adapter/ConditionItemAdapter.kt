/*
 * Shows a checkable list of conditions, each with an optional logo, a name and a check icon chosen
 * from isCheck. The helper methods read or reset isCheck across the whole data list. clearChecked
 * then redraws every row.
 */
package com.app.sportydy.function.ticket.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.ConditionBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConditionItemAdapter : BaseQuickAdapter<ConditionBean,BaseViewHolder>(R.layout.item_condition) {
    override fun convert(
        holder: BaseViewHolder,
        item: ConditionBean
    ) {
        val imageView:ImageView = holder.getView(R.id.condition_iv)
        // A null or blank url hides the logo view, but loadUrl is still called below with that
        // same url.
        holder.setGone(R.id.condition_iv,item.url.isNullOrBlank())
        holder.setText(R.id.condition_name_txt,item.name)
        holder.setImageResource(R.id.condition_next_iv,if(item.isCheck) R.drawable.car_check_fill else R.drawable.car_check_unfill)
        JumpUtils.loadUrl(imageView, item.url,R.color.car_logo_bg)
    }


    /**
     * 获取选中的列表
     */
    fun getCheckedItems(): List<ConditionBean> {
        return data.filter { it.isCheck }
    }

    /**
     * 判断是否有选中项
     */
    fun hasCheckedItems(): Boolean {
        return data.any { it.isCheck }
    }

    /**
     * 清空选中状态
     */
    fun clearChecked() {
        data.forEach { it.isCheck = false }
        // Check icons are only drawn in convert, so every row must be rebound after the flags
        // change.
        notifyDataSetChanged()
    }
}
