/*
 * Reads user info and the user order count from SportyApi; getUserInfo always passes the fixed
 * argument 1, and both return null when service() is null.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.UserInfoData
import com.app.sportydy.function.home.bean.UserOrderNumData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class UserInfoRequest: BaseModel<SportyApi>() {

    fun getUserInfo(): Flowable<UserInfoData>? {
        return service()?.getUserInfo(1)
    }

    fun getUserOrderNum(): Flowable<UserOrderNumData>? {
        return service()?.getUserOrderCount()
    }
}
