/*
 * Declares one callback that hands ExpressInfoData to an implementing BaseView.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.home.bean.ExpressInfoData
import com.miteria.common.baseUI.BaseView

interface ExpressInfoView : BaseView {
    fun showExpressInfo(data: ExpressInfoData)
}
