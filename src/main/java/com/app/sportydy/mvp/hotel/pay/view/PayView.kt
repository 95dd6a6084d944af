package com.app.sportydy.mvp.hotel.pay.view

import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseView

/**
 * Receives the user's wallet account for paying a hotel order.
 */
interface PayView : BaseView {
    fun onAccountLoaded(data: UserAccountData)
}
