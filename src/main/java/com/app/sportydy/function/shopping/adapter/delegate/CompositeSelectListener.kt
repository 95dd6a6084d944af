/*
 * Declares a callback that is handed a selected ProductComposite from product detail data.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import com.app.sportydy.function.shopping.bean.ProductDetailResponce

interface CompositeSelectListener {
    fun onCompositeSelected(composite: ProductDetailResponce.DetailData.ProductComposite)
}
