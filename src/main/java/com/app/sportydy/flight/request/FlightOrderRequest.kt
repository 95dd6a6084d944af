/*
 * Builds small parameter maps for flight order queries and hands them to SportyApi, returning its
 * Flowable. The user account lookup takes the id directly.
 */
package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.FlightOrdersData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class FlightOrderRequest : BaseModel<SportyApi>() {

    fun queryFlightOrders(orderIds: List<Int>): Flowable<FlightOrdersData> {
        val param = HashMap<String, Any>()
        // The whole list becomes a single value under orderIds, and an empty list is still sent.
        param["orderIds"] = orderIds
        return getApi()?.getFlightOrders(param)!!
    }

    fun queryUserAccount(userId: Int): Flowable<UserAccountData> = getApi()?.getUserAccount(userId)!!

    fun queryReturnStatus(qnrOrderNo: String): Flowable<ReturnData> {
        val param = HashMap<String, Any>()
        param["qnrOrderNo"] = qnrOrderNo
        return getApi()?.validateBookingData(param)!!
    }
}
