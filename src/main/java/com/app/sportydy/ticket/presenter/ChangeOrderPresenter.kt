/*
 * Sends three passenger edits (add, delete, update) through the request object, and each
 * subscribes one observer that turns the response into one view callback. A response is accepted
 * only when errno is 0. Otherwise a nonzero errno forwards errmsg, a null body sends a fixed
 * fallback text, and a stream error sends the exception's string form. Each edit reports success
 * through a different refund-named RefundView method.
 */
package com.app.sportydy.ticket.presenter

import com.app.sportydy.flight.request.TicketQueryRequest
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.ticket.view.RefundView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ChangeOrderPresenter : BasePresenter<TicketQueryRequest ?, RefundView ?>() {

    /**
     * param is handed unchanged to request.addPassenger, and on success the whole ReturnData goes
     * to onRefundReturned.
     */
    fun addPassenger(param: Map<String, Any>) {
        subscribe(request?.addPassenger(param), object : BaseObserver<ReturnData?>() {
            override fun onNext(info: ReturnData?) {
                if (null != info) {
                    if (info.errno == 0) {
                        view?.onRefundReturned(info)
                    } else {
                        view?.onError(info.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // toString gives the exception class name plus its message; for a null e, Kotlin's
                // nullable toString yields "null".
                view?.onError(e.toString())
            }
        })
    }
    fun deletePassenger(id: Int) {
        // deleteBoarder is called with the id. Success carries no data here, so onRefundCancelled
        // is called without an argument.
        subscribe(request?.deleteBoarder(id), object : BaseObserver<ReturnData?>() {
            override fun onNext(info: ReturnData?) {
                if (null != info) {
                    if (info.errno == 0) {
                        view?.onRefundCancelled()
                    } else {
                        view?.onError(info.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                view?.onError(e.toString())
            }
        })
    }
    fun updatePassenger(param: Map<String, Any>) {
        subscribe(request?.updatePassenger(param), object : BaseObserver<ReturnData?>() {
            override fun onNext(info: ReturnData?) {
                if (null != info) {
                    if (info.errno == 0) {
                        // On success the full ReturnData from updatePassenger is passed to
                        // onRefundSubmitted.
                        view?.onRefundSubmitted(info)
                    } else {
                        view?.onError(info.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                view?.onError(e.toString())
            }
        })
    }
}
