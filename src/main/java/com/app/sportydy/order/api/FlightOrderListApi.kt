/*
 * Model for a flight order list. It runs a list query from a parameter map and deletes or cancels
 * orders by outside order number. Every call asserts getApi() with !!.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.FlightOrderListData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class FlightOrderListApi: BaseModel<SportyApi>() {
    
    /**
     * The map is passed through untouched, so paging and filter keys are whatever the caller puts
     * in it.
     */
    fun getFlightOrderList(params: Map<String, Any>): Flowable<FlightOrderListData>{
        return getApi()?.listFlightOrderList(params)!!
    }
    
    fun deleteFlightOrder(outOrderNo: String): Flowable<ReturnData>{
        return getApi()?.deleteTicket(outOrderNo)!!
    }
    
    fun cancelFlightOrder(outOrderNo: String): Flowable<ReturnData>{
        return getApi()?.cancelTicket(outOrderNo)!!
    }
    
}
