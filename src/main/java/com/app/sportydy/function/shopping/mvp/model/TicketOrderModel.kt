package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.app.sportydy.function.shopping.bean.OrderParams
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 车票下单数据
 *
 */
class TicketOrderModel : BaseModel<SportyApi>() {

    /**
     * 提交车票订单
     *
     * @param params
     * @return
     */
    fun submitCalendarOrder(params: OrderParams): Flowable<OrderCommitResponce>? {
        // The three submit methods each use a different endpoint. This one uses
        // submitCalendarOrder.
        return getIUserInfoService()?.submitCalendarOrder(params)
    }

    /**
     * 提交车票订单
     *
     * @param params
     * @return
     */
    fun submitOrder(params: OrderParams): Flowable<OrderCommitResponce>? {
        // This one uses submitOrder.
        return getIUserInfoService()?.submitOrder(params)
    }

    /**
     * 结算查询
     *
     * @param params
     * @return
     */
    fun getTicketOperationData(params: Map<String, String>): Flowable<OperationData>? {
        // Uses the same checkoutCart endpoint as OrderModel.getOperationData.
        return getIUserInfoService()?.checkoutCart(params)
    }

    /**
     * 提交车票订单
     *
     * @return
     */
    fun submitTravelOrder(params: OrderParams): Flowable<OrderCommitResponce>? {
        // This one uses submitTravelOrder.
        return getIUserInfoService()?.submitTravelOrder(params)
    }

    /**
     * 车票使用优惠券
     *
     * @param params
     * @return
     */
    fun setGoodsCoupon(params: Map<String, Any>): Flowable<OperationData>? {
        // Uses the same setGoodsCoupon endpoint as OrderModel.setGoodsCoupon.
        return getIUserInfoService()?.setGoodsCoupon(params)
    }

    /**
     * 获取地址集合 for 车票
     *
     * @param uid
     * @return
     */
    fun getAddress(uid: String): Flowable<AddressResponce>? {
        return getIUserInfoService()?.listAddresses(uid)
    }

    /**
     * 获取乘客信息
     *
     * @param type
     * @return
     */
    fun getBoarderInfo(type: Int): Flowable<BoarderInfoData> {
        // This asserts non-null, so a missing service throws instead of returning null.
        return getIUserInfoService()?.listAllBoarders(type)!!
    }
}
