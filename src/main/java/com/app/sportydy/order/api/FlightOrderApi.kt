/*
 * Model wrapping SportyApi calls for a single flight order, plus a change-flight search driven by
 * a parameter map. Every method asserts the API object with !!, so a null getApi() throws instead
 * of returning null.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.ChangeFlightData
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class FlightOrderApi: BaseModel<SportyApi>() {
    
    fun cancelFlightOrder(outOrderNo: String): Flowable<ReturnData> {
        return getApi()?.cancelTicket(outOrderNo)!!
    }
    
    fun deleteFlightOrder(outOrderNo: String): Flowable<ReturnData> {
        return getApi()?.deleteTicket(outOrderNo)!!
    }
    
    fun searchChangeFlight(params: Map<String, Any>): Flowable<ChangeFlightData> {
        return getApi()?.searchChangeFlight(params)!!
    }
    
    fun getFlightOrderDetails(outOrderNo: String): Flowable<FlightOrderDetailsData> {
        // The order number must parse as an Int. For example, "1024" becomes 1024, while "A1024"
        // throws NumberFormatException before any request is made.
        return getApi()?.getFlightOrderDetail(outOrderNo.toInt())!!
    }
}
