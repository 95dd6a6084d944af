/*
 * Passes the caller's parameter map to SportyApi's user coupon listing; a null service() gives a
 * null Flowable.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.CouponListData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class CouponListRequest :BaseModel<SportyApi>(){
    fun getCouponList(params: Map<String, Any>): Flowable<CouponListData>? {
        return service()?.listUserCoupons(params)
    }
}
