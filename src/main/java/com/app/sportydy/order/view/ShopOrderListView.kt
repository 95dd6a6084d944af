/*
 * Declares callbacks for a BaseView that receives a ShopOrderListData page and three
 * SimpleResponce outcomes; the action callback also carries an Int index alongside the response.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.shopping.bean.ShopOrderListData
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface ShopOrderListView : BaseView {
    fun showShopOrderList(data: ShopOrderListData)
    fun showOrderListAction(data: SimpleResponce, index: Int)
    fun showOrderListCancel(data: SimpleResponce)
    fun showOrderListRefund(data: SimpleResponce)
}
