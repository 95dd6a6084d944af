package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ResultData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

class MobileVerifyRequest :BaseModel<SportyApi>(){

    fun verifyMobile( mobile: String): e<ResultData>? {
        // mobile is forwarded as given, and null is returned when service() is unavailable.
        return service()?.verifyMobile(mobile)
    }

    fun bindMobile(params: Map<String, Any>): e<ResultData>? {
        return service()?.bindMobile(params)
    }
}
