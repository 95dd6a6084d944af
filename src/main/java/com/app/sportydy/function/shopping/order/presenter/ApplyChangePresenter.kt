/*
 * Sends a flight change application through the model's applyChange and passes the ApplyChangeData
 * reply to the view: errno 0 goes to showApplyChange, and anything else ends in onError.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.order.bean.ApplyChangeData
import com.app.sportydy.order.api.ChangeApplyApi
import com.app.sportydy.order.view.ApplyChangeView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ApplyChangePresenter : BasePresenter<ChangeApplyApi, ApplyChangeView>() {

    fun applyChange(params: Map<String, Any>) {
        request(model?.applyChange(params), object : BaseObserver<ApplyChangeData>() {
            override fun onNext(data: ApplyChangeData?) {
                if (data != null) {
                    // Any nonzero errno, positive or negative, counts as a failure, and the
                    // server's errmsg is passed on unchanged.
                    if (data.errno == 0) {
                        view?.showApplyChange(data)
                    } else {
                        view?.onError(data.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // e.toString() gives the throwable's class name followed by its message, so the
                // view gets more than the bare message text.
                view?.onError(e.toString())
            }
        })
    }
}
