/*
 * Sends an SMS code for a mobile number and submits a password update map through SportyApi; both
 * return null when service() is null.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ResultData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class MobileVerifyRequest :BaseModel<SportyApi>(){

    fun sendSmsCode( mobile: String): Flowable<ResultData>? {
        return service()?.sendSmsCode(mobile)
    }

    fun updatePassword(params: Map<String, Any>): Flowable<ResultData>? {
        return service()?.updatePassword(params)
    }
}
