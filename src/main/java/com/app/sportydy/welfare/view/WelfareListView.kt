/*
 * View contract that receives one page of welfare article data.
 */
package com.app.sportydy.welfare.view

import com.app.sportydy.function.welfare.bean.WelfareData
import com.miteria.common.baseUI.BaseView

interface WelfareListView : BaseView {
    fun showWelfareList(articles: WelfareData)
}
