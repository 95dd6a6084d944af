package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.app.sportydy.function.order.bean.HotelRefundData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

/**
 * Detail lookup throws on a null getApi(); the other calls return null instead.
 */
class HotelOrderApi: BaseModel<SportyApi>() {
    
    fun getHotelOrderDetails(orderId: String): e<HotelOrderDetailsData>{
        return getApi()?.getHotelOrderDetails(orderId)!!
    }
    
    fun cancelHotelOrder(order_id: String): e<HotelOrderCancelResponse>?{
        return getApi()?.deleteHotelOrder(order_id)
    }
    
    fun confirmHotelCancel(order_id: String): e<HotelOrderCancelResponse>?{
        return getApi()?.cancelUnpaidHotelOrder(order_id)
    }
    
    fun getHotelRefund(order_id: String): e<HotelRefundData>?{
        return getApi()?.cancelHotelPayment(order_id)
    }
}
