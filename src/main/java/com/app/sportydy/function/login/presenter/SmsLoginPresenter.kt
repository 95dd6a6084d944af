/*
 * Drives SMS login for a LoginResultView: each method subscribes an observer to a
 * SmsLoginRepository stream and turns the result into view calls. Successful payloads go to
 * onLoginSuccess or onLoginResult; a null payload, an unsuccessful flag, a non-zero errno or a
 * stream error all end in onError, using a fixed generic message when no text is available. The
 * view is reached through getView() with safe calls, so nothing is delivered when it returns null.
 */
package com.app.sportydy.function.login.presenter

import com.app.sportydy.function.login.api.SmsLoginRepository
import com.app.sportydy.function.login.callback.LoginResultView
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData
import com.app.sportydy.utils.timesp.SharedPrefsHelper
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class SmsLoginPresenter : BasePresenter<SmsLoginRepository,LoginResultView>() {
    /**
     * Logs in with mobile and code; on success the whole LoginInfoData is handed to
     * onLoginSuccess.
     */
    fun loginWithSms(mobile: String, code: String) {
        subscribe(getModel()?.loginWithSms(mobile, code), object : BaseObserver<LoginInfoData>() {
            override fun onNext(loginInfoData: LoginInfoData?) {
                super.onNext(loginInfoData)
                // A null payload reports the generic message, while a payload with isSuccess false
                // reports the server's own message.
                if (loginInfoData != null) {
                    if (loginInfoData.isSuccess) {
                        getView()?.onLoginSuccess(loginInfoData)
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

    /**
     * Sends the stored device push token to the server; an empty value, which is also the default
     * passed to getValue, skips the request entirely.
     */
    fun uploadDeviceToken() {
        val deviceToken = SharedPrefsHelper.getInstance().getValue("USER_DEVICE_TOKEN", "")
        if (deviceToken.isEmpty()) {
            return
        }
        subscribe(getModel()?.uploadDeviceToken(deviceToken), object : BaseObserver<ReturnData>() {
            override fun onNext(returnData: ReturnData?) {
                super.onNext(returnData)
                // Only a non-zero errno is reported; errno 0 counts as success and nothing reaches
                // the view.
                if (returnData != null) {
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

    /**
     * Asks the server to send a code to mobile; the successful ResultData itself goes to
     * onLoginResult.
     */
    fun requestSmsCode(mobile: String) {
        subscribe(getModel()?.requestSmsCode(mobile), object : BaseObserver<ResultData?>() {
            override fun onNext(resultData: ResultData?) {
                super.onNext(resultData)
                if (resultData != null) {
                    if (resultData.isSuccess) {
                        getView()?.onLoginResult(resultData)
                    } else {
                        getView()?.onError(resultData.message)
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
