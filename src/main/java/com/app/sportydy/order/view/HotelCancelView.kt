/*
 * Declares one callback that passes a HotelOrderCancelResponse to an implementing BaseView.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.miteria.common.baseUI.BaseView

interface HotelCancelView : BaseView {
    fun showHotelCancel(data: HotelOrderCancelResponse)
}
