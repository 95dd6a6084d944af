/*
 * Wraps the SportyApi service that BaseApi.getApi() returns, with four home-screen queries. Each
 * forwards its arguments unchanged and returns the service's Flowable.
 */
package com.app.sportydy.model.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.hotel.bean.HotelCityData
import com.app.sportydy.function.hotel.bean.RecommendHotelData
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.miteria.common.baseUI.BaseApi

class HomeApi : BaseApi<SportyApi>() {

    fun getBannerInfo(type :Int): io.reactivex.Flowable<BannerInfoData>{
        // The !! throws NullPointerException right here if getApi() or the call gives null, so
        // callers never receive null.
        return getApi()?.getBannerAds(type)!!
    }

    fun getHotelCity(): io.reactivex.Flowable<HotelCityData> {
        return getApi()?.getHotelCityList()!!
    }

    fun getRecommendHotel(): io.reactivex.Flowable<RecommendHotelData> {
        return getApi()?.getMatchHotelRecommendations()!!
    }

    fun getRecommendTravel(cityName:String,queryPlaceCategory:Int) : io.reactivex.Flowable<RecommendTravelList>{
        return getApi()?.listRecommendedTravel(cityName,queryPlaceCategory)!!
    }
}
