/*
 * Receives a product detail and two cart replies, both typed SimpleResponce, which are kept in
 * separate methods so an implementer can react to each one differently.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface ProductCommitView : BaseView {
    fun showProductDetail(detail: ProductDetailBean)
    fun showCartResult(result: SimpleResponce)
    fun showCartUpdate(result: SimpleResponce)
}
