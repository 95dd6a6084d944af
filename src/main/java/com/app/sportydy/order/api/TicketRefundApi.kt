package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.FlightRefundReason
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e
import okhttp3.x

/**
 * Each call uses !!, so a null getApi() throws NullPointerException rather than returning null.
 */
class TicketRefundApi: BaseModel<SportyApi>() {
    
    fun getRefundReasons(orderId: String): e<FlightRefundReason>{
        return getApi()?.getRefundReasons(orderId)!!
    }
    
    fun applyReturn(params: Map<String, Any>): e<ReturnData>{
        return getApi()?.applyRefund(params)!!
    }
    
    /**
     * passengerIds travels as a single string; file is forwarded unchanged.
     */
    fun uploadRefundFile(passengerIds: String, qnrOrderNo: String, file: x.b_2): e<ReturnData>{
        return getApi()?.uploadTpFile(passengerIds, qnrOrderNo, file)!!
    }
}
