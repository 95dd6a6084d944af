/*
 * Declares three callbacks for a BaseView: two take ReturnData and are told apart only by method,
 * and one takes FlightRefundReason.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.ticket.bean.FlightRefundReason
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseView

interface FlightRefundView : BaseView {
    fun showReturnData(data: ReturnData)
    fun showReturnResult(data: ReturnData)
    fun showRefundReasons(data: FlightRefundReason)
}
