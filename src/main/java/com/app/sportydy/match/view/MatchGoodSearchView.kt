/*
 * Declares the callback through which a view receives a goods search result.
 */
package com.app.sportydy.match.view

import com.app.sportydy.function.match.bean.MatchGoodSearchData
import com.miteria.common.baseUI.BaseView

interface MatchGoodSearchView: BaseView {
    
    fun onGoodSearchResult(data: MatchGoodSearchData)
    
}
