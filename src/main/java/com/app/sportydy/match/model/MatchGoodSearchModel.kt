/*
 * Passes a goods search query map to SportyApi.searchEquipment and returns the stream, or null
 * when api is null.
 */
package com.app.sportydy.match.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.match.bean.MatchGoodSearchData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class MatchGoodSearchModel : BaseModel<SportyApi>() {

    fun fetchGoods(params: Map<String, Any>): Flowable<MatchGoodSearchData?>? { // 网络请求
        return api?.searchEquipment(params)
    }
}
