/*
 * Declares the single callback through which an implementing BaseView receives ApplyChangeData.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.order.bean.ApplyChangeData
import com.miteria.common.baseUI.BaseView

interface ApplyChangeView : BaseView {
    fun showApplyChange(data: ApplyChangeData)
}
