/*
 * Collects the home callbacks, one typed method per data type: banners, advert, read count, luck
 * draw and home config.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.home.bean.HomeConfigData
import com.app.sportydy.function.home.bean.LuckDrawData
import com.app.sportydy.function.home.bean.ReadCountData
import com.miteria.common.baseUI.BaseView

interface HomeView : BaseView {
    /**
     * Takes a mixed List<Any>, so the receiver must check each element's type.
     */
    fun showItems(data: List<Any>)

    fun showBanners(data:BannerInfoData)

    fun showAdvert(data:AdvertInfoData)

    fun showReadCount(data:ReadCountData)

    fun showLuckDraw(data:LuckDrawData)

    fun showHomeConfig(config:HomeConfigData)
}
