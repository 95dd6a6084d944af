/*
 * Thin wrapper over SportyApi for search suggestions, travel cities and goods search; each method
 * yields null when api() is null.
 */
package com.app.sportydy.travel.model

import com.app.sportydy.api2.SportyApi
import com.miteria.common.baseUI.BaseModel

class GoodsModel : BaseModel<SportyApi>() {

    fun getGoodSuggest() = api()?.getSearchRecommendWords("2")

    fun getTravelCities() = api()?.getTravelCities()

    fun searchGoods(params: Map<String, Any>) = api()?.searchGoods(params)
}
