/*
 * Receives a loaded address reply for display.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.AddressResponce
import com.miteria.common.baseUI.BaseView

interface AddressView : BaseView {
    fun showAddress(address: AddressResponce)
}
