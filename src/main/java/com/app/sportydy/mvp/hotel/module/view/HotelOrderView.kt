package com.app.sportydy.mvp.hotel.module.view

import com.app.sportydy.function.order.bean.HotelOrderDetailsData
import com.miteria.common.baseUI.BaseView

/**
 * Receives the hotel order a booking created.
 */
interface HotelOrderView : BaseView {
    fun showOrderDetails(data: HotelOrderDetailsData)
}
