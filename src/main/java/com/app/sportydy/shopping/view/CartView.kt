/*
 * Receives a cart contents reply for display.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.CartListData
import com.miteria.common.baseUI.BaseView

interface CartView : BaseView {
    fun showCartList(list: CartListData)
}
