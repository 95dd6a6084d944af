package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

class UserAccountRequest :BaseModel<SportyApi>(){
    fun getUserAccount( page: Int): e<UserAccountData> {
        // Throws NullPointerException without a service, unlike submitUserAccount, which returns
        // null.
        return service()?.getUserAccount(page)!!
    }

    fun submitUserAccount(params: Map<String, Any>): e<ResultData>? {
        // Shares postResult with ResultPostRequest.
        return service()?.postResult(params)
    }
}
