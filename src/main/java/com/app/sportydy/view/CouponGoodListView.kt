/*
 * Receives the CouponGoodListData result; errors come through the onError inherited from BaseView.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.CouponGoodListData
import com.miteria.common.baseUI.BaseView

interface CouponGoodListView:BaseView {
    /**
     * 显示优惠券商品列表
     */
    fun showCouponGoods(data: CouponGoodListData)
}
