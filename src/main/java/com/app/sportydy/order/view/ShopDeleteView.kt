/*
 * Declares one callback that hands a SimpleResponce to an implementing BaseView.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface ShopDeleteView : BaseView {
    fun showDeleteResult(data: SimpleResponce)
}
