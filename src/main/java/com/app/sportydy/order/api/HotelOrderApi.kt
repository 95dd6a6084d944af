/*
 * Model grouping hotel order calls keyed by one order id string. Only the detail lookup asserts
 * the API with !!. The other calls return null when getApi() is null, so their callers must accept
 * a nullable Flowable.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.app.sportydy.function.order.bean.HotelRefundData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class HotelOrderApi: BaseModel<SportyApi>() {
    
    fun getHotelOrderDetails(orderId: String): Flowable<HotelOrderDetailsData>{
        return getApi()?.getHotelOrderDetail(orderId)!!
    }
    
    fun deleteHotelOrder(order_id: String): Flowable<HotelOrderCancelResponse>?{
        return getApi()?.deleteHotelOrder(order_id)
    }
    
    fun cancelUnpaidHotelOrder(order_id: String): Flowable<HotelOrderCancelResponse>?{
        // Delegates to cancalNotPayOrder, the same SportyApi call that
        // HotelOrderListApi.cancelHotelOrderByNo uses.
        return getApi()?.cancalNotPayOrder(order_id)
    }
    
    fun refundHotelOrder(order_id: String): Flowable<HotelRefundData>?{
        return getApi()?.refundHotelOrder(order_id)
    }
}
