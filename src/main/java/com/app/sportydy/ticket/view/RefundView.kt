/*
 * Refund result callbacks; submission and return deliver ReturnData, while cancellation carries no
 * data.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseView

interface RefundView : BaseView {

    fun onRefundSubmitted(data: ReturnData)
    fun onRefundCancelled()
    fun onRefundReturned(data: ReturnData)
}
