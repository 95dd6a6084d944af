/*
 * Receives the loaded UserInfoData and, separately, the ResultData of an operation on the same
 * view.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.UserInfoData
import com.app.sportydy.function.ticket.bean.ResultData
import com.miteria.common.baseUI.BaseView

interface UserInfoResultView :BaseView{

    fun showUserInfo(data:UserInfoData)

    fun showResult(data:ResultData)
}
