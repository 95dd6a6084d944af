/*
 * Loads three kinds of flight data from a FlightDetailRequest model and forwards each to a
 * FlightDetailView: a single-flight detail, a round-trip detail and plane rules. Every method
 * takes a params map, passes it unchanged to the matching model query and runs the query through
 * requestWithDialog. The observers share one pattern: a null body reports the generic error text,
 * errno 0 calls the matching show method, and any other errno reports errmsg.
 */
package com.app.sportydy.ticket.presenter

import com.app.sportydy.function.ticket.bean.FlightDetailData
import com.app.sportydy.function.ticket.bean.ForthBackDetailData
import com.app.sportydy.function.ticket.bean.PlaneRuleData
import com.app.sportydy.flight.request.FlightDetailRequest
import com.app.sportydy.ticket.view.FlightDetailView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class FlightDetailPresenter : BasePresenter<FlightDetailRequest, FlightDetailView>() {
    fun loadFlightDetail(params: Map<String, Any>) {
        val mod: FlightDetailRequest? = getModel()
        val observable = mod?.queryFlightDetail(params)
        // If getModel() returns null, observable is null, and that null is what reaches
        // requestWithDialog.
        requestWithDialog(
            observable,
            object : BaseObserver<FlightDetailData>() {
                public override fun onNext(data: FlightDetailData?) {
                    if (data != null) {
                        // On a nonzero errno, errmsg is passed as it is, with no fallback to the
                        // generic text used in FlightCityPresenter.
                        if (data.errno == 0) getView()?.showFlightDetail(data)
                        else getView()?.onError(data.errmsg)
                    } else getView()?.onError("网络错误")
                }

                public override fun onError(e: Throwable?) {
                    super.onError(e)
                    // The view shows the throwable's toString, class name included, for a thrown
                    // error; the two methods below do the same.
                    getView()?.onError(e.toString())
                }
            })
    }

    fun loadForthBackDetail(params: Map<String, Any>) {
        val mod: FlightDetailRequest? = getModel()
        val observable = mod?.queryForthBackDetail(params)
        requestWithDialog(
            observable,
            object : BaseObserver<ForthBackDetailData>() {
                public override fun onNext(data: ForthBackDetailData?) {
                    if (data != null) {
                        if (data.errno == 0) getView()?.showForthBackDetail(data)
                        else getView()?.onError(data.errmsg)
                    } else getView()?.onError("网络错误")
                }

                public override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError(e.toString())
                }
            })
    }

    fun loadPlaneRule(params: Map<String, Any>) {
        val mod: FlightDetailRequest? = getModel()
        val observable = mod?.queryPlaneRule(params)
        requestWithDialog(
            observable,
            object : BaseObserver<PlaneRuleData>() {
                public override fun onNext(data: PlaneRuleData?) {
                    if (data != null) {
                        if (data.errno == 0) getView()?.showPlaneRule(data)
                        else getView()?.onError(data.errmsg)
                    } else getView()?.onError("网络错误")
                }

                public override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError(e.toString())
                }
            })
    }
}
