/*
 * Callbacks for showing passenger data, which may be null, and removing a passenger by id.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.miteria.common.baseUI.BaseView

interface PassengerInfoView : BaseView {

    fun showPassengerInfo(resp: BoarderInfoData?)
    fun removePassenger(id: Int)
}
