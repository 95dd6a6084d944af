package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderReponse
import com.app.sportydy.function.order.bean.HotelOrderRequest
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

/**
 * All calls return null when getApi() yields null.
 */
class HotelOrderListApi : BaseModel<SportyApi>() {

    fun getHotelOrderList(params: HotelOrderRequest): e<HotelOrderReponse>? {
        // pageNo and pageSize are sent as strings, e.g. 1 and 20 become "1" and "20"; argument
        // order must stay status, sort, page, size.
        return getApi()?.searchHotelOrders(params.status, params.sort, params.pageNo.toString(), params.pageSize.toString())
    }

    fun cancelHotelOrderById(order_id: String): e<HotelOrderCancelResponse>? {
        return getApi()?.deleteHotelOrder(order_id)
    }

    fun cancelHotelOrderByNo(order_id: String): e<HotelOrderCancelResponse>? {
        return getApi()?.cancelUnpaidHotelOrder(order_id)
    }
}
