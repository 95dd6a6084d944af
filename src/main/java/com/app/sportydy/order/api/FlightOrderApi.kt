package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.ChangeFlightData
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

/**
 * Every call uses !!, so a null getApi() throws NullPointerException.
 */
class FlightOrderApi: BaseModel<SportyApi>() {
    
    fun cancelFlightOrder(outOrderNo: String): e<ReturnData> {
        return getApi()?.cancelFlightOrder(outOrderNo)!!
    }
    
    fun refundFlightOrder(outOrderNo: String): e<ReturnData> {
        return getApi()?.deleteFlightOrder(outOrderNo)!!
    }
    
    fun changeFlight(params: Map<String, Any>): e<ChangeFlightData> {
        return getApi()?.searchFlightChanges(params)!!
    }
    
    /**
     * outOrderNo must be a decimal integer string; toInt() throws NumberFormatException otherwise,
     * e.g. "12a".
     */
    fun getFlightOrderDetails(outOrderNo: String): e<FlightOrderDetailsData> {
        return getApi()?.getFlightOrderDetails(outOrderNo.toInt())!!
    }
}
