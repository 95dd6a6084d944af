/*
 * Declares callbacks for a BaseView: one takes OrderDetailResponce and three take SimpleResponce,
 * so the method called, not the payload type, tells those outcomes apart.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.shopping.bean.OrderDetailResponce
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface ShopOrderDetailView : BaseView {
    fun showOrderDetailAction(data: SimpleResponce)
    fun showOrderDetailCancel(data: SimpleResponce)
    fun showOrderDetailRefund(data: SimpleResponce)
    fun showOrderDetail(data: OrderDetailResponce)
}
