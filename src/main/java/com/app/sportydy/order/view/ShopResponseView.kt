/*
 * Declares one callback that delivers a SimpleResponce to an implementing BaseView.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface ShopResponseView : BaseView {
    fun showSimpleResponse(data: SimpleResponce)
}
