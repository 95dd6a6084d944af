/*
 * Model that requests a refund for a shop order described by an OrderParam. It returns null when
 * getApi() is null.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ShopOrderCancelApi : BaseModel<SportyApi>() {

    fun refundShopOrder(oid: OrderParam): Flowable<SimpleResponce>? {
        return getApi()?.refundOrder(oid)
    }
}
