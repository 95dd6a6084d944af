package com.app.sportydy.mvp.hotel.search.view

import com.app.sportydy.function.hotel.bean.HotelInputTipData
import com.miteria.common.baseUI.BaseView

/**
 * Receives the places that match what the user typed.
 */
interface HotelInputTipView : BaseView {
    fun showTipList(data: HotelInputTipData)
}
