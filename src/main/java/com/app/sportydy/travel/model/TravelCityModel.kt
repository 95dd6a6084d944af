/*
 * Forwards the travel city request to SportyApi, or yields null without an api.
 */
package com.app.sportydy.travel.model

import com.app.sportydy.api2.SportyApi
import com.miteria.common.baseUI.BaseModel

class TravelCityModel: BaseModel<SportyApi>() {

    fun getTravelCities() = api()?.getTravelCities()
}
