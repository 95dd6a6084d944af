package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class UserAccountRequest :BaseModel<SportyApi>(){
    fun getUserAccount( page: Int): Flowable<UserAccountData> {
        // Throws NullPointerException without a service, unlike updateUserInfo, which returns
        // null.
        return service()?.getUserAccount(page)!!
    }

    fun updateUserInfo(params: Map<String, Any>): Flowable<ResultData>? {
        // Shares updateUserInfo with ResultPostRequest.
        return service()?.updateUserInfo(params)
    }
}
