/*
 * Receives a product item list reply for display.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.home.bean.ProductItemListData
import com.miteria.common.baseUI.BaseView

interface ProductListView : BaseView {
    fun showProductList(list: ProductItemListData)
}
