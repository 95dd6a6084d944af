/*
 * Declares one callback through which an implementing BaseView receives HomeGoodData.
 */
package com.app.sportydy.order.view

import com.app.sportydy.function.home.bean.HomeGoodData
import com.miteria.common.baseUI.BaseView

interface HomeGoodView : BaseView {
    fun showHomeGood(
        data: HomeGoodData
    )
}
