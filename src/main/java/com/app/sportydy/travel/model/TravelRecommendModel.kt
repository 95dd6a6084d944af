/*
 * Forwards a paged per-city travel recommendation request to SportyApi, yielding null when api()
 * is null.
 */
package com.app.sportydy.travel.model

import com.app.sportydy.api2.SportyApi
import com.miteria.common.baseUI.BaseModel

class TravelRecommendModel : BaseModel<SportyApi>(){

    fun getTravelRecommend(cityName:String,page:Int)=api()?.listTravelRecommendations(cityName,page)

}
