/*
 * Handles ticket booking and order creation for single and group flows, and loads passengers and
 * insurance for the booking view. Each method sends one request and maps the response to one
 * BookingView callback once errno is 0. Otherwise errmsg, a fixed fallback text, or the exception
 * text reaches onError. The two order-creation methods use subscribeWithLoading, the rest use
 * subscribe, and both order methods end in the same showOrderNo callback.
 */
package com.app.sportydy.ticket.presenter

import android.text.TextUtils
import com.app.sportydy.flight.request.BookingRequest
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.BookingTicketData
import com.app.sportydy.function.ticket.bean.CreateGBOrderData
import com.app.sportydy.function.ticket.bean.CreateOrderData
import com.app.sportydy.function.ticket.bean.GBBookingTicketData
import com.app.sportydy.function.ticket.bean.InsuranceData
import com.app.sportydy.ticket.view.BookingView
import com.app.sportydy.utils.UserPrefs
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class TicketBookingPresenter : BasePresenter<BookingRequest ?, BookingView ?>() {

    fun bookTicket(param: Map<String, Any>){
        // param goes to request.bookTicket as given, and success passes the whole
        // BookingTicketData to showBookingTicket.
        subscribe(request?.bookTicket(param), object : BaseObserver<BookingTicketData?>() {
            override fun onNext(data: BookingTicketData?) {
                if (null != data) {
                    if (0 == data.errno) {
                        view?.showBookingTicket(data)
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
    fun bookGroupTicket(param: Map<String, Any>){
        // The group flow calls bookGbTicket and reports success through showGroupBookingTicket, so
        // single and group bookings reach separate view methods.
        subscribe(request?.bookGbTicket(param), object : BaseObserver<GBBookingTicketData?>() {
            override fun onNext(data: GBBookingTicketData?) {
                if (null != data) {
                    if (0 == data.errno) {
                        view?.showGroupBookingTicket(data)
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
    /**
     * Order creation has three outcomes rather than two. errno 0 shows the order id, and a nonzero
     * errno with a non-empty errmsg shows that text. A nonzero errno whose errmsg is null or ""
     * shows the fixed fallback, because TextUtils.isEmpty treats both as empty; for example, errno
     * 3 with errmsg "" ends on the fallback.
     */
    fun createOrder(param: Map<String, Any>){
        subscribeWithLoading(request?.createOrder(param), object : BaseObserver<CreateOrderData?>() {
            override fun onNext(data: CreateOrderData?) {
                if (null != data) {
                    if (0 == data.errno) {
                        // orderId is converted with toString so showOrderNo receives a string; an
                        // orderId of 1024 arrives as "1024".
                        view?.showOrderNo(data.data.orderId.toString())
                    } else if (!TextUtils.isEmpty(data.errmsg)) {
                        view?.onError(data.errmsg)
                    } else {
                        view?.onError("网络错误")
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
    fun createGroupOrder(param: Map<String, Any>){
        subscribeWithLoading(request?.createGbOrder(param), object : BaseObserver<CreateGBOrderData?>() {
            override fun onNext(data: CreateGBOrderData?) {
                if (null != data) {
                    if (0 == data.errno) {
                        // orderIds is passed to showOrderNo as it is, without the toString
                        // conversion used in the single-order path.
                        view?.showOrderNo(data.data.orderIds)
                    } else if (!TextUtils.isEmpty(data.errmsg)) {
                        view?.onError(data.errmsg)
                    } else {
                        view?.onError("网络错误")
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
        // Same user id lookup as in loadPassengers elsewhere: "USER_ID" is read from UserPrefs
        // with default 0 and cast with as Int, which throws if another type is stored.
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
    fun loadInsurance(){
        // queryInsurance takes no arguments. Unlike the other error handlers in this class, this
        // one reports e.message and falls back to the fixed text when it is null; the !! is needed
        // because message is read again after the check.
        subscribe(request?.queryInsurance(), object : BaseObserver<InsuranceData?>() {
            override fun onNext(data: InsuranceData?) {
                if (null != data) {
                    if (0 == data.errno) {
                        view?.showInsurance(data)
                    } else {
                        view?.onError(data.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (null != e?.message) {
                    view?.onError(e.message!!)
                } else {
                    view?.onError("网络错误")
                }
            }
        })

    }
}
