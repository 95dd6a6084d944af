/*
 * Exposes two SportyApi requests as Flowables: goods for a brand by brandId, and a shop search
 * driven by a parameter map. Each returns null when getService() is null.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.GoodBrandData
import com.app.sportydy.function.shopping.bean.ShopSearchData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class BrandSearchModel : BaseModel<SportyApi>() {
    fun getGoodsBrands(brandId: Int): Flowable<GoodBrandData>? {
        return getService()?.getGoodsBrands(brandId)
    }

    fun searchShops(params: Map<String, Any>): Flowable<ShopSearchData>? {
        return getService()?.searchShop(params)
    }
}
