/*
 * Wraps two flight search calls on SportyApi. One is a price calendar keyed by departure and
 * arrival city names. The other is a ticket search that takes a typed request object and returns a
 * typed response.
 */
package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.PriceCalendarData
import com.app.sportydy.function.ticket.bean.request.TicketSelectRequest
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class PriceCalendarRequest : BaseModel<SportyApi>() {

    /**
     * City names are passed in departure, then arrival, order.
     */
    fun queryPriceCalendar(depCityName: String, arrCityName: String): Flowable<PriceCalendarData> =
        getApi()?.getPriceCalendarData(depCityName, arrCityName)!!

    /**
     * The TicketSelectRequest object itself goes to searchFlightTickets, not a map.
     */
    fun selectTicket(requestBody: TicketSelectRequest): Flowable<TicketSelectResponse> =
        getApi()?.searchFlightTickets(requestBody)!!
}
