/*
 * View callback that the token-login flow uses to hand over the LoginInfoData it fetched, through
 * onLoginInfo.
 */
package com.app.sportydy.function.login.callback

import com.app.sportydy.function.ticket.bean.responses.LoginInfoData
import com.miteria.common.baseUI.BaseView

/**
 * Token login: the signed-in user.
 */
interface LoginInfoView : BaseView {
    fun onLoginInfo(data: LoginInfoData)
}
