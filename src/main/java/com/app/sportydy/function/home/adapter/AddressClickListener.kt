/*
 * Handles a tap on an address row by making that address the cart's current address and then
 * opening the address edit screen.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import com.app.sportydy.function.shopping.activity.AddressEditActivity
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class AddressClickListener(val item: AddressResponce.Data, val holder: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Set before starting the screen, so the shared cart singleton holds this address when it
        // opens.
        CartInstance.getInstanceLazy().currentAddress = item
        JumpUtils.startSelfActivity(
            holder.itemView.context,
            AddressEditActivity::class.java
        )
            .start()
    }
}
