/*
 * Drives an OrdersView with data from a FlightOrderRequest model: a list of flight orders, the
 * current user's account and the return status for one order. Each method sends one model query
 * and reports a null response as the generic error text.
 */
package com.app.sportydy.ticket.presenter

import com.app.sportydy.function.order.bean.FlightOrdersData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.flight.request.FlightOrderRequest
import com.app.sportydy.ticket.view.OrdersView
import com.app.sportydy.utils.UserPrefs
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class FlightOrderPresenter2 : BasePresenter<FlightOrderRequest, OrdersView>() {
    fun loadOrders(orderIds: List<Int>) {
        request(
            getModel()?.queryFlightOrders(orderIds),
            object : BaseObserver<FlightOrdersData>() {

                override fun onNext(data: FlightOrdersData?) {
                    // Of the observers in this class, only this one runs the base onNext before it
                    // inspects the data.
                    super.onNext(data)
                    data?.let {
                        if (it.errno == 0) {
                            getView()?.showFlightOrders(it)
                        } else {
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")

                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Uses the throwable's message rather than its toString, and falls back to the
                    // generic text when the throwable or its message is null.
                    e?.message?.let { getView()?.onError(it) } ?: getView()?.onError("网络错误")

                }

            }
        )
    }

    fun loadUserAccount() {
        // The user id comes from UserPrefs under the USER_ID key, with 0 passed as the default,
        // and is cast to Int before the query.
        val userId = UserPrefs.instance.getValue("USER_ID", 0) as Int
        request(
            getModel()?.queryUserAccount(userId),
            object : BaseObserver<UserAccountData>() {
                override fun onNext(data: UserAccountData?) {
                    data?.let {
                        // This response signals success through isSuccess and carries its text in
                        // message, rather than errno and errmsg.
                        if (it.isSuccess) {
                            getView()?.showUserAccount(it)
                        } else {
                            getView()?.onError(it.message)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError(e.toString())
                }
            }
        )
    }

    fun refundOrder(qnrOrderNo: String) {
        requestWithDialog(
            getModel()?.queryReturnStatus(qnrOrderNo),
            object : BaseObserver<ReturnData>() {

                override fun onNext(data: ReturnData?) {
                    data?.let {
                        // A nonzero errno reports errmsg but does not return, so showReturnInfo is
                        // still called with the same data right after the error.
                        if (it.errno != 0) {
                            getView()?.onError(it.errmsg)
                        }
                        getView()?.showReturnInfo(it)
                    } ?: getView()?.onError("网络错误")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError(e.toString())
                }

            }
        )
    }

}
