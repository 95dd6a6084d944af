/*
 * Forwards flight detail queries to SportyApi with caller-built parameter maps, covering
 * round-trip prices, single flight detail and baggage rules.
 */
package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.FlightDetailData
import com.app.sportydy.function.ticket.bean.ForthBackDetailData
import com.app.sportydy.function.ticket.bean.PlaneRuleData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class FlightDetailRequest : BaseModel<SportyApi>() {

    /**
     * The round-trip detail comes from searchRoundTripPrice, and params are passed on as given.
     */
    fun queryForthBackDetail(params: Map<String, Any>): Flowable<ForthBackDetailData> =
        getApi()?.searchRoundTripPrice(params)!!

    fun queryFlightDetail(params: Map<String, Any>): Flowable<FlightDetailData> =
        getApi()?.getFlightDetail(params)!!

    /**
     * Plane rules are fetched through getBaggageRules.
     */
    fun queryPlaneRule(params: Map<String, Any>): Flowable<PlaneRuleData> =
        getApi()?.getBaggageRules(params)!!
}
