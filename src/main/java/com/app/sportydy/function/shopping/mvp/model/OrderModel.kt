package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.app.sportydy.function.shopping.bean.OrderParams
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 提交订单model
 *
 */
class OrderModel : BaseModel<SportyApi>() {
    /**
     * 提交订单信息
     *
     * @param params
     * @return
     */
    fun submitMatchOrder(params: OrderParams): Flowable<OrderCommitResponce>? {
        // Sends the order to submitMatchOrder.
        return getIUserInfoService()?.submitMatchOrder(params)
    }

    /**
     * 订单结算
     *
     * @param params
     * @return
     */
    fun getOperationData(params: Map<String, String>): Flowable<OperationData>? {
        // Map values must be strings here. Coupon changes go through setGoodsCoupon instead.
        return getIUserInfoService()?.checkoutCart(params)
    }

    /**
     * 使用或取消优惠券，查询结算信息
     *
     * @param params
     * @return
     */
    fun setGoodsCoupon(params: Map<String, Any>): Flowable<OperationData>? {
        // Takes Any values, unlike getOperationData. Returns the same OperationData type for
        // settlement display.
        return getIUserInfoService()?.setGoodsCoupon(params)
    }
}
