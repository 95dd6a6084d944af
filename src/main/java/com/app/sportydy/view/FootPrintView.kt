/*
 * Receives FootPrintData, or a showEmpty call when there is nothing to list; errors use BaseView's
 * onError.
 */
package com.app.sportydy.view

import com.app.sportydy.function.news.bean.FootPrintData
import com.miteria.common.baseUI.BaseView

interface FootPrintView:BaseView {
    /**
     * 展示足迹信息
     */
    fun showFootPrints(data:FootPrintData)
    /**
     * 显示空数据
     */
    fun showEmpty()
}
