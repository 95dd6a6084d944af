/*
 * Declares two callbacks on one view: one receives the search type, the other receives the search
 * result data.
 */
package com.app.sportydy.match.view

import com.app.sportydy.function.match.bean.MatchSearchData
import com.app.sportydy.function.match.bean.MatchSearchType
import com.miteria.common.baseUI.BaseView

interface MatchSearchTypeView: BaseView {
    
    fun onSearchType(searchType: MatchSearchType)
    
    fun onSearchResult(data: MatchSearchData)
}
