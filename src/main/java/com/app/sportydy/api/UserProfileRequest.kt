package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.UserInfoData
import com.app.sportydy.function.ticket.bean.ResultData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class UserProfileRequest :BaseModel<SportyApi>() {

    fun getUserInfo(): Flowable<UserInfoData>? {
        return service()?.getUserInfo(1)
    }

    fun submitUserInfo( params: Map<String, Any>): Flowable<ResultData>? {
        // Uses the same updateUserInfo call as ResultPostRequest.updateUserInfo, so both share one
        // service method.
        return service()?.updateUserInfo(params)
    }
}
