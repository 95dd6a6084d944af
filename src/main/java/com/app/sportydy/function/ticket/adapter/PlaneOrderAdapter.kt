/*
 * Single-choice list of PlaneOrderBean rows, each with two text lines. Each row is drawn from its
 * item's isCheck flag: checked rows get the item's checkTag icon, selected type icon, title colour
 * and checked background, and unchecked rows get the uncheckTag icon and hint styling. selectItem
 * is the path that changes the choice; it rewrites every flag and then redraws the whole list.
 */
package com.app.sportydy.function.ticket.adapter

import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.PlaneOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 单选列表adapter
 */
class PlaneOrderAdapter(layoutResId: Int = R.layout.item_plane_order) : BaseQuickAdapter<PlaneOrderBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: PlaneOrderBean) {
        helper.setText(R.id.txt_content1, item.text1)
        helper.setText(R.id.txt_content2, item.text2)
        // Every view is set in both branches, so a recycled row never keeps styling from its
        // previous item.
        if (item.isCheck) {
            helper.setImageResource(R.id.ic_item_check, item.checkTag)
            helper.setImageResource(R.id.ic_type, R.mipmap.ic_plane_type_selected)
            helper.setTextColorRes(R.id.txt_content1, R.color.color_item_seat_materials_title)
            helper.setTextColorRes(R.id.txt_content2, R.color.color_item_seat_materials_title)
            helper.setBackgroundResource(R.id.constraint, R.drawable.bg_plane_order_type_checked)
        } else {
            helper.setImageResource(R.id.ic_item_check, item.uncheckTag)
            helper.setImageResource(R.id.ic_type, R.mipmap.ic_plane_type_normal)
            helper.setTextColorRes(R.id.txt_content1, R.color.color_item_hint)
            helper.setTextColorRes(R.id.txt_content2, R.color.color_item_hint)
            helper.setBackgroundResource(R.id.constraint, R.drawable.bg_plane_order_fee_normal)
        }

    }

    /**
     * 选中position  未选中的全部置为未选中
     */
    fun selectItem(selectedPosition: Int) {
        // All flags are cleared first, so after this call exactly one item is checked even if
        // several were checked before.
        data.forEach { it.isCheck = false }
        // selectedPosition must be a valid index into data, or this throws
        // IndexOutOfBoundsException after the flags are already cleared.
        data[selectedPosition].isCheck = true
        // A full refresh is used because any row, not just the new one, may have been unchecked.
        notifyDataSetChanged()

    }


}
