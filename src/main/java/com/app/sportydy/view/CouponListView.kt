/*
 * Receives the user's CouponListData; errors use the onError inherited from BaseView.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.CouponListData
import com.miteria.common.baseUI.BaseView

interface CouponListView:BaseView {
    /**
     * 显示用户的优惠券列表
     */
    fun showCoupons(data: CouponListData)
}
