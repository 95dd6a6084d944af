/*
 * Backs a hotel order list screen. loadHotelOrders fetches the orders described by a
 * HotelOrderRequest through subscribe, while cancel and delete act on a single order number
 * through request. Each call passes its reply to an anonymous BaseObserver that runs the base
 * handling first and then calls one HotelOrderView method. Nothing here reloads the list after a
 * cancel or delete.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderReponse
import com.app.sportydy.function.order.bean.HotelOrderRequest
import com.app.sportydy.order.api.HotelOrderListApi
import com.app.sportydy.order.view.HotelOrderView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * A reply with success goes to the view's callback and any other to onError with its message. A
 * null body or an exception without a message gets the fixed fallback text.
 */
class HotelOrderPresenter : BasePresenter<HotelOrderListApi, HotelOrderView>() {

    fun loadHotelOrders(request: HotelOrderRequest) {
        // The request object goes to the model unchanged, and on success the whole
        // HotelOrderReponse is passed to showHotelOrder.
        subscribe(getModel()?.getHotelOrderList(request), object : BaseObserver<HotelOrderReponse>() {
            override fun onNext(data: HotelOrderReponse?) {
                super.onNext(data)
                // A null reply is reported with the fallback text, the same text used when a
                // failing exception has no message.
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHotelOrder(data)
                    } else {
                        getView()?.onError(data.message ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            // With e = IOException("timeout"), the view gets onError("timeout"). With a null e or
            // an exception that has no message, it gets the fallback text instead.
            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                } ?: getView()?.onError("网络错误")
            }
        })
    }

    /**
     * Cancels an order that has not been paid.
     */
    fun cancelHotelOrder(orderNo: String) {
        // The order number is passed on unchanged, and nothing here checks for an empty number.
        request(getModel()?.cancelHotelOrderByNo(orderNo), object : BaseObserver<HotelOrderCancelResponse>() {
            override fun onNext(data: HotelOrderCancelResponse?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHotelOrderCancelResult(data)
                    } else {
                        getView()?.onError(data.message ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                } ?: getView()?.onError("网络错误")
            }
        })
    }

    /**
     * Cancel and delete both reply with HotelOrderCancelResponse. Delete reports through
     * showHotelOrderCancelStatus, and cancel reports through showHotelOrderCancelResult.
     */
    fun deleteHotelOrder(orderNo: String) {
        request(getModel()?.deleteHotelOrder(orderNo), object : BaseObserver<HotelOrderCancelResponse>() {
            override fun onNext(data: HotelOrderCancelResponse?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHotelOrderCancelStatus(data)
                    } else {
                        getView()?.onError(data.message ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}
