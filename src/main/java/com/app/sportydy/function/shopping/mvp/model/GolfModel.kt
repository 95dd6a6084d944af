/*
 * Loads golf cities and runs golf searches through SportyApi.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.GolfCityData
import com.app.sportydy.function.shopping.bean.GolfSearchData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class GolfModel : BaseModel<SportyApi>() {

    fun getGolfCities(): Flowable<GolfCityData>? {
        // Reads the service's golfCities property.
        return getIUserInfoService()?.golfCities
    }

    fun searchGolf(params: Map<String, Any>): Flowable<GolfSearchData>? {
        // The map is passed unchanged as the search query.
        return getIUserInfoService()?.searchGolf(params)
    }
}
