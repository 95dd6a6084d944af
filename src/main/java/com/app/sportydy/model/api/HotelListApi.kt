/*
 * Sends a HotelQueryParams request to SportyApi.getHotelList and returns the resulting Flowable,
 * or null when getApi() returns null.
 */
package com.app.sportydy.model.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.hotel.bean.HotelListData
import com.app.sportydy.function.hotel.bean.HotelQueryParams
import com.miteria.common.baseUI.BaseApi

class HotelListApi : BaseApi<SportyApi>(){

    fun getHotelList(request: HotelQueryParams) : io.reactivex.Flowable<HotelListData>? {
        return getApi()?.getHotelList(request)
    }
}
