/*
 * Submits a parameter map through the model's updateUserInfo call and shows the returned
 * ResultData on success. The view receives the whole ResultData through showResult, and success is
 * read from isSuccess. Any failure, a null body or a throwable ends in onError.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.api.ResultPostRequest
import com.app.sportydy.view.ResultView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class TicketResultPresenter : BasePresenter<ResultPostRequest, ResultView>() {

    /**
     * 加载门票预约
     */
    fun updateUserInfo(params: Map<String, Any>) {
        // This submits params through updateUserInfo.
        val queue = getModel()?.updateUserInfo(
            params
        )
        // This call passes only the queue and the observer, with no extra flag after the observer.
        subscribeWithOptions(queue, object : BaseObserver<ResultData>() {
            override fun onNext(value: ResultData?) {
                super.onNext(value)
                if (value != null) {
                    if (value.isSuccess) {
                        getView()?.showResult(value)
                    } else {
                        // A false isSuccess forwards message unchanged; no empty-message fallback
                        // is applied here.
                        getView()?.onError(value.message)
                    }
                } else {
                    // A null response gets the generic error text.
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with no message reports the generic error text.
                e?.message?.let {
                    getView()?.onError(
                        it
                    )
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}
