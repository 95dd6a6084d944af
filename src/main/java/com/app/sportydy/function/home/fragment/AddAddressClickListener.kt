/*
 * A single shared click handler for add-address buttons. It clears the cart singleton's
 * currentAddress, then opens the address edit screen using the clicked view's context.
 */
package com.app.sportydy.function.home.fragment

import android.view.View
import com.app.sportydy.function.shopping.activity.AddressEditActivity
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.utils.JumpUtils

object AddAddressClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        //添加地址
        CartInstance.getInstanceLazy().currentAddress = null
        JumpUtils.startSelfActivity(v.context, AddressEditActivity::class.java).start()
    }
}
