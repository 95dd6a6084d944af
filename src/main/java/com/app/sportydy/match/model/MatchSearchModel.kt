/*
 * Passes a match search query map to SportyApi.searchMatches and returns the stream, or null when
 * api is null.
 */
package com.app.sportydy.match.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.match.bean.MatchSearchData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class MatchSearchModel : BaseModel<SportyApi>() {

    fun fetchMatches(params: Map<String, Any>): Flowable<MatchSearchData>? { // 网络请求
        return api?.searchMatches(params)
    }
}
