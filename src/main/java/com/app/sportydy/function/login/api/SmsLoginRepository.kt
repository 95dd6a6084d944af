/*
 * Wraps the SportyApi calls used by SMS login: requesting a code, logging in with mobile and code,
 * and uploading the push token. Each method returns the service's Flowable, or null when
 * getApiService yields no service.
 */
package com.app.sportydy.function.login.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class SmsLoginRepository : BaseModel<SportyApi>() {
    /**
     * 短信验证登录
     * @param mobile 手机号码
     * @param code 验证码
     */
    fun loginWithSms(mobile: String, code: String): Flowable<LoginInfoData>? {
        return getApiService()?.loginWithMobile(mobile, code)
    }

    /**
     * 上传设备Token
     * @param token 设备Token
     */
    fun uploadDeviceToken(token:String): Flowable<ReturnData>? {
        // The constant 1 is passed unchanged as the second argument of uploadPushToken.
        return getApiService()?.uploadPushToken(token, 1)
    }

    /**
     * 申请短信验证码
     * @param mobile 手机号码
     */
    fun requestSmsCode(mobile: String): Flowable<ResultData>? {
        return getApiService()?.sendLoginSms(mobile)
    }
}
