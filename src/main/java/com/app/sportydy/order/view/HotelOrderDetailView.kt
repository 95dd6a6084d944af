/*
 * Declares the callbacks a BaseView implements for hotel order details. They carry
 * HotelOrderDetailsData, HotelRefundData and HotelOrderCancelResponse, and the last arrives
 * through two methods, one for the result and one for the status.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.app.sportydy.function.order.bean.HotelRefundData
import com.miteria.common.baseUI.BaseView

interface HotelOrderDetailView : BaseView {
    fun showHotelOrderDetails(data: HotelOrderDetailsData)
    fun showHotelCancelResult(data: HotelOrderCancelResponse)
    fun showHotelRefundResult(data: HotelRefundData)
    fun showHotelCancelStatus(data: HotelOrderCancelResponse)
}
