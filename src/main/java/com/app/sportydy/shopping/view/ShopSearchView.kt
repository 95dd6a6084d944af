/*
 * Receives shop search results, and ShopSearchPresenter calls it only when a reply has errno 0.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.ShopSearchData
import com.miteria.common.baseUI.BaseView

interface ShopSearchView : BaseView {
    fun showSearchResult(result: ShopSearchData)
}
