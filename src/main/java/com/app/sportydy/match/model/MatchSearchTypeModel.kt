/*
 * Supplies MatchSearchTypePresenter with two SportyApi streams: the search types for a type code
 * and a match search for a query map, each null when api is null.
 */
package com.app.sportydy.match.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.match.bean.MatchSearchData
import com.app.sportydy.function.match.bean.MatchSearchType
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class MatchSearchTypeModel : BaseModel<SportyApi>() {

    fun fetchSearchTypes(type: Int): Flowable<MatchSearchType>? { // 网络请求
        return api?.getMatchSearchType(type)
    }

    fun fetchMatches(params: Map<String, Any>): Flowable<MatchSearchData>? { // 网络请求
        return api?.searchMatches(params)
    }
}
