package com.app.sportydy.function.login.callback

import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData
import com.miteria.common.baseUI.BaseView

/**
 * Phone + SMS login: the SMS request's result, then the signed-in user.
 */
interface LoginResultView : BaseView {
    fun onLoginResult(data: ResultData)
    fun onLoginSuccess(data: LoginInfoData)
}
