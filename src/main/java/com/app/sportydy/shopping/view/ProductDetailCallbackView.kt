/*
 * ShopProductPresenter drives this view: loadProductDetail ends in showProductDetail, and
 * addToCart ends in showSimpleResult.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface ProductDetailCallbackView : BaseView {
    fun showProductDetail(detail: ProductDetailBean)
    fun showSimpleResult(result: SimpleResponce)
}
