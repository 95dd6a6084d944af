/*
 * Binds a coupon that cannot be used, from GoodCoupon data, in the same layout as the invalid
 * coupon list, and also fills in the reason text.
 */
package com.app.sportydy.function.home.adapter

import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.GoodCoupon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CouponUsedInvalidAdapter(layoutId: Int = R.layout.item_coupon_invalid) :
    BaseQuickAdapter<GoodCoupon, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, goodBean: GoodCoupon) {
        helper.setText(R.id.tv_dis, goodBean.discount.toString())
        helper.setText(R.id.tv_coupon_name, goodBean.name)
        helper.setText(R.id.tv_reason, goodBean.reason)
        helper.setText(R.id.tv_limit, "满${goodBean.minMoney}可用")
        // Start and end times are joined by a hyphen with no spaces.
        helper.setText(R.id.tv_time, "${goodBean.startTime}-${goodBean.endTime}")
    }

}
