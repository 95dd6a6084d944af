package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class TicketRefundRequest : BaseModel<SportyApi>() {

    /**
     * Sends deleteBoarder for the id. The !! throws NullPointerException right away when
     * getApi() returns null.
     */
    fun deleteBoarder(passengerId: Int): Flowable<ReturnData> = getApi()?.deleteBoarder(passengerId)!!

    fun queryBoarderInfo(passengerId: Int): Flowable<BoarderInfoData> = getApi()?.listAllBoarders(passengerId)!!
}
