package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.order.api.HotelOrderCancelApi
import com.app.sportydy.order.view.HotelCancelView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * Confirms the cancellation of a paid hotel order. A reply with success goes to showHotelCancel
 * and any other to onError with its message; a null body or an exception without a message gets
 * the fixed fallback text.
 */
class HotelRefundModel : BasePresenter<HotelOrderCancelApi, HotelCancelView>() {

    fun cancelOrder(params: Map<String, Any>) {
        request(getModel()?.confirmPayCancel(params), object : BaseObserver<HotelOrderCancelResponse>() {
            override fun onNext(data: HotelOrderCancelResponse?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHotelCancel(data)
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
