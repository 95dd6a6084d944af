/*
 * Loads one flight order's details, the signed-in user's account, and a return status for a
 * questionnaire order number, and passes each result to the order-details view. Order details and
 * return status are judged by errno == 0, while the account response is judged by isSuccess. All
 * three use a fixed fallback text when the body is null. The user id is read from UserPrefs each
 * time loadUserAccount runs, not cached in the presenter.
 */
package com.app.sportydy.ticket.presenter

import com.app.sportydy.flight.request.OrderRequest
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.ticket.view.OrderDetailsView
import com.app.sportydy.utils.UserPrefs
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class FlightOrderPresenter : BasePresenter<OrderRequest ?, OrderDetailsView ?>() {

    fun loadOrderDetails(outOrderNo: String){
        subscribe(request?.queryOrderDetails(outOrderNo), object : BaseObserver<FlightOrderDetailsData?>() {
            override fun onNext(data: FlightOrderDetailsData?) {
                super.onNext(data)
                if (null != data) {
                    if (0 == data.errno) {
                        view?.showOrderDetails(data)
                    } else {
                        view?.onError(data.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // message is read a second time below, so this check does not smart-cast it and
                // the !! is required; a throwable with no message gets the fixed text instead.
                if (null != e?.message) {
                    view?.onError(e.message!!)
                } else {
                    view?.onError("网络错误")
                }
            }
        })

    }

    fun loadUserAccount(){
        // The value stored under "USER_ID" is read with 0 as the default and cast with as Int,
        // which throws ClassCastException if the key holds another type.
        val userId = UserPrefs.getInstance().getValue("USER_ID", 0) as Int
        subscribe(request?.queryUserAccount(userId), object : BaseObserver<UserAccountData?>() {
            override fun onNext(data: UserAccountData?) {
                if (null != data) {
                    if (data.isSuccess) {
                        view?.showUserAccount(data)
                    } else {
                        view?.onError(data.message)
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

    fun submitQuestionnaire(qnrOrderNo: String){
        // Goes through subscribeWithLoading with queryReturnStatus. showReturnInfo runs for every
        // non-null response, so with a nonzero errno the view first gets onError and then the same
        // data.
        subscribeWithLoading(request?.queryReturnStatus(qnrOrderNo), object : BaseObserver<ReturnData?>() {
            override fun onNext(data: ReturnData?) {
                if (null != data) {
                    if (0 != data.errno) {
                        view?.onError(data.errmsg)
                    }
                    view?.showReturnInfo(data)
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
