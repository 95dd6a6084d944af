/*
 * Declares the callbacks a booking screen implements to receive ticket, group ticket, passenger,
 * insurance and order-number results; all except showOrderNo take nullable data, so
 * implementations must handle null.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.BookingTicketData
import com.app.sportydy.function.ticket.bean.GBBookingTicketData
import com.app.sportydy.function.ticket.bean.InsuranceData
import com.miteria.common.baseUI.BaseView

interface BookingView : BaseView {

    fun showBookingTicket(bean: BookingTicketData?)
    fun showGroupBookingTicket(data: GBBookingTicketData?)
    fun showPassengerInfo(resp: BoarderInfoData?)
    fun showInsurance(bean: InsuranceData?)
    fun showOrderNo(orderNo: String)
}
