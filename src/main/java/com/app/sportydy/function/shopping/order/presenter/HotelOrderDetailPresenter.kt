/*
 * Drives a hotel order detail screen. Each method starts one call on the HotelOrderApi model and
 * passes an anonymous BaseObserver that routes the outcome to a HotelOrderDetailView callback.
 * Loading the details goes through subscribe, and the three order actions go through request, both
 * from BasePresenter. Cancel and delete share the HotelOrderCancelResponse reply type, so the view
 * can tell them apart only by which callback fires. Each result is dropped without notice when
 * getView() returns null, because every view call is a safe call.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.app.sportydy.function.order.bean.HotelRefundData
import com.app.sportydy.order.api.HotelOrderApi
import com.app.sportydy.order.view.HotelOrderDetailView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * A reply with success goes to the view's callback and any other to onError with its message. A
 * null body or an exception without a message gets the fixed fallback text.
 */
class HotelOrderDetailPresenter : BasePresenter<HotelOrderApi, HotelOrderDetailView>() {

    fun loadOrderDetails(orderNo: String) {
        subscribe(getModel()?.getHotelOrderDetails(orderNo), object : BaseObserver<HotelOrderDetailsData>() {
            override fun onNext(data: HotelOrderDetailsData?) {
                // The base observer's handling runs first. Then a successful reply goes to
                // showHotelOrderDetails, and a failed one goes to onError with the server message,
                // or with the fallback text when that message is null.
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHotelOrderDetails(data)
                    } else {
                        getView()?.onError(data.message ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // If e has a message, run passes it to the view and returns Unit, so the elvis
                // branch is skipped. If e or its message is null, the fallback text is sent
                // instead. With no view, run yields null and the elvis branch calls getView()
                // again, which is also null, so nothing is shown.
                e?.message?.run {
                    getView()?.onError(this)
                } ?: getView()?.onError("网络错误")
            }
        })
    }

    /**
     * Cancels an order that has not been paid.
     */
    fun cancelOrder(orderNo: String) {
        request(getModel()?.cancelUnpaidHotelOrder(orderNo), object : BaseObserver<HotelOrderCancelResponse>() {
            override fun onNext(data: HotelOrderCancelResponse?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHotelCancelResult(data)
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
     * Removes an order. Success goes to showHotelCancelStatus, not showHotelCancelResult, even
     * though the reply type is the same as in cancelOrder.
     */
    fun deleteOrder(orderNo: String) {
        request(getModel()?.deleteHotelOrder(orderNo), object : BaseObserver<HotelOrderCancelResponse>() {
            override fun onNext(data: HotelOrderCancelResponse?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHotelCancelStatus(data)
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
     * Asks to cancel a paid booking; the reply's confirmId is what the cancellation is then
     * confirmed with.
     */
    fun refundOrder(orderNo: String) {
        request(getModel()?.refundHotelOrder(orderNo), object : BaseObserver<HotelRefundData>() {
            override fun onNext(data: HotelRefundData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHotelRefundResult(data)
                    } else {
                        getView()?.onError(data.message ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            // Routes errors the same way as the other handlers: a message from e reaches the view,
            // otherwise the fixed fallback text does.
            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}
