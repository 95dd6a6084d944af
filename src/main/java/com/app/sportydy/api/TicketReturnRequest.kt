/*
 * Deletes a boarder and lists all boarders through SportyApi, each forwarding its single Int page
 * argument as-is; both use !!, so a null service() throws.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class TicketReturnRequest :BaseModel<SportyApi>(){
    fun deleteBoarder(page: Int): Flowable<ReturnData> {
        return service()?.deleteBoarder(page)!!
    }

    fun getBoarderInfo( page: Int): Flowable<BoarderInfoData> {
        return service()?.listAllBoarders(page)!!
    }
}
