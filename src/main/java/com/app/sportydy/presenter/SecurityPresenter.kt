/*
 * Sends an SMS verification code and submits password changes through the model, reporting the
 * ResultData reply to the view. Both methods read success from isSuccess and otherwise show the
 * server message; the code request goes through simpleRequest and the password change through
 * request.
 */
package com.app.sportydy.presenter

import com.app.sportydy.api.MobileVerifyRequest
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.view.OrderResultView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class SecurityPresenter : BasePresenter<MobileVerifyRequest, OrderResultView?>() {
    fun sendSmsCode(mobile: String) {
        val flowable = model?.sendSmsCode(mobile)
        simpleRequest(flowable, object : BaseObserver<ResultData?>() {
            override fun onNext(o: ResultData?) {
                super.onNext(o)
                if (o != null) {
                    // A successful code send goes to showCancelResult, while updatePassword uses
                    // showSubmitResult, so the view tells the two outcomes apart by which callback
                    // it receives.
                    if (o.isSuccess) view?.showCancelResult(o) else view?.onError(o.message)
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A null throwable produces no callback, and one without a message reports the
                // generic error text.
                if (e == null) return
                val message = e.message ?: "网络错误"
                view?.onError(message)
            }
        })
    }


    /**
     * params is passed to the model unchanged, so the caller decides which keys are sent.
     */
    fun updatePassword(params: Map<String, Any>) {
        val flowable = model?.updatePassword(params)
        request(flowable, object : BaseObserver<ResultData?>() {
            override fun onNext(o: ResultData?) {
                super.onNext(o)
                if (o != null) {
                    if (o.isSuccess) view?.showSubmitResult(o) else view?.onError(o.message)
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e == null) return
                val message = e.message ?: "网络错误"
                view?.onError(message)
            }
        })
    }

}
