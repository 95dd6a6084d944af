/*
 * Fetches a price calendar between two cities and submits a ticket selection through a
 * PriceCalendarRequest model, and shows the results on a PriceCalendarView. Both calls go through
 * requestWithDialog with an isArouse flag as its third argument. The flag defaults to false for
 * the calendar and to true for the selection. Null responses and failed checks report either the
 * generic error text or the server's errmsg.
 */
package com.app.sportydy.ticket.presenter

import com.app.sportydy.function.ticket.bean.PriceCalendarData
import com.app.sportydy.function.ticket.bean.request.TicketSelectRequest
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.app.sportydy.flight.request.PriceCalendarRequest
import com.app.sportydy.ticket.view.PriceCalendarView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class TicketSelectPresenter : BasePresenter<PriceCalendarRequest, PriceCalendarView>() {

    fun loadPriceCalendar(depCityName: String, arrCityName: String, isArouse: Boolean = false) {
        // The two city names go to the model query unchanged; isArouse is not read here, only
        // forwarded.
        requestWithDialog(
            getModel()?.queryPriceCalendar(depCityName, arrCityName),
            object : BaseObserver<PriceCalendarData>() {
                override fun onNext(data: PriceCalendarData?) {
                    if (data != null) {
                        if (data.errno == 0) {
                            getView()?.showPriceCalendar(data)
                        } else {
                            // A nonzero errno with a null errmsg reports the generic error text.
                            getView()?.onError(data.errmsg ?: "网络错误")
                        }
                    } else {
                        getView()?.onError("网络错误")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // When the throwable is null the view is not told at all; otherwise it gets
                    // the bare message, which a Throwable allows to be null.
                    e?.let {
                        getView()?.onError(it.message)
                    }
                }
            },
            isArouse
        )
    }

    fun selectTickets(requestBody: TicketSelectRequest, isArouse: Boolean = true) {
        requestWithDialog(
            getModel()?.selectTicket(requestBody),
            object : BaseObserver<TicketSelectResponse>() {
                override fun onNext(response: TicketSelectResponse?) {
                    if (response != null) {
                        // errno 0 with null data is treated as a failure and falls to the errmsg
                        // branch. If errmsg is also null, the view gets the generic error text.
                        if (response.errno == 0 && response.data != null) {
                            response.data?.let { data ->
                                getView()?.showTicketSelect(data)
                            }
                        } else {
                            getView()?.onError(response.errmsg ?: "网络错误")
                        }
                    } else {
                        getView()?.onError("网络错误")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // This works the same as the calendar observer: a null throwable leaves the
                    // view without any error call.
                    e?.let {
                        getView()?.onError(it.message)
                    }
                }
            },
            isArouse
        )
    }
}
