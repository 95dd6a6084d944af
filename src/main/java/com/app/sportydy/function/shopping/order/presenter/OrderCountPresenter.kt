/*
 * Sends refund requests for a shop order through the ShopOrderOperationApi model and reports each
 * outcome to a ShopDeleteView. Each method passes its parameter map straight to the model. The
 * response rule is the same in both: errno 0 counts as success, any other errno forwards the
 * server's errmsg, and a null body or a thrown error becomes an error message on the view. Both
 * methods report success through the same showDeleteResult callback.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.order.api.ShopOrderOperationApi
import com.app.sportydy.order.view.ShopDeleteView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class OrderCountPresenter : BasePresenter<ShopOrderOperationApi, ShopDeleteView>() {

    /**
     * The caller builds the whole parameter map; no keys are added or checked here.
     */
    fun addRefundMessage(params:Map<String,Any>){
        request(getModel()?.addRefundMessage(params), object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno==0){
                            getView()?.showDeleteResult(this)
                        }else{
                            // When errno is non-zero and errmsg is null, the view gets no callback
                            // at all.
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with a message passes that message on; a null throwable or a null
                // message falls through the elvis to the fixed fallback text.
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }


    /**
     * Same flow as addRefundMessage with only the model call changed, so any change to the
     * response handling must be made in both methods.
     */
    fun undoRefund(params:Map<String,Any>){
        request(getModel()?.undoRefund(params), object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno==0){
                            getView()?.showDeleteResult(this)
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
