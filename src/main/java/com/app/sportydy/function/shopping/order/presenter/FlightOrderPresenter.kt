/*
 * Backs the flight order list: it cancels or deletes one order by outOrderNo and loads orders from
 * a parameter map, all through FlightOrderListApi. Each observer applies the same check: a null
 * body or a nonzero errno goes to view.onError, and errno 0 goes to one list-specific success
 * callback. Thrown errors show their message, or the fixed network-error text when the message is
 * null. The view is always reached through ?., so nothing is shown while it is null.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.order.bean.FlightOrderListData
import com.app.sportydy.order.api.FlightOrderListApi
import com.app.sportydy.order.view.FlightOrderListView
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * This class has the same cancel and delete calls as FlightChangePresenter, but reports through
 * showFlightListRefundStatus and showFlightListRefundResult. The list can tell the two ReturnData
 * responses apart only by which callback fires.
 */
class FlightOrderPresenter : BasePresenter<FlightOrderListApi, FlightOrderListView>() {

    fun cancelFlightOrder(outOrderNo: String) {
        request(model?.cancelFlightOrder(outOrderNo), object : BaseObserver<ReturnData>() {
            override fun onNext(returnData: ReturnData?) {
                super.onNext(returnData)
                if (returnData != null) {
                    // Only errno 0 counts as success, and the full ReturnData is passed to the
                    // list.
                    if (returnData.errno == 0) view?.showFlightListRefundStatus(
                        returnData
                    )
                    else {
                        // Any nonzero errno forwards the server's errmsg unchanged.
                        view?.onError(returnData.errmsg)
                    }
                } else {
                    // The joined pieces make the same network-error text as the other branches.
                    view?.onError(
                        "网络"
                                + "错误"
                    )
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // The message null check comes first, so the !! assertions on e and its message
                // cannot throw.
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
                    // A successful delete reports through a different callback from a successful
                    // cancel, even though both carry ReturnData.
                    if (returnData.errno == 0) view?.showFlightListRefundResult(
                        returnData
                    )
                    else {
                        view?.onError(returnData.errmsg)
                    }
                } else {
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

    fun loadOrderList(params: Map<String, Any>) {
        // The list is fetched through subscribe, not request like cancel and delete. params go to
        // getFlightOrderList as given.
        subscribe(model?.getFlightOrderList(params), object : BaseObserver<FlightOrderListData>() {
            override fun onNext(data: FlightOrderListData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        view?.showFlightOrderList(data)
                    } else {
                        // toString() always gives onError a non-null String. If errmsg is null,
                        // the view sees the text "null".
                        view?.onError(
                            data.errmsg.toString()
                        )
                    }
                } else {
                    view?.onError(
                        "网络错误"
                    )
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable that has no message falls back to the fixed network-error text.
                if (e?.message != null) view?.onError(
                    e!!.message!!
                )
                else view?.onError(
                    "网络错误"
                )
            }
        })
    }
}
