/*
 * Callbacks through which a flight order detail screen receives account data, the order's details
 * and return information, all as non-null objects.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseView

interface OrderDetailsView : BaseView {

    fun showUserAccount(resp: UserAccountData)
    fun showOrderDetails(info: FlightOrderDetailsData)
    fun showReturnInfo(resp: ReturnData)
}
