/*
 * Model behind a hotel order list. It pages orders from a request object and deletes or cancels
 * single orders by id. Every call returns a null stream when getApi() is null.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderReponse
import com.app.sportydy.function.order.bean.HotelOrderRequest
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class HotelOrderListApi : BaseModel<SportyApi>() {

    fun getHotelOrderList(params: HotelOrderRequest): Flowable<HotelOrderReponse>? {
        // pageNo and pageSize are converted with toString before the call, while status and sort
        // pass through unchanged.
        return getApi()?.getHotelOrderList(params.status, params.sort, params.pageNo.toString(), params.pageSize.toString())
    }

    fun deleteHotelOrder(order_id: String): Flowable<HotelOrderCancelResponse>? {
        return getApi()?.deleteHotelOrder(order_id)
    }

    fun cancelHotelOrderByNo(order_id: String): Flowable<HotelOrderCancelResponse>? {
        return getApi()?.cancalNotPayOrder(order_id)
    }
}
