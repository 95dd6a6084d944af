/*
 * Lists coupons to choose from in two row types, a full row and a compact bottom row. Each row
 * shows a check icon driven by isSelect, and the helpers read or reset the selection.
 */
package com.app.sportydy.function.home.adapter

import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.GoodCoupon
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CouponValidUsedAdapter : BaseMultiItemQuickAdapter<GoodCoupon, BaseViewHolder>(null) {

    init {
        // Each item's type picks the layout: 1 is the full row and 2 is the compact one.
        addItemType(1, R.layout.item_coupon_unused)
        addItemType(2, R.layout.item_coupon_unused_bottom)
    }

    override fun convert(helper: BaseViewHolder, goodBean: GoodCoupon) {
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tv_dis, goodBean.discount.toString())
                helper.setText(R.id.tv_coupon_name, goodBean.name)
                helper.setText(R.id.tv_limit, "满${goodBean.minMoney}可用")
                helper.setText(R.id.tv_time, "${goodBean.startTime}-${goodBean.endTime}")
                // Only the value 1 counts as selected; any other value shows the empty check.
                if(goodBean.isSelect == 1){
                    helper.setImageResource(R.id.img_check,R.mipmap.icon_check_yes)
                }else{
                    helper.setImageResource(R.id.img_check,R.mipmap.icon_check_no)
                }

            }
            // The compact row fills only the discount and the check mark.
            2 -> {
                helper.setText(R.id.tv_dis, goodBean.discount.toString())
                if(goodBean.isSelect == 1){
                    helper.setImageResource(R.id.img_check,R.mipmap.icon_check_yes)
                }else{
                    helper.setImageResource(R.id.img_check,R.mipmap.icon_check_no)
                }
            }
        }
    }

    // Returns the last selected coupon, or null if none is selected
    fun getSelectedCoupon(): GoodCoupon? {
        var selectedCoupon: GoodCoupon? = null
        for (coupon in data) {
            if (coupon.isSelect == 1) {
                selectedCoupon = coupon
            }
        }
        return selectedCoupon
    }

    /**
     * Resets every selected coupon to 0 without notifying the adapter, so the caller must refresh
     * the list for the icons to change.
     */
    fun clearSelection() {
        for (coupon in data) {
            if (coupon.isSelect == 1) {
                coupon.isSelect = 0
            }
        }
    }
}
