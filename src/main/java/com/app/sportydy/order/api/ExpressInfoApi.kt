/*
 * Model that looks up the express shipping trace for one order id.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.ExpressInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ExpressInfoApi : BaseModel<SportyApi>() {

    fun getExpressInfo(orderId: String): Flowable<ExpressInfoData>? {
        // A null getApi() yields a null Flowable.
        return getApi()?.getExpressTrace(orderId)
    }

}
