/*
 * Model for one shop order. The detail lookup takes an id string, while delete, confirm and cancel
 * take an OrderParam body. Each method returns the SportyApi Flowable, or null when getApi() is
 * null.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.OrderDetailResponce
import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ShopOrderApi : BaseModel<SportyApi>() {

    /**
     * Unlike the state-changing calls below, the detail lookup sends the plain id string.
     */
    fun getShopOrderDetail(oid: String): Flowable<OrderDetailResponce>? {
        return getApi()?.getOrderDetail(oid)
    }
    fun deleteShopOrder(oid: OrderParam): Flowable<SimpleResponce>? {
        return getApi()?.deleteOrder(oid)
    }

    fun confirmShopOrder(oid: OrderParam): Flowable<SimpleResponce>? {
        return getApi()?.confirmOrder(oid)
    }

    fun cancelShopOrderRequest(oid: OrderParam): Flowable<SimpleResponce>? {
        return getApi()?.cancelOrder(oid)
    }

}
