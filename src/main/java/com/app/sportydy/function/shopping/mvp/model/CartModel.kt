/*
 * Turns a ProductDetailBean into AddCartParams and sends it to one of two cart endpoints:
 * addToCart for add-and-buy, or fastAddToCart for a plain add. It also fetches product details by
 * id.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 购物车model
 *
 */
class CartModel : BaseModel<SportyApi>() {

    /**
     * 加入购物车并结算 处理
     *
     * @param detailBean
     * @return
     */
    fun addToCartAndBuy(detailBean: ProductDetailBean?): Flowable<SimpleResponce>? {
        val params = toAddCartParams(detailBean)
        // Uses addToCart, unlike addToCart below, which calls fastAddToCart.
        return getIUserInfoService()?.addToCart(params)
    }

    /**
     * 加入购物车
     *
     * @param detailBean
     * @return
     */
    fun addToCart(detailBean: ProductDetailBean?): Flowable<SimpleResponce>? {
        val params = toAddCartParams(detailBean)
        return getIUserInfoService()?.fastAddToCart(params)
    }

    /**
     * A null bean, or a bean whose data is null, gives an empty AddCartParams.
     */
    fun toAddCartParams(detailBean: ProductDetailBean?): AddCartParams {
        val params = AddCartParams()
        if (detailBean != null) {
            detailBean.data?.let {
                // Ids become strings, so a productChoosed id of 12 becomes "12", and a missing id
                // stays null.
                params.productId = it.productChoosed?.id?.toString()
                params.goodsId = it.info?.id?.toString()
                params.number = it.number
                // scheduledDate comes from the outer bean, yet it is copied only when data is
                // non-null.
                params.scheduledDate = detailBean.scheduledDate
            }
        }
        return params
    }

    /**
     * 根据商品id 查询 商品详情
     *
     * @param productId
     * @return
     */
    fun getProductDetailById(productId: String): Flowable<ProductDetailBean>? {
        return getIUserInfoService()?.getProductDetail(productId)
    }
}
