/*
 * Shows menu rows whose background is white for a checked entry and car_bg2 otherwise. selectIndex
 * moves the check to one position.
 */
package com.app.sportydy.function.ticket.adapter

import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MenuItemAdapter : BaseQuickAdapter<MenuBean,BaseViewHolder>(R.layout.item_menu) {
    override fun convert(
        holder: BaseViewHolder,
        item: MenuBean
    ) {
        holder.setText(R.id.car_menu_txt,item.name)
        holder.setBackgroundResource(R.id.rl_bg,if(item.isCheck) R.color.white else R.color.car_bg2)
    }

    /**
     * 设置选中索引
     */
    fun selectIndex(index: Int) {
        // An index outside the list unchecks every entry, leaving no row highlighted.
        data.forEachIndexed { i, bean ->
            bean.isCheck = i == index
        }
        // Every row is redrawn because the previously checked row must lose its highlight too.
        notifyDataSetChanged()
    }
}
