/*
 * Asks the server to refund a shop order through refundShopOrder and reports the SimpleResponce to
 * the view, success through showSimpleResponse and failures through onError.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.order.api.ShopOrderCancelApi
import com.app.sportydy.order.view.ShopResponseView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class CancelOrderPresenter : BasePresenter<ShopOrderCancelApi, ShopResponseView>() {

    fun refundOrder(oid: OrderParam) {
        request(model?.refundShopOrder(oid), object : BaseObserver<SimpleResponce>() {
            override fun onNext(simpleResponce: SimpleResponce?) {
                super.onNext(simpleResponce)
                if (simpleResponce != null) {
                    // Only errno 0 is success, and the whole response object is handed to the
                    // view.
                    if (simpleResponce.errno == 0) view?.showSimpleResponse(
                        simpleResponce
                    )
                    else {
                        val errMsg = simpleResponce.errmsg
                        // When errno is nonzero and errmsg is null, neither view callback runs, so
                        // the view gets no signal for that reply.
                        if (errMsg != null) view?.onError(errMsg)
                    }
                } else view?.onError("网络错误")
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Checking e?.message first keeps the two !! operators from throwing. A throwable
                // created without a message gets the fixed network-error text instead.
                if (e?.message != null) view?.onError(e!!.message!!)
                else view?.onError("网络错误")
            }
        })
    }
}
