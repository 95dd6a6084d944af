/*
 * Passes booking calls straight to SportyApi: ticket booking, order creation, boarder listing and
 * insurance lookup. Booking and order creation each also have a Gb variant. Every method returns
 * the API's Flowable unchanged, so subscribing and threading are left to callers.
 */
package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.BookingTicketData
import com.app.sportydy.function.ticket.bean.CreateGBOrderData
import com.app.sportydy.function.ticket.bean.CreateOrderData
import com.app.sportydy.function.ticket.bean.GBBookingTicketData
import com.app.sportydy.function.ticket.bean.InsuranceData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class BookingRequest : BaseModel<SportyApi>() {

    /**
     * Each call here throws NullPointerException at once if getApi() returns null, because !!
     * follows the safe call.
     */
    fun bookTicket(param: Map<String, Any>): Flowable<BookingTicketData> = getApi()?.bookingTicket(param)!!

    fun bookGbTicket(param: Map<String, Any>): Flowable<GBBookingTicketData> =
        getApi()?.bookingGBFlightTicket(param)!!

    fun createOrder(param: Map<String, Any>): Flowable<CreateOrderData> = getApi()?.createOrder(param)!!

    fun createGbOrder(param: Map<String, Any>): Flowable<CreateGBOrderData> =
        getApi()?.createGBFlightOrder(param)!!

    fun queryBoarderInfo(passengerId: Int): Flowable<BoarderInfoData> = getApi()?.listAllBoarders(passengerId)!!

    fun queryInsurance(): Flowable<InsuranceData> {
        // insuranceStatics is a property read and takes no parameters.
        return getApi()?.insuranceStatics!!
    }
}
