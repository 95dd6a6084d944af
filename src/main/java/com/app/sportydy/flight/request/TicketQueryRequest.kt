package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

class TicketQueryRequest : BaseModel<SportyApi>() {

    /**
     * The params map is passed to addPassenger as given. No key is added or checked here.
     */
    fun queryTicket(params: Map<String, Any>): e<ReturnData> = getApi()?.addPassenger(params)!!

    fun refundTicketById(id: Int): e<ReturnData> = getApi()?.deletePassenger(id)!!

    /**
     * The params map is forwarded to updatePassenger unchanged.
     */
    fun queryTicketRefund(params: Map<String, Any>): e<ReturnData> = getApi()?.updatePassenger(params)!!

}
