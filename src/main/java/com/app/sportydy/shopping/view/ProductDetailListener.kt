/*
 * Receives a loaded product detail through a single callback.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.miteria.common.baseUI.BaseView

interface ProductDetailListener : BaseView {
    fun onProductDetail(detail: ProductDetailBean)
}
