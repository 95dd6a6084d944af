/*
 * Declares the callbacks a BaseView implements for flight order details. One receives
 * FlightOrderDetailsData, one receives ChangeFlightData, and two receive ReturnData through
 * distinct result and status methods.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.order.bean.ChangeFlightData
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseView

interface FlightOrderView : BaseView {
    fun showFlightOrderDetails(data: FlightOrderDetailsData)
    fun showFlightRefundResult(data: ReturnData)
    fun showFlightRefundStatus(data: ReturnData)
    fun showChangeFlight(data: ChangeFlightData)
}
