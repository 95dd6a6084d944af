package com.app.sportydy.mvp.hotel.booking.view

import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.hotel.bean.RecommendHotelData
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.miteria.common.baseUI.BaseView

/**
 * The hotel booking home: banner, the hotel cities grouped by pinyin initial, and the recommended
 * hotels and travel.
 */
interface HomeView : BaseView {
    fun onBannerLoaded(t: BannerInfoData)
    fun onCityMapLoaded(t: Map<String, List<City>>)
    fun onRecommendHotelLoaded(t: RecommendHotelData)
    fun onRecommendTravelLoaded(t: RecommendTravelList)
    fun provideObject(): Any?
}
