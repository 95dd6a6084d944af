/*
 * Callbacks that hand a price calendar screen its ticket selection data, the nested DataBean of
 * the response, and calendar prices.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.function.ticket.bean.PriceCalendarData
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.miteria.common.baseUI.BaseView

interface PriceCalendarView : BaseView {

    fun showTicketSelect(resp: TicketSelectResponse.DataBean)
    fun showPriceCalendar(resp: PriceCalendarData)
}
