/*
 * View contract that receives one welfare article's detail data, declared nullable.
 */
package com.app.sportydy.welfare.view

import com.app.sportydy.function.welfare.bean.WelfareDetailData
import com.miteria.common.baseUI.BaseView

interface WelfareDetailView : BaseView {
    fun showWelfareDetail(data: WelfareDetailData?)
}
