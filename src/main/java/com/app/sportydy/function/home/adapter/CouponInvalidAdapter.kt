/*
 * Binds an invalid coupon row with its discount, name, minimum spend text and validity range; the
 * layout defaults to the invalid coupon layout, but a caller may pass another.
 */
package com.app.sportydy.function.home.adapter

import com.app.sportydy.R
import com.app.sportydy.function.home.bean.CouponListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CouponInvalidAdapter(layoutId: Int = R.layout.item_coupon_invalid) :
    BaseQuickAdapter<CouponListData.DataBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, goodBean: CouponListData.DataBean) {
        helper.setText(R.id.tv_dis, goodBean.discount.toString())
        helper.setText(R.id.tv_coupon_name, goodBean.name)
        // E.g. minMoney 100 shows 满100可用.
        helper.setText(R.id.tv_limit, "满${goodBean.minMoney}可用")
        helper.setText(R.id.tv_time, "${goodBean.startTime}-${goodBean.endTime}")
    }

}
