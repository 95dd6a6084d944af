/*
 * Receives brand data and search results for a goods search, each through its own callback.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.GoodBrandData
import com.app.sportydy.function.shopping.bean.ShopSearchData
import com.miteria.common.baseUI.BaseView

interface GoodsSearchView : BaseView {
    fun showGoodBrands(brands: GoodBrandData)
    fun showSearchResult(result: ShopSearchData)
}
