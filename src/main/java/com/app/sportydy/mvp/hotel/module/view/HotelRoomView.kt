package com.app.sportydy.mvp.hotel.module.view

import com.app.sportydy.function.hotel.bean.RoomInfoData
import com.miteria.common.baseUI.BaseView

/**
 * Receives a hotel room's detail.
 */
interface HotelRoomView : BaseView {
    fun showRoomInfo(data: RoomInfoData)
}
