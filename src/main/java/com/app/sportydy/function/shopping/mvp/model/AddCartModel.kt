/*
 * Wraps two SportyApi calls for the add-to-cart flow: fetching a product's details and adding it
 * to the cart.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 添加购物车model
 *
 */
class AddCartModel : BaseModel<SportyApi>() {

    /**
     * 获取商品详情
     *
     * @param productId
     * @return
     */
    fun getProductDetail(productId: String): Flowable<ProductDetailBean>? {
        // Returns null instead of a stream when getIUserInfoService() yields null.
        return getIUserInfoService()?.getProductDetail(productId)
    }

    /**
     * 添加到购物车
     *
     * @param params
     * @return
     */
    fun addToCart(params: AddCartParams?): Flowable<SimpleResponce>? {
        // Uses the fastAddToCart endpoint, and params may be null.
        return getIUserInfoService()?.fastAddToCart(params)
    }
}
