/*
 * Declares the callbacks a BaseView implements to receive FlightOrderListData and two ReturnData
 * payloads, which are told apart only by their separate result and status methods.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.order.bean.FlightOrderListData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseView

interface FlightOrderListView : BaseView {
    fun showFlightOrderList(data: FlightOrderListData)
    fun showFlightListRefundResult(data: ReturnData)
    fun showFlightListRefundStatus(data: ReturnData)
}
