/*
 * Sends calls to add and update passengers and to delete boarders to SportyApi, and each returns a
 * ReturnData Flowable straight from the API.
 */
package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class TicketQueryRequest : BaseModel<SportyApi>() {

    fun addPassenger(params: Map<String, Any>): Flowable<ReturnData> = getApi()?.addPassenger(params)!!

    /**
     * Deletion takes only the boarder id, with no parameter map.
     */
    fun deleteBoarder(id: Int): Flowable<ReturnData> = getApi()?.deleteBoarder(id)!!

    /**
     * The params map is forwarded to updatePasenger unchanged.
     */
    fun updatePassenger(params: Map<String, Any>): Flowable<ReturnData> = getApi()?.updatePasenger(params)!!

}
