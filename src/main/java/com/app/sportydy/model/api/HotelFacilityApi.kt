/*
 * Looks up a hotel's facilities by id through SportyApi, returning null instead of a Flowable when
 * getApi() yields null.
 */
package com.app.sportydy.model.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.hotel.bean.HotelFacilityData
import com.miteria.common.baseUI.BaseApi

class HotelFacilityApi : BaseApi<SportyApi>(){
    fun getHotelFacility(id:String): io.reactivex.Flowable<HotelFacilityData>? {
        return getApi()?.getHotelFacilities(id)
    }
}
