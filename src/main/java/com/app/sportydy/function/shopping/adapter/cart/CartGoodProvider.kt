/*
 * Binds an editable cart goods row: image, spec label, appointment date, name, quantity, price and
 * a selection checkbox, plus a click that opens the product page. Selection and validity depend on
 * isOnSale, so an item whose isOnSale is not 1 is shown unchecked, with its checkbox disabled and
 * the invalid tag visible, whatever its isChecked value.
 */
package com.app.sportydy.function.shopping.adapter.cart

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.bean.CartListGoodBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.parsePicUrl
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CartGoodProvider : BaseNodeProvider() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_cart_good

    override fun convert(holder: BaseViewHolder, data: BaseNode) {
        val good = data as CartListGoodBean

        val ivGood = holder.getView<ImageView>(R.id.ivGood)
        val imageUrl = parsePicUrl(good.picUrl)
        JumpUtils.loadPicUrl(ivGood, imageUrl, R.color.default_load, 200, 200, "webp");

        val specLabelSb = StringBuilder()
        good.specifications?.forEachIndexed { index, specification ->
            specLabelSb.append(specification.specification)
                .append(": ")
                .append(specification.value)
            if (index < (good.specifications?.size ?: 0) - 1) {
                specLabelSb.append("/")
            }
        }

        // scheduledDate is parsed as a full date-time and shown as a date only, so the time of day
        // is dropped; an empty value clears the text for recycled views.
        if (good.scheduledDate.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tvScheduledDateTime).text = ""
        } else {
            val srcDate = TimeUtils.stringToDate(good.scheduledDate, "yyyy-MM-dd HH:mm:ss")
            holder.getView<TextView>(R.id.tvScheduledDateTime).text =
                "预约时间：" + TimeUtils.dateFormat(srcDate.time, "yyyy-MM-dd")
        }



        holder.getView<TextView>(R.id.tvSpecLabel).text = specLabelSb.toString()
        holder.getView<TextView>(R.id.tvGoodName).text = good.goodsName
        holder.getView<TextView>(R.id.tvCount).text = good.number.toString()
        // Both branches set the same price text; only the VIP tag's visibility depends on the
        // cached user level.
        if (SpCache.getInstance().hasUserLevel()) {
            holder.setVisible(R.id.tvVip, true)
            holder.getView<TextView>(R.id.price_text).text =
                CommonUtils.trimDecimalZeros(good.price)
        } else {
            holder.setVisible(R.id.tvVip, false)
            holder.getView<TextView>(R.id.price_text).text =
                CommonUtils.trimDecimalZeros(good.price)
        }

        // The checkbox shows isChecked only while isOnSale is 1; any other value forces it
        // unchecked and disabled.
        holder.getView<CheckBox>(R.id.cbSelected).apply {
            isChecked = good.isChecked && good.isOnSale == 1
            isEnabled = good.isOnSale == 1
        }
        holder.setVisible(R.id.tvInvalid, good.isOnSale != 1)

        //点击进商品详情
        holder.getView<View>(R.id.container).setOnClickListener {
            it.context.apply {
                JumpUtils.startProduceActivity(this, good.detailType, good.goodsId.toString())
            }
        }
    }
}
