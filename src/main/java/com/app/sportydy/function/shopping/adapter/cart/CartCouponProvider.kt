/*
 * Binds a cart goods row that also shows its coupon state. convert casts the node to
 * CartListGoodBean and fills the image, spec label, appointment time, name and price. It shows the
 * VIP tag when the cached user has a level, then hands the coupon list to bindingCoupon, which
 * picks one of three coupon displays. No state is kept between rows, and each call rewrites every
 * view it touches.
 */
package com.app.sportydy.function.shopping.adapter.cart

import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.CartListGoodBean
import com.app.sportydy.function.shopping.bean.GoodCoupon
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.parsePicUrl
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CartCouponProvider : BaseNodeProvider() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_cart_good_coupon

    override fun convert(holder: BaseViewHolder, data: BaseNode) {
        val good = data as CartListGoodBean

        val ivGood = holder.getView<ImageView>(R.id.ivGood)
        val imageUrl = parsePicUrl(good.picUrl)
        JumpUtils.loadPicUrl(ivGood, imageUrl, R.color.default_load, 200, 200, "webp");

        val specLabelSb = StringBuilder()
        // Specifications are joined as "name: value" pairs with "/" only between them, so
        // color/red and size/L give "color: red/size: L"; a null list leaves the label empty.
        good.specifications?.forEachIndexed { index, specification ->
            specLabelSb.append(specification.specification)
                .append(": ")
                .append(specification.value)
            if (index < (good.specifications?.size ?: 0) - 1) {
                specLabelSb.append("/")
            }
        }


        // The else branch clears the text so a recycled view does not keep another row's
        // appointment.
        if (!good.scheduledDate.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tvScheduledDateTime).text =
                "预约时间：" + good.scheduledDate
        } else {
            holder.getView<TextView>(R.id.tvScheduledDateTime).text = ""
        }

        holder.getView<TextView>(R.id.tvSpecLabel).text = specLabelSb.toString()
        holder.getView<TextView>(R.id.tvGoodName).text = good.goodsName

        holder.getView<TextView>(R.id.price_text).text =
            CommonUtils.trimDecimalZeros(good.price)

        holder.setVisible(R.id.tvVip, SpCache.getInstance().hasUserLevel())
        //绑定优惠券
        bindingCoupon(holder, good.coupons)

    }

    /**
     * Each of the three states sets the visibility of all four coupon views, since a recycled
     * holder keeps whatever the previous row left.
     */
    private fun bindingCoupon(
        holder: BaseViewHolder,
        coupons: List<GoodCoupon>?
    ) {
        if (coupons.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tvCoupon).text = "无可用优惠券"
            holder.setVisible(R.id.ivArrow, false)
            holder.setVisible(R.id.tvAmount, false)
            holder.setVisible(R.id.tvUsedCoupon, false)
            holder.setVisible(R.id.tvCoupon, true)
        } else {

            // The used coupon is the last one with isSelect 1, and noUse is 1 if any coupon has
            // canUse 1, else 0. For example, two coupons with canUse 0 and 1 and none selected
            // show the choose-a-coupon prompt with the arrow.
            val usedCoupon: GoodCoupon? = coupons.findLast { it.isSelect == 1 }
            val noUse: Int = coupons.find { it.canUse == 1 }?.canUse ?: 0
            if (usedCoupon == null) {
                if (noUse == 0) {
                    holder.getView<TextView>(R.id.tvCoupon).text = "无可用优惠券"
                } else {
                    holder.getView<TextView>(R.id.tvCoupon).text = "请选择优惠券"
                }

                holder.setVisible(R.id.ivArrow, true)
                holder.setVisible(R.id.tvAmount, false)
                holder.setVisible(R.id.tvUsedCoupon, false)
                holder.setVisible(R.id.tvCoupon, true)
            } else {
                holder.setVisible(R.id.ivArrow, true)
                holder.setVisible(R.id.tvAmount, true)
                holder.setVisible(R.id.tvUsedCoupon, true)
                holder.setVisible(R.id.tvCoupon, false)

                holder.getView<TextView>(R.id.tvAmount).text =
                    "¥" + usedCoupon.discount
            }
        }

    }


}
