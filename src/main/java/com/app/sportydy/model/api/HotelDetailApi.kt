/*
 * Forwards a HotelDetailQueryParams object to SportyApi.getHotelDetail and returns its Flowable,
 * or null when getApi() yields null.
 */
package com.app.sportydy.model.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.hotel.bean.HotelDetailData
import com.app.sportydy.function.hotel.bean.HotelDetailQueryParams
import com.miteria.common.baseUI.BaseApi

class HotelDetailApi : BaseApi<SportyApi>(){

    fun getHotelDetail(params: HotelDetailQueryParams) : io.reactivex.Flowable<HotelDetailData>? {
        return getApi()?.getHotelDetail(params);
    }
}
