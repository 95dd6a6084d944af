/*
 * Shows selectable tag chips for LabelBean items, and each bind chooses the chip's background and
 * text colour from the item's isSelect flag.
 */
package com.app.sportydy.function.travel.adapter

import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.LabelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchResultTagAdapter: BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_tag) {

    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        holder.getView<TextView>(R.id.tv_tag).run {
            this.text = item.label
            setBackgroundResource(if (item.isSelect) R.drawable.bg_travel_type_selected_item else R.drawable.bg_travel_type_item)
            setTextColor(if (item.isSelect) context.resources.getColor(R.color.colorLightBlue) else context.resources.getColor(R.color.colorDarkBlue))
        }
    }

    /**
     * Only resets isSelect on every item. The chips keep their old look until the adapter is
     * notified and the rows rebind.
     */
    fun clearSelection() {
        data.forEach {
            it.isSelect=false
        }
    }


}
