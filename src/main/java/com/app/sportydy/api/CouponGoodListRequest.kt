/*
 * Fetches coupon goods for the given ucId through SportyApi, yielding null rather than throwing
 * when service() is null.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.CouponGoodListData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class CouponGoodListRequest:BaseModel<SportyApi>() {
    fun getCouponGoods(ucId: String): Flowable<CouponGoodListData>?  {
        return service()?.getCouponGoods(ucId)
    }
}
