/*
 * Forwards order detail, user account and return status queries to SportyApi, returning each
 * Flowable unchanged.
 */
package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class OrderRequest : BaseModel<SportyApi>() {

    fun queryOrderDetails(outOrderNo: String): Flowable<FlightOrderDetailsData> =
        getApi()?.getFlightOrderDetail(outOrderNo.toInt())!!

    fun queryUserAccount(userId: Int): Flowable<UserAccountData> = getApi()?.getUserAccount(userId)!!

    fun queryReturnStatus(qnrOrderNo: String): Flowable<ReturnData> {
        val param = HashMap<String, Any>()
        // Here the value goes under orderId, and the call is validateChangePrice.
        param["orderId"] = qnrOrderNo
        return getApi()?.validateChangePrice(param)!!
    }
}
