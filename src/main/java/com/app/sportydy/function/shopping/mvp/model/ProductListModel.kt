/*
 * Runs a product list query built from ProductQueryParams and returns the matching page of items.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.ProductItemListData
import com.app.sportydy.function.shopping.bean.ProductQueryParams
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 商品列表model
 *
 */
class ProductListModel : BaseModel<SportyApi>() {

    /**
     * The request object itself is not sent, so any field outside its parameter map has no effect.
     */
    fun queryProducts(request: ProductQueryParams): Flowable<ProductItemListData>? {
        // Only request.getParamMap() is sent. Returns null when getIUserInfoService() is null.
        return getIUserInfoService()?.listGoods(request.getParamMap())
    }

}
