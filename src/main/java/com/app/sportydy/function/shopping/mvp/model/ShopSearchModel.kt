/*
 * Runs a shop search by passing the parameter map to SportyApi.searchShop, returning null when
 * getService() is null.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.ShopSearchData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ShopSearchModel : BaseModel<SportyApi>() {
    fun searchShops(params: Map<String, Any>): Flowable<ShopSearchData>? {
        return getService()?.searchShop(params)
    }
}
