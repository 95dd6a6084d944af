/*
 * Receives the user's account data and an order's payment information through separate callbacks.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.OrderPayInfoData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseView

interface PayView : BaseView {
    fun showUserAccount(account: UserAccountData)
    fun showPayInfo(info: OrderPayInfoData)
}
