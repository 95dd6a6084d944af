/*
 * Supplies the banner and per-city recommendation requests; getBanners throws a
 * NullPointerException instead of returning null when api() is null.
 */
package com.app.sportydy.travel.model

import com.app.sportydy.api2.SportyApi
import com.miteria.common.baseUI.BaseModel

class HomeTravelModel: BaseModel<SportyApi>() {

    fun getBanners() = api()?.getBannerAds(1003)!!
    fun getTravelRecommendByCity(cityName:String,page:Int)=api()?.listTravelRecommendations(cityName,page)
}
