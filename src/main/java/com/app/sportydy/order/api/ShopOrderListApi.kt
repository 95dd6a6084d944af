/*
 * Model for a shop order list. It fetches a page from a parameter map and confirms, cancels or
 * deletes single orders by OrderParam.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.ShopOrderListData
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ShopOrderListApi : BaseModel<SportyApi>() {

    fun getShopOrderList(param: Map<String, Any>): Flowable<ShopOrderListData>? {
        // The map goes straight to listShopOrders. A null getApi() gives a null Flowable rather
        // than an exception.
        return getApi()?.listShopOrders(param)
    }
    fun confirmShopOrderItem(oid: OrderParam): Flowable<SimpleResponce>? {
        return getApi()?.confirmOrder(oid)
    }
    fun cancelShopOrderItem(oid: OrderParam): Flowable<SimpleResponce>? {
        return getApi()?.cancelOrder(oid)
    }
    fun deleteShopOrder(oid: OrderParam): Flowable<SimpleResponce>? {
        return getApi()?.deleteOrder(oid)
    }

}
