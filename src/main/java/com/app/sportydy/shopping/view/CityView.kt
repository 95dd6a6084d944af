/*
 * Receives cities grouped by string key, in the map's insertion order, and golf search items, and
 * either argument may be null.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.shopping.bean.GolfSearchData
import com.miteria.common.baseUI.BaseView

interface CityView : BaseView {
    fun showCities(cities: LinkedHashMap<String, MutableList<City>>?)
    fun showGolfItems(data: List<GolfSearchData.DataBean.ItemsBean>?)
}
