/*
 * View contract for flight detail screens: separate callbacks deliver rule data, round-trip detail
 * and single flight detail, each as a non-null response object.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.function.ticket.bean.FlightDetailData
import com.app.sportydy.function.ticket.bean.ForthBackDetailData
import com.app.sportydy.function.ticket.bean.PlaneRuleData
import com.miteria.common.baseUI.BaseView

interface FlightDetailView : BaseView {

    fun showPlaneRule(resp: PlaneRuleData)
    fun showForthBackDetail(resp: ForthBackDetailData)
    fun showFlightDetail(resp: FlightDetailData)
}
