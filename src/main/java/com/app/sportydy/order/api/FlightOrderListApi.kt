package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.FlightOrderListData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

/**
 * Every call uses !!, so a null getApi() throws NullPointerException.
 */
class FlightOrderListApi: BaseModel<SportyApi>() {
    
    fun getFlightOrderList(params: Map<String, Any>): e<FlightOrderListData>{
        return getApi()?.listFlightOrderList(params)!!
    }
    
    fun cancelFlightTicket(outOrderNo: String): e<ReturnData>{
        return getApi()?.deleteFlightOrder(outOrderNo)!!
    }
    
    fun refundFlightTicket(outOrderNo: String): e<ReturnData>{
        return getApi()?.cancelFlightOrder(outOrderNo)!!
    }
    
}
