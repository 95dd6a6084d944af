package com.app.sportydy.function.shopping.fragment

import com.app.sportydy.function.shopping.bean.GoodCoupon

interface CouponCallback {
    /**
     * Receives the coupon the user picked; the parameter type makes it non-null.
     */
    fun onCouponSelected(coupon: GoodCoupon)
}
