/*
 * Declares a single callback that hands a MatchSearchData search result to the view.
 */
package com.app.sportydy.match.view

import com.app.sportydy.function.match.bean.MatchSearchData
import com.miteria.common.baseUI.BaseView

interface MatchSearchResultView: BaseView {
    
    fun onSearchResult(data: MatchSearchData)
    
}
