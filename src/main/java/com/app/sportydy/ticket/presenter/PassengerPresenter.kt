/*
 * Deletes a saved passenger and loads the signed-in user's passenger list, reporting each outcome
 * to the passenger-info view. Both calls accept a response only when errno is 0. Otherwise they
 * forward errmsg, use a fixed text when the body is null, and send the exception's string form on
 * a stream error.
 */
package com.app.sportydy.ticket.presenter

import com.app.sportydy.flight.request.TicketRefundRequest
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.ticket.view.PassengerInfoView
import com.app.sportydy.utils.UserPrefs
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class PassengerPresenter : BasePresenter<TicketRefundRequest, PassengerInfoView>() {

    /**
     * position is never sent to the server. It is only handed back to removePassenger after a
     * successful delete, so the list row stays in place when the request fails or returns a
     * nonzero errno.
     */
    fun deletePassenger(ticketId: Int, position: Int) {
        subscribe(request?.deleteBoarder(ticketId), object : BaseObserver<ReturnData?>() {
            override fun onNext(data: ReturnData?) {
                if (null != data) {
                    if (0 == data.errno) {
                        view?.removePassenger(position)
                    } else {
                        view?.onError(data.errmsg)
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
    fun loadPassengers(){
        // The user id is read under "USER_ID" with 0 as the default and cast with as Int, which
        // throws if a different type is stored. It is read again on every call rather than kept in
        // the presenter.
        val userId = UserPrefs.getInstance().getValue("USER_ID", 0) as Int
        subscribe(request?.queryBoarderInfo(userId), object : BaseObserver<BoarderInfoData?>() {
            override fun onNext(data: BoarderInfoData?) {
                if (null != data) {
                    if (0 == data.errno) {
                        view?.showPassengerInfo(data)
                    } else {
                        view?.onError(data.errmsg)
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
