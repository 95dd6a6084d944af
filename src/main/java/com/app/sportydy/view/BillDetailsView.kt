/*
 * Receives BillDetailsData for display; failures use the onError inherited from BaseView.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.BillDetailsData
import com.miteria.common.baseUI.BaseView

interface BillDetailsView:BaseView {
    /**
     * 展示账单信息
     */
    fun showBillDetails(data:BillDetailsData)
}
