/*
 * Performs token login for a LoginInfoView and uploads the device push token, following the same
 * pattern as the SMS presenter. Each call subscribes an observer to a TokenLoginRepository stream;
 * success reaches onLoginInfo, while null payloads, unsuccessful flags, non-zero errno and stream
 * errors become onError with the server text or a fixed generic message.
 */
package com.app.sportydy.function.login.presenter

import com.app.sportydy.function.login.api.TokenLoginRepository
import com.app.sportydy.function.login.callback.LoginInfoView
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData
import com.app.sportydy.utils.timesp.SharedPrefsHelper
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class TokenLoginPresenter : BasePresenter<TokenLoginRepository, LoginInfoView>() {
    fun loginWithToken(token: String) {
        // getModel() may be null, so subscribe can receive null even though the repository's
        // method itself returns a non-null stream.
        subscribe(getModel()?.loginWithToken(token), object : BaseObserver<LoginInfoData>() {
            override fun onNext(loginInfoData: LoginInfoData?) {
                super.onNext(loginInfoData)
                if (loginInfoData != null) {
                    if (loginInfoData.isSuccess) {
                        getView()?.onLoginInfo(loginInfoData)
                    } else {
                        getView()?.onError(loginInfoData.message)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
               // Errors without a message report the generic error text.
               e?.message?.let {
                   getView()?.onError(it)
               } ?: getView()?.onError("网络错误")
            }
        })
    }

    fun uploadDeviceToken() {
        // The token is read through SharedPrefsHelper, where PushManager stores it.
        val deviceToken = SharedPrefsHelper.getInstance().getValue("USER_DEVICE_TOKEN")
        // getValue here has no default and may return null; isNullOrEmpty covers both null and
        // empty and smart-casts deviceToken to a non-null String for the call below.
        if (deviceToken.isNullOrEmpty()) {
            return
        }
        subscribe(getModel()?.uploadDeviceToken(deviceToken), object : BaseObserver<ReturnData>() {
            override fun onNext(returnData: ReturnData?) {
                super.onNext(returnData)
                if (returnData != null) {
                    // errno 0 is silent success; any other value reports errmsg to the view.
                    if (returnData.errno != 0) {
                        getView()?.onError(returnData.errmsg)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.let {
                    getView()?.onError(it)
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}
