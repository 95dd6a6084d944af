/*
 * View contract fed by TravelPresenter, with labels and goods delivered only when errno is 0.
 */
package com.app.sportydy.travel.view

import com.app.sportydy.function.home.bean.SearchGoodData
import com.app.sportydy.function.travel.bean.TravelLabelData
import com.miteria.common.baseUI.BaseView

interface TravelLabelView : BaseView {
    fun showTravelLabels(labels: TravelLabelData)
    
    fun showSearchGoods(goods: SearchGoodData)
}
