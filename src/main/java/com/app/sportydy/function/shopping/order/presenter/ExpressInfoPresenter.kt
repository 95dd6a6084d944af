/*
 * Fetches delivery tracking information for one order id and hands it to the view. A reply with
 * errno 0 reaches showExpressInfo. A nonzero errno, a null reply or a thrown error each end in one
 * onError call, and that text is never null.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.home.bean.ExpressInfoData
import com.app.sportydy.order.api.ExpressInfoApi
import com.app.sportydy.order.view.ExpressInfoView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ExpressInfoPresenter : BasePresenter<ExpressInfoApi, ExpressInfoView>() {

    fun loadExpress(orderId: String) {
        request(model?.getExpressInfo(orderId), object : BaseObserver<ExpressInfoData>() {
            override fun onNext(data: ExpressInfoData?) {
                super.onNext(data)
                if (data != null) {
                    // On failure the view gets errmsg when it is present and the fixed
                    // network-error text otherwise. For example, errno 3 with a null errmsg gives
                    // that fallback text.
                    if (data.errno == 0) {
                        view?.showExpressInfo(data)
                    } else {
                        val errmsg = data.errmsg
                        if (errmsg != null) {
                            view?.onError(errmsg)
                        } else {
                            view?.onError("网络错误")
                        }
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable without a message reports the generic error text.
                val msg = e?.message
                view?.onError(msg ?: "网络错误")
            }
        })
    }
}
