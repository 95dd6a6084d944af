/*
 * Wraps the SportyApi calls for logging in with a token and for uploading the push token.
 */
package com.app.sportydy.function.login.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class TokenLoginRepository : BaseModel<SportyApi>() {
    /**
     * Token登录，获取用户信息
     * @param token 登录Token
     */
    fun loginWithToken(token:String): Flowable<LoginInfoData> {
        // The !! makes the result non-null: if getApiService yields null, this throws
        // NullPointerException instead of returning null.
        return getApiService()?.loginWithToken(token)!!
    }

    /**
     * 上传设备Token
     * @param token 设备Token
     */
    fun uploadDeviceToken(token:String): Flowable<ReturnData>? {
       return getApiService()?.uploadPushToken(token, 1)
    }
}
