/*
 * Declares callbacks for a BaseView that receives a HotelOrderReponse and a
 * HotelOrderCancelResponse, with the latter delivered through separate result and status methods.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderReponse
import com.miteria.common.baseUI.BaseView

interface HotelOrderView : BaseView {
    fun showHotelOrder(data: HotelOrderReponse)
    fun showHotelOrderCancelResult(data: HotelOrderCancelResponse)
    fun showHotelOrderCancelStatus(data: HotelOrderCancelResponse)
}
