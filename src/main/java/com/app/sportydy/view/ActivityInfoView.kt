/*
 * Receives ActivityInfoData from a presenter; errors arrive through the onError inherited from
 * BaseView.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.ActivityInfoData
import com.miteria.common.baseUI.BaseView

interface ActivityInfoView :BaseView{
    /**
     * 展示信息
     */
    fun showActivityInfo(data: ActivityInfoData)
}
