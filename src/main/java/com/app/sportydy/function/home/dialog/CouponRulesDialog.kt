/*
 * Shows a fixed, numbered list of coupon usage rules in a centred dialog. Either the close icon or
 * the finish text dismisses it. It takes no input and has no callback.
 */
package com.app.sportydy.function.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R

class CouponRulesDialog(mContext: Context) : Dialog(mContext, 2131886319) {
    /**
     * The rules are separated by \n, so each one starts on a new line in tv_content, and the
     * closing note follows the ninth rule.
     */
    private val rulesText = "1.优惠券仅限在有效期内使用，过期则无法使用；\n2.少量特殊商品不能使用优惠券（有些优惠券标注全场通用则可以使用）；\n3.一单商品只能使用一张优惠券，优惠券不可合并；\n4.每张优惠券只能使用一次，抵价金额未用完下次也不能继续使用；\n5.使用优惠券的订单被取消后，优惠券将在订单取消10分钟左右返还至账户，优惠券有效期不变；\n6.若使用优惠券的订单发生退货，未发货订单在确认退款后，所使用的优惠券将在24小时内退还至账户，优惠券有效期不变；\n7.若使用优惠券的订单发生退货，已发货订单待商品退回示例商城库房后，所使用的优惠券将在24小时内退还至账户，礼券有效期不变；\n8.其它使用优惠券交易未成功（未发货）的情况（如商品未送达、商品缺货等），在确认退款后，所使用的优惠券将在24小时内退还至账户；\n9.优惠券仅限本账户使用，示例商城统一管理优惠券使用，发生任何违规情况，示例商城有权取消优惠券使用。\n注意：若订单使用优惠券，需退换货，将会扣除使用的优惠券金额，优惠券发放及使用政策最终解释权归示例商城所有"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493026)

        window!!.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(2131886808)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The text is set here and no setter changes it, so every instance shows the same rules.
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = rulesText
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_finish).setOnClickListener { dismiss() }
    }
}
