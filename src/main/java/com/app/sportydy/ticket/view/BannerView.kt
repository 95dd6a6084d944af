/*
 * Callback contract for a screen that is handed banner data to display.
 */
package com.app.sportydy.ticket.view

import com.app.sportydy.function.home.bean.BannerInfoData
import com.miteria.common.baseUI.BaseView

interface BannerView : BaseView {

    fun showBanners(resp: BannerInfoData)
}
