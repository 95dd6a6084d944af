package com.app.sportydy.function.shopping.fragment

import com.app.sportydy.function.shopping.bean.GoodCoupon

interface CouponCallback {
    /**
     * Receives the coupon the user picked, or null when none is selected.
     */
    fun onCouponSelected(coupon: GoodCoupon?)
}
