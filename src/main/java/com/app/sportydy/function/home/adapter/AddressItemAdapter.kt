package com.app.sportydy.function.home.adapter

import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Each row shows the contact name and detailed address, and a click on the row opens that address
 * for editing.
 */
class AddressItemAdapter :
    BaseQuickAdapter<AddressResponce.Data, BaseViewHolder>(R.layout.item_address_item_layout) {

    override fun convert(holder: BaseViewHolder, item: AddressResponce.Data) {
        holder.setText(R.id.contact_person, item.name)
        // A null isDefault counts as not default, so a recycled row does not keep the label.
        holder.setVisible(R.id.default_text_view, item.isDefault == true)
        holder.setText(R.id.address, item.detailedAddress)
        holder.itemView.setOnClickListener(AddressClickListener(item, holder))
    }
}
