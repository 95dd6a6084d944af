/*
 * Callbacks for a recommendation screen: flight recommendations, travel recommendations and city
 * lists grouped by String key; the LinkedHashMap keeps groups in the order the caller inserted
 * them.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.ticket.bean.FlightRecommendData
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.miteria.common.baseUI.BaseView

import java.util.LinkedHashMap

interface RecommendView : BaseView {

    fun showFlightRecommend(recommend: FlightRecommendData)
    fun showCityGroups(cities: LinkedHashMap<String, List<City>>)
    fun showTravelRecommend(data: RecommendTravelList)
}
