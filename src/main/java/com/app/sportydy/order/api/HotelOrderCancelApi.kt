/*
 * Model that confirms a hotel order cancellation from a caller-built parameter map. It returns
 * null when getApi() is null.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class HotelOrderCancelApi: BaseModel<SportyApi>() {
    
    fun confirmPayCancel(params: Map<String, Any>): Flowable<HotelOrderCancelResponse>?{
        return getApi()?.confirmPayCancel(params)
    }
}
