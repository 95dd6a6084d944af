/*
 * Backs the flight order screen: cancelling, deleting, searching change flights and loading order
 * details, each sent to FlightOrderApi with an order number or a parameter map. Every call follows
 * one pattern: a null reply or a nonzero errno goes to view.onError, and errno 0 goes to one
 * success callback for that call. Thrown errors run the base observer's onError first, but the
 * text differs: cancel, delete and details pass the message or the fixed network-error text, while
 * search passes e.toString(). The presenter keeps no fields of its own, and the view is always
 * reached through ?., so a null view receives nothing.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.order.bean.ChangeFlightData
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.order.api.FlightOrderApi
import com.app.sportydy.order.view.FlightOrderView
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * cancelFlightOrder and deleteFlightOrder both return ReturnData. The view tells them apart only by
 * which callback fires: showFlightRefundStatus or showFlightRefundResult.
 */
class FlightChangePresenter : BasePresenter<FlightOrderApi, FlightOrderView>() {

    fun cancelFlightOrder(outOrderNo: String) {
        request(model?.cancelFlightOrder(outOrderNo), object : BaseObserver<ReturnData>() {
            override fun onNext(returnData: ReturnData?) {
                super.onNext(returnData)
                if (returnData != null) {
                    if (returnData.errno == 0) {
                        view?.showFlightRefundStatus(returnData)
                    } else {
                        // Any nonzero errno counts as a failure, and the server's errmsg goes to
                        // the view unchanged.
                        view?.onError(returnData.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // e?.message is checked before the !! assertions, so they cannot throw here. An
                // exception built with no message reports the fixed network-error text.
                if (e?.message != null) view?.onError(
                    e!!.message!!
                )
                else view?.onError("网络错误")
            }
        })
    }

    fun deleteFlightOrder(outOrderNo: String) {
        request(model?.deleteFlightOrder(outOrderNo), object : BaseObserver<ReturnData>() {
            override fun onNext(returnData: ReturnData?) {
                super.onNext(returnData)
                if (returnData != null) {
                    if (returnData.errno == 0)
                        view?.showFlightRefundResult(returnData)
                    else {
                        view?.onError(returnData.errmsg)
                    }
                } else {
                    // The two literals join into the same network-error text that the other null
                    // branches use.
                    view?.onError(
                        "网络"
                                + "错误"
                    )
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null) view?.onError(
                    e!!.message!!
                )
                else view?.onError("网络错误")
            }
        })
    }

    /**
     * The parameter map goes unchanged to the model's searchChangeFlight, and its keys are decided
     * by the caller.
     */
    fun searchChangeFlight(params: Map<String, Any>) {
        request(model?.searchChangeFlight(params), object : BaseObserver<ChangeFlightData>() {
            // Unlike cancelFlightOrder and deleteFlightOrder, this callback does not call
            // super.onNext.
            override fun onNext(data: ChangeFlightData?) {
                if (data != null) {
                    if (data.errno == 0) {
                        view?.showChangeFlight(data)
                    } else {
                        view?.onError(data.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // e.toString() gives the class name and the message. When e is null, Kotlin's
                // nullable toString gives the text "null".
                view?.onError(e.toString())
            }
        })
    }

    fun loadOrderDetails(outOrderNo: String) {
        // This call goes through subscribe, while the other three methods in this class use
        // request.
        subscribe(model?.getFlightOrderDetails(outOrderNo), object : BaseObserver<FlightOrderDetailsData>() {
            override fun onNext(returnData: FlightOrderDetailsData?) {
                super.onNext(returnData)
                if (returnData != null) {
                    if (returnData.errno == 0)
                        view?.showFlightOrderDetails(returnData)
                    else {
                        // A failed details load reports only errmsg, so the screen gets no
                        // FlightOrderDetailsData for that reply.
                        view?.onError(returnData.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null) view?.onError(
                    e!!.message!!
                )
                else view?.onError("网络错误")
            }
        })
    }
}
