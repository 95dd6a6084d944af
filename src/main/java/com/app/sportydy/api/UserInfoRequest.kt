package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.UserInfoData
import com.app.sportydy.function.home.bean.UserOrderNumData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

class UserInfoRequest: BaseModel<SportyApi>() {

    fun getUserInfo(): e<UserInfoData>? {
        // Passes a fixed 1, the same call UserProfileRequest.getUserInfo makes.
        return service()?.getUserInfo(1)
    }

    fun getUserOrderNum(): e<UserOrderNumData>? {
        // Returns null when no service exists.
        return service()?.getUserOrderNum()
    }
}
