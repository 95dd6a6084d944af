/*
 * Fetches one product's details by id through SportyApi.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 商品详情model
 *
 */
class ProductDetailModel : BaseModel<SportyApi>() {

    /**
     * 获取商品详情
     *
     * @param productId
     * @return
     */
    fun getProductDetail(productId: String): Flowable<ProductDetailBean>? {
        // Returns null when getIUserInfoService() yields null.
        return getIUserInfoService()?.getProductDetail(productId)
    }

}
