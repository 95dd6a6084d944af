/*
 * Forwards label lookups by city and category, and goods searches, to SportyApi; both return null
 * when api() is null.
 */
package com.app.sportydy.travel.model

import com.app.sportydy.api2.SportyApi
import com.miteria.common.baseUI.BaseModel

class TravelLabelModel : BaseModel<SportyApi>(){

    fun getTravelLabels(cityName:String,category1Id:String) = api()?.getTravelLabels(cityName,category1Id)

    fun searchGoods(params:Map<String,Any>) = api()?.searchGoods(params)
}
