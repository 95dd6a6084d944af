/*
 * View contract that receives a nullable list of cities.
 */
package com.app.sportydy.travel.view

import com.app.sportydy.custom.view.citypicker.model.City
import com.miteria.common.baseUI.BaseView

interface TravelCityView : BaseView {
    fun showCities(cities: List<City>?)
}
