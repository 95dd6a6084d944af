/*
 * Loads product detail by id and adds a product to the cart. Both come back as SportyApi
 * Flowables, or null when getService() is null.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ProductModel : BaseModel<SportyApi>() {
    fun getProductDetail(id: String): Flowable<ProductDetailBean>? {
        return getService()?.getProductDetail(id)
    }

    /**
     * The AddCartParams object is handed to fastAddToCart as is.
     */
    fun addToCart(params: AddCartParams): Flowable<SimpleResponce>? {
        return getService()?.fastAddToCart(params)
    }
}
