/*
 * Provides Flowables for order payment info, keyed by an orderIds string, and for a user's
 * account, looked up by uid.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.OrderPayInfoData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class OrderPayModel : BaseModel<SportyApi>() {
    fun getOrderPayInfo(orderIds: String): Flowable<OrderPayInfoData>? {
        return getService()?.getOrderPayInfo(orderIds)
    }

    /**
     * Unlike getOrderPayInfo, the !! makes a null service throw NullPointerException instead of
     * returning null.
     */
    fun getUserAccount(uid: Int): Flowable<UserAccountData> {
        return getService()?.getUserAccount(uid)!!
    }
}
