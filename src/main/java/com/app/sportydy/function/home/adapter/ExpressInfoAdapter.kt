/*
 * Draws a shipment tracking timeline: each row shows one tracking message and its time, with a dot
 * icon and a connecting line whose look depends on the row's place in the list.
 */
package com.app.sportydy.function.home.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ExpressInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExpressInfoAdapter :
    BaseQuickAdapter<ExpressInfoData.DataBean.InfoBean, BaseViewHolder>(R.layout.item_express_info) {
    override fun convert(holder: BaseViewHolder, item: ExpressInfoData.DataBean.InfoBean) {
        holder.setText(R.id.tv_info, item.context)
        holder.setText(R.id.tv_createTime, item.time)
        // The icon's existing RelativeLayout params are edited and set back. Every branch sets the
        // margins, size and image, so a recycled row never keeps another position's look.
        val imageView: ImageView = holder.getView(R.id.img_icon)
        val relativeLayout: RelativeLayout.LayoutParams =
            imageView.getLayoutParams() as RelativeLayout.LayoutParams
        // A single record is checked first; otherwise it would match position 0 and keep the line
        // visible.
        if (data.size == 1) {
            holder.setVisible(R.id.view_line, false)
            relativeLayout.leftMargin = 0
            relativeLayout.rightMargin = 0
            relativeLayout.width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_18)
            relativeLayout.height = context.resources.getDimensionPixelOffset(R.dimen.qb_px_18)
            imageView.layoutParams = relativeLayout
            imageView.setImageResource(R.mipmap.item_dot_solid)
        } else if (holder.adapterPosition == 0) {
            holder.setVisible(R.id.view_line, true)
            relativeLayout.leftMargin = 0
            relativeLayout.rightMargin = 0
            relativeLayout.width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_18)
            relativeLayout.height = context.resources.getDimensionPixelOffset(R.dimen.qb_px_18)
            imageView.layoutParams = relativeLayout
            imageView.setImageResource(R.mipmap.item_dot_flash_solid)
        } else if (holder.adapterPosition == data.size - 1) {
            holder.setVisible(R.id.view_line, false)
            relativeLayout.leftMargin = 0
            relativeLayout.rightMargin = 0
            relativeLayout.width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_18)
            relativeLayout.height = context.resources.getDimensionPixelOffset(R.dimen.qb_px_18)
            imageView.layoutParams = relativeLayout
            imageView.setImageResource(R.mipmap.item_dot_solid)
        } else {
            holder.setVisible(R.id.view_line, true)
            relativeLayout.leftMargin = context.resources.getDimensionPixelOffset(R.dimen.qb_px_15)
            relativeLayout.rightMargin = context.resources.getDimensionPixelOffset(R.dimen.qb_px_15)
            relativeLayout.width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_12)
            relativeLayout.height = context.resources.getDimensionPixelOffset(R.dimen.qb_px_12)
            imageView.layoutParams = relativeLayout
            imageView.setImageResource(R.drawable.item_dot_hollow)
        }
    }
}
