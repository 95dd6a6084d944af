package com.app.sportydy.mvp.hotel.facility.view

import com.app.sportydy.function.hotel.bean.HotelFacilityData
import com.miteria.common.baseUI.BaseView

/**
 * Receives a hotel's facilities and policies.
 */
interface HotelFacilityView : BaseView {
    fun showFacilities(data: HotelFacilityData)
}
