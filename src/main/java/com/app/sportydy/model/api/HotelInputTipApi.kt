/*
 * Fetches input tips for a keyword within a named city through SportyApi; a null api gives a null
 * result.
 */
package com.app.sportydy.model.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.hotel.bean.HotelInputTipData
import com.miteria.common.baseUI.BaseApi

class HotelInputTipApi : BaseApi<SportyApi>(){
    fun getHotelInputTips(cityName:String,keyWord:String) : io.reactivex.Flowable<HotelInputTipData>? {
        return getApi()?.getHotelInputTips(cityName,keyWord)
    }
}
