/*
 * Target of VersionPresenter.checkVersion, which calls at most one of these two methods per check,
 * with the update taking priority.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.VersionCheckData
import com.miteria.common.baseUI.BaseView

interface AdvertVersionView : BaseView {
    /**
     * 显示更新版本信息
     */
    fun showVersion(data: VersionCheckData)
    /**
     *  展示广告图
     */
    fun showAdvertInfo(data:AdvertInfoData)
}
