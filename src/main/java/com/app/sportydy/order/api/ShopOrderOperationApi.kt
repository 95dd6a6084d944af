/*
 * Model for shop refund follow-ups: withdrawing a refund and adding a refund message. Each call
 * sends a caller-built parameter map and returns null if getApi() is null.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ShopOrderOperationApi : BaseModel<SportyApi>() {

    fun undoRefund(params: Map<String, Any>): Flowable<SimpleResponce>? {
        return getApi()?.refundUndo(params)
    }

    fun addRefundMessage(params: Map<String, Any>): Flowable<SimpleResponce>? {
        return getApi()?.addRefundMessage(params)
    }
}
