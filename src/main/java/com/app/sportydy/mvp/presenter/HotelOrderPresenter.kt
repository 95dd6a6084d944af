/*
 * Submits a hotel booking through HotelOrderApi and shows the resulting order details on
 * HotelOrderView. A reply with isSuccess set goes to showOrderDetails and a failed reply sends its
 * message to onError. A null reply or a transport error sends the throwable's message, or the
 * fixed fallback text, to onError.
 */
package com.app.sportydy.mvp.presenter

import com.app.sportydy.function.hotel.bean.OrderCreateParams
import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.app.sportydy.model.api.HotelOrderApi
import com.app.sportydy.mvp.hotel.module.view.HotelOrderView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class HotelOrderPresenter : BasePresenter<HotelOrderApi,HotelOrderView>(){

    /**
     * Each call sends the given params as a new booking request; the Flowable is null when no
     * model is attached.
     */
    fun createOrder(params: OrderCreateParams){
        request(model?.createOrder(params),object : BaseObserver<HotelOrderDetailsData>(){
            override fun onNext(data: HotelOrderDetailsData?) {
                super.onNext(data)
                if(data != null){
                    if(data.isSuccess){
                        view?.showOrderDetails(data)
                    }else{
                        view?.onError(data?.message)
                    }
                }else{
                    view?.onError("网络错误")
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with no message, or a null throwable, falls back to the fixed text.
                if(e?.message != null){
                    view?.onError(e?.message!!)
                }else{
                    view?.onError("网络错误")
                }
            }
        })

    }
}
