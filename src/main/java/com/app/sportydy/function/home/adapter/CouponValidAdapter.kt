/*
 * Binds a usable coupon row with an expandable coupon code section and a button that opens the
 * goods list this coupon applies to.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import com.app.sportydy.R
import com.app.sportydy.function.home.activity.CouponGoodListActivity
import com.app.sportydy.function.home.bean.CouponListData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CouponValidAdapter(layoutId: Int = R.layout.item_coupon_valid) :
    BaseQuickAdapter<CouponListData.DataBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, goodBean: CouponListData.DataBean) {
        helper.setText(R.id.tv_dis, goodBean.discount.toString())
        helper.setText(R.id.tv_coupon_name, goodBean.name)
        helper.setText(R.id.tv_limit, "满${goodBean.minMoney}可用")
        helper.setText(R.id.tv_time, "${goodBean.startTime}-${goodBean.endTime}")
        helper.setText(R.id.tv_coupon_code, "优惠券编码：${goodBean.couponNo}")
        // The expanded state lives on the data bean, so it survives view recycling; the code row
        // is gone while isShow is false.
        helper.setGone(R.id.rel_coupon_code, !goodBean.isShow)
        if (goodBean.isShow) {
            helper.setImageResource(R.id.img_icon, R.mipmap.icon_right_white)
        } else {
            helper.setImageResource(R.id.img_icon, R.mipmap.icon_down_white)
        }
        val relLine: View = helper.getView(R.id.rel_line)
        val tvUse: View = helper.getView(R.id.tv_use)
        // Toggles the coupon code row
        relLine.setOnClickListener {
            // Flipping the flag and re-binding this position makes convert redraw the code row and
            // arrow icon from the new state.
            goodBean.isShow = !goodBean.isShow
            notifyItemChanged(helper.adapterPosition)
        }
        tvUse.setOnClickListener {
            JumpUtils.startSelfActivity(context!!, CouponGoodListActivity::class.java)
                .apply {
                    // The coupon id goes in as a string under the key ucid.
                    putExtra("ucid", goodBean.id.toString())
                }
                .start()
        }
    }

}
