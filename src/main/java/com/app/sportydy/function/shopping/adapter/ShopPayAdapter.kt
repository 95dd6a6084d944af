/*
 * Lists the goods of an order on the payment page, each row showing picture, name, price,
 * quantity, an optional booking time and a one-line summary of the chosen specifications. The
 * member tag follows the stored user level, not the goods data.
 */
package com.app.sportydy.function.shopping.adapter

import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.OrderPayInfoData
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.parsePicUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopPayAdapter : BaseQuickAdapter<OrderPayInfoData.DataBean.OrderGoodsBean, BaseViewHolder>(R.layout.adapter_shop_pay_goods) {
    override fun convert(holder: BaseViewHolder, item: OrderPayInfoData.DataBean.OrderGoodsBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_logo)
        val picUrl = item.picUrl
        JumpUtils.loadPicUrl(imageView,parsePicUrl(picUrl),R.mipmap.iv_default_bg,200,200)
        val builder = StringBuilder()

        // Builds pairs like "color: red/size: L", with a slash only between entries; null
        // specifications leave the text empty.
        item.specifications?.forEachIndexed { index, specificationsBean ->
            builder.append(specificationsBean.specification)
                .append(": ")
                .append(specificationsBean.value)
            if (index < (item.specifications?.size ?: 0)-1) builder.append("/")
        }

        // The date text is cleared explicitly so a recycled row does not keep another item's
        // booking time.
        if (item.scheduledDate.isNullOrEmpty()){
            holder.getView<TextView>(R.id.tv_date).text = ""
        } else {
            holder.getView<TextView>(R.id.tv_date).text = "预约时间：${item.scheduledDate}"
        }

        holder.getView<TextView>(R.id.tv_specification).text = builder.toString()
        holder.getView<TextView>(R.id.tv_goods_name).text = item.goodsName
        // Price is shown as received, without the decimal trimming the home-page adapters apply.
        holder.getView<TextView>(R.id.tv_price).text = "${item.price}"
        holder.getView<TextView>(R.id.tv_goods_number).text = "x${item.number}"
        holder.setVisible(
            R.id.tv_goods_member,
            (SpCache.UserPrefs.getInstance().hasUserLevel()))

    }

}
