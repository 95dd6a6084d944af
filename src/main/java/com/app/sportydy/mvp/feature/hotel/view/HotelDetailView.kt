/*
 * Screen contract for a hotel's detail: showHotelDetail receives a loaded, non-null
 * HotelDetailData.
 */
package com.app.sportydy.mvp.feature.hotel.view

import com.app.sportydy.function.hotel.bean.HotelDetailData
import com.miteria.common.baseUI.BaseView

/**
 * Receives a hotel's detail.
 */
interface HotelDetailView : BaseView {
    fun showHotelDetail(t: HotelDetailData)
}
