/*
 * Version-only counterpart of AdvertVersionView, with the same showVersion callback but no advert.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.VersionCheckData
import com.miteria.common.baseUI.BaseView

interface VersionView: BaseView {
    /**
     * 显示更新版本信息
     */
    fun showVersion(data: VersionCheckData)
}
