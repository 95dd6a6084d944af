/*
 * Receives match information for display.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.home.bean.MatchInfoData
import com.miteria.common.baseUI.BaseView

interface MatchInfoView : BaseView {
    fun showMatchInfo(info: MatchInfoData)
}
