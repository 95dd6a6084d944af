/*
 * Receives a product detail and a member order's details through separate callbacks.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.MemberOrderDetails
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.miteria.common.baseUI.BaseView

interface ProductOrderView : BaseView {
    fun showProductDetail(detail: ProductDetailBean)
    fun showMemberOrder(order: MemberOrderDetails)
}
