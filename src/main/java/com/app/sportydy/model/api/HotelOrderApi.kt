/*
 * Creates a hotel order by passing OrderCreateParams to SportyApi.confirmHotelBooking; the reply
 * is typed as HotelOrderDetailsData, and a null api yields null.
 */
package com.app.sportydy.model.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.hotel.bean.OrderCreateParams
import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.miteria.common.baseUI.BaseApi

class HotelOrderApi : BaseApi<SportyApi>(){
    fun createOrder(params: OrderCreateParams):io.reactivex.Flowable<HotelOrderDetailsData>? {
        return getApi()?.confirmHotelBooking(params)
    }
}
