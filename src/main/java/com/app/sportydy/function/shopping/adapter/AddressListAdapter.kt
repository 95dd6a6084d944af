/*
 * Binds each address record to a list row showing name, full address, phone and a default marker.
 * The row's edit button opens the address editor for that record, handing the record over through
 * the shared CartInstance object rather than through the launch intent.
 */
package com.app.sportydy.function.shopping.adapter

import android.view.View
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.activity.AddressEditActivity
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressListAdapter : BaseQuickAdapter<AddressResponce.Data, BaseViewHolder>
    (R.layout.address_list_item){

    override fun convert(holder: BaseViewHolder, item: AddressResponce.Data) {
        holder.setText(R.id.tv_name,item.name)
        // A null isDefault counts as not default, so a recycled row does not keep the checkbox
        // visibility it last had.
        holder.setVisible(R.id.cb_default_address, item.isDefault == true)
        holder.setText(R.id.tv_address, item.detailedAddress)
        holder.setText(R.id.tv_phone, item.mobile)


        val edt = holder.getView<ImageView>(R.id.btn_edit)
        edt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stored before the editor starts so that screen can read the record being edited
                // from the shared instance.
                CartInstance.getInstanceLazy().currentAddress = item
                JumpUtils.startSelfActivity(holder.itemView.context,AddressEditActivity::class.java).start()
            }
        })
    }
}
