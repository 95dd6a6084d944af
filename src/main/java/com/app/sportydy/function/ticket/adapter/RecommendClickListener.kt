/*
 * On a tap, opens PlaneOneWayActivity with the same bundle keys and values that MatchClickListener
 * sends. Only the list that creates it differs. Nothing starts if the view has no context or
 * startSelfActivity returns null.
 */
package com.app.sportydy.function.ticket.adapter

import android.view.View
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.ticket.activity.PlaneOneWayActivity
import com.app.sportydy.function.ticket.bean.FlightRecommendData.DataBean.FlightBean
import com.app.sportydy.utils.JumpUtils

class RecommendClickListener (val item: FlightBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.context?.let {  JumpUtils.startSelfActivity(it,PlaneOneWayActivity::class.java)?.apply {
            putBundleValue("cabinClass",item.cabinClass)
            putBundleValue("passengerType",item.passengerType)
            putBundleValue("arrivalAirport",item.arrCityCode)
            putBundleValue("departureAirport",item.depCityCode)
            // departureTime is sent as milliseconds parsed from flightTime with the pattern
            // "yyyy-MM-dd", while the other values are passed through as stored.
            putBundleValue("departureTime",TimeUtils.dateStrToMillis(item.flightTime, "yyyy-MM-dd"))
            putBundleValue("startCity",item.depCityName)
            putBundleValue("endCity",item.arrCityName)
        }?.start() }
    }
}
