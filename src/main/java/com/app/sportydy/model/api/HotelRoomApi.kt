/*
 * Requests one room's details by hotel id and room id from SportyApi, returning null when getApi()
 * returns null.
 */
package com.app.sportydy.model.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.hotel.bean.RoomInfoData
import com.miteria.common.baseUI.BaseApi

class HotelRoomApi : BaseApi<SportyApi>(){
    fun getRoomInfo(hotel_id:String, room_id:String) : io.reactivex.Flowable<RoomInfoData>? {
        return getApi()?.getRoomDetail(hotel_id,room_id)
    }
}
