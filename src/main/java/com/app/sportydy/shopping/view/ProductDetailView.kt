/*
 * Receives a product detail and a cart reply, matching ProductCommitView without its cart update
 * callback.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface ProductDetailView : BaseView {
    fun showProductDetail(detail: ProductDetailBean)
    fun showCartResult(result: SimpleResponce)
}
