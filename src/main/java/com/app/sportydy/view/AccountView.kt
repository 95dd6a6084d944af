/*
 * Receives the account's UserAccountData and, separately, the ResultData of an operation; errors
 * use BaseView's onError.
 */
package com.app.sportydy.view

import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseView

interface AccountView :BaseView{
    /**
     * 展示我的账户
     */
    fun showAccount(data:UserAccountData)

    /**
     * 处理结果展示
     */
    fun showResult(data:ResultData)
}
