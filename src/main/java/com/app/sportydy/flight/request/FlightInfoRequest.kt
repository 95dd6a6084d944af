/*
 * Supplies data for flight search screens from SportyApi: the city list and the recommended
 * cities, both read as properties, plus a paged recommended travel list for a city name.
 */
package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.FlightCityData
import com.app.sportydy.function.ticket.bean.FlightRecommendData
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class FlightInfoRequest : BaseModel<SportyApi>() {

    fun queryFlightCities(): Flowable<FlightCityData> = getApi()?.flightCities!!

    fun queryFlightRecommend(): Flowable<FlightRecommendData> = getApi()?.flightRecommendCities!!

    /**
     * The page value is passed through as given.
     */
    fun queryRecommendTravel(cityName: String, page: Int): Flowable<RecommendTravelList> = getApi()?.listRecommendedTravel(cityName, page)!!

}
