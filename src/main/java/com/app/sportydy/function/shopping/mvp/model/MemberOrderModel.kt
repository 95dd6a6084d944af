/*
 * Supports member product purchases: it looks up product details and submits a credit order.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.MemberOrderDetails
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

import java.util.HashMap

/**
 * 会员商品详情以及购买 数据
 *
 */
class MemberOrderModel : BaseModel<SportyApi>() {

    /**
     * 查询 商品详情
     *
     * @param productId
     * @return
     */
    fun getProductDetail(productId: String): Flowable<ProductDetailBean>? {
        return getIUserInfoService()?.getProductDetail(productId)
    }

    /**
     * The map is passed unchanged, and the method returns null when getIUserInfoService() yields
     * null.
     */
    fun submitCreditOrder(params: HashMap<String, Any>): Flowable<MemberOrderDetails>? {
        return getIUserInfoService()?.submitCreditOrder(params)
    }
}
