/*
 * View contract with a single callback taking a non-null travel recommendation list.
 */
package com.app.sportydy.travel.view

import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.miteria.common.baseUI.BaseView

interface TravelRecommendView : BaseView {
    /**
     * Receives the recommendation list.
     */
    fun showRecommendList(recommendList: TravelRecommendList)
}
