/*
 * View contract that receives banner data and a travel recommendation list, each through its own
 * callback.
 */
package com.app.sportydy.travel.view

import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.miteria.common.baseUI.BaseView

interface TravelHomeView : BaseView {
    fun showBanner(banner: BannerInfoData)
    
    fun showRecommendList(recommendList: TravelRecommendList)
}
