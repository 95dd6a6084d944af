package com.app.sportydy.presenter

import com.app.sportydy.api.MobileVerifyRequest
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.view.OrderResultView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class SecurityPresenter : BasePresenter<MobileVerifyRequest, OrderResultView?>() {
    /**
     * Success is reported through showCancelResult, and a failed result shows its server message.
     */
    fun sendSmsCode(mobile: String) {
        val flowable = model?.verifyMobile(mobile)
        simpleRequest(flowable, object : BaseObserver<ResultData?>() {
            override fun onNext(o: ResultData?) {
                super.onNext(o)
                if (o != null) {
                    if (o.isSuccess) view?.showCancelResult(o) else view?.onError(o.message)
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A null throwable, or one without a message, produces no callback. The view is
                // told nothing in that case.
                if (e == null) return
                val message = e.message ?: return
                view?.onError(message)
            }
        })
    }


    /**
     * Success is reported through showSubmitResult, so the view can tell this result apart from
     * the SMS one.
     */
    fun updateUser(params: Map<String, Any>) {
        val flowable = model?.bindMobile(params)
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
                val message = e.message ?: return
                view?.onError(message)
            }
        })
    }

}
