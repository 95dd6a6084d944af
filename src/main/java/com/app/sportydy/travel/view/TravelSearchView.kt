/*
 * View contract for a search screen that receives travel city data, goods search results and goods
 * suggestions, each as a non-null value.
 */
package com.app.sportydy.travel.view

import com.app.sportydy.function.home.bean.GoodSuggestData
import com.app.sportydy.function.home.bean.SearchGoodData
import com.app.sportydy.function.travel.bean.TravelCityData
import com.miteria.common.baseUI.BaseView

interface TravelSearchView : BaseView {
    /**
     * One callback for each kind of search result.
     */
    fun showCity(city: TravelCityData)

    fun showSearchGoods(goods: SearchGoodData)
    
    fun showGoodSuggest(suggest: GoodSuggestData)
}
