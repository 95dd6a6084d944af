package com.app.sportydy.mvp.hotel.search.view

import com.app.sportydy.function.hotel.bean.HotelListData
import com.miteria.common.baseUI.BaseView

/**
 * Receives a page of hotels found by a search.
 */
interface HotelSearchView : BaseView {
    fun showHotelList(t: HotelListData)
}
