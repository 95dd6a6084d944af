/*
 * Model for flight ticket refunds. It fetches the refund reasons for an order, applies for a
 * refund and uploads a supporting file. Each call asserts getApi() with !!, so a null API throws.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.FlightRefundReason
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable
import okhttp3.MultipartBody

class TicketRefundApi: BaseModel<SportyApi>() {
    
    fun getRefundReasons(orderId: String): Flowable<FlightRefundReason>{
        return getApi()?.getFlightRefundReasons(orderId)!!
    }
    
    fun applyReturn(params: Map<String, Any>): Flowable<ReturnData>{
        return getApi()?.applyRefund(params)!!
    }
    
    /**
     * The file travels as a multipart part, alongside the passenger ids string and qnrOrderNo.
     */
    fun uploadRefundFile(passengerIds: String, qnrOrderNo: String, file: MultipartBody.Part): Flowable<ReturnData>{
        return getApi()?.uploadFile(passengerIds, qnrOrderNo, file)!!
    }
}
