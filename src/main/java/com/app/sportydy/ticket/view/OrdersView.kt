/*
 * Callbacks for a flight order list screen; it shares the account and return-info callbacks with
 * OrderDetailsView but receives whole order lists instead.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.function.order.bean.FlightOrdersData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseView

interface OrdersView : BaseView {

    fun showUserAccount(resp: UserAccountData)
    fun showReturnInfo(resp: ReturnData)
    fun showFlightOrders(orders: FlightOrdersData)
}
