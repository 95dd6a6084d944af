/*
 * Drives a single shop order's detail screen: it loads the order through ShopOrderApi and runs
 * cancel, delete and confirm-receipt actions on it, reporting each to a ShopOrderDetailView. Every
 * method hands its argument to one model call and attaches an anonymous BaseObserver that follows
 * the same rule: errno 0 sends the response to an action-specific view callback, a non-zero errno
 * forwards errmsg, and a null response or a thrown error ends in onError. Loading goes through
 * subscribe, while the three actions go through request; both come from BasePresenter. All three
 * actions return a SimpleResponce, so the view tells their results apart only by which callback
 * fires.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.shopping.bean.OrderDetailResponce
import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.order.api.ShopOrderApi
import com.app.sportydy.order.view.ShopOrderDetailView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class OrderDetailPresenter : BasePresenter<ShopOrderApi, ShopOrderDetailView>() {

    /**
     * The id goes unchanged to getShopOrderDetail, and on success showOrderDetail receives the
     * whole OrderDetailResponce, not just its payload.
     */
    fun loadOrderDetail(id: String) {
        subscribe(getModel()?.getShopOrderDetail(id), object : BaseObserver<OrderDetailResponce>(){
            override fun onNext(responce: OrderDetailResponce?) {
                // super.onNext runs first, so any handling in BaseObserver happens before the view
                // is touched.
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno == 0){
                            getView()?.showOrderDetail(this)
                        }else{
                            // A failed response with no errmsg leaves the view without any
                            // callback.
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // If e has a message, that text goes to the view; otherwise the view shows the
                // fixed fallback string.
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }


    /**
     * Uses cancelShopOrderRequest, which is a different model call from the list screen's
     * cancelShopOrderItem, and reports success through showOrderDetailCancel.
     */
    fun cancelOrder(oid: OrderParam) {
        request(getModel()?.cancelShopOrderRequest(oid), object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno==0){
                            getView()?.showOrderDetailCancel(this)
                        }else{
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }

    /**
     * Success goes to showOrderDetailAction with only the response; the OrderParam is not passed
     * back to the view.
     */
    fun deleteOrder(oid:OrderParam) {
        request(getModel()?.deleteShopOrder(oid), object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno==0){
                            getView()?.showOrderDetailAction(this)
                        }else{
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }

    /**
     * A confirmed receipt is reported through showOrderDetailRefund, so the view has to handle
     * confirmation in that callback.
     */
    fun confirmReceipt(oid: OrderParam) {
        request(getModel()?.confirmShopOrder(oid), object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno==0){
                            getView()?.showOrderDetailRefund(this)
                        }else{
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }
}
