/*
 * Receives a list of equipment items for display.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.miteria.common.baseUI.BaseView

interface EquipmentView : BaseView {
    fun showEquipment(list: List<EquipmentItemBean>)
}
