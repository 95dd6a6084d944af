package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

class TicketRefundRequest : BaseModel<SportyApi>() {

    /**
     * Sends deletePassenger for the id. The !! throws NullPointerException right away when
     * getApi() returns null.
     */
    fun refundTicket(passengerId: Int): e<ReturnData> = getApi()?.deletePassenger(passengerId)!!

    fun queryBoarderInfo(passengerId: Int): e<BoarderInfoData> = getApi()?.listPassengers(passengerId)!!
}
