/*
 * Declares one callback that delivers a MatchSearchData result to the implementing view.
 */
package com.app.sportydy.match.view

import com.app.sportydy.function.match.bean.MatchSearchData
import com.miteria.common.baseUI.BaseView

interface MatchSearchDisplayView :BaseView{
    fun  onSearchResult(data: MatchSearchData)
}
