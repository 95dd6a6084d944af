/*
 * Binds each ordered good to an item_order_good row. The row shows a rounded picture, the name,
 * the joined specifications, a schedule or match line chosen by detailType, the price and the
 * quantity. When a good has no picture, the image is cleared so a recycled row does not keep
 * another good's picture.
 */
package com.app.sportydy.function.order.adapter

import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.bean.OrderGood
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.loadJson
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ItemInShopOrderDetailAdapter :
    BaseQuickAdapter<OrderGood, BaseViewHolder>(R.layout.item_order_good) {
    override fun convert(holder: BaseViewHolder, item: OrderGood) {
        val imgGoodPic: ImageView? = holder.getView(R.id.imgGoodPic)
        // The picture loads through the loadJson extension with 5dp rounded corners on all sides,
        // converted to pixels by CommonUtils.dpToPx.
        imgGoodPic?.let {
            // With no picUrl, the image view is cleared.
            item.picUrl?.let { picUrl ->
                Glide.with(it)
                    .loadJson(picUrl)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(
                                CommonUtils.dpToPx(5f),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    ).into(it)
            } ?: run {
                // Clearing the Glide request first keeps a pending load for the view's previous
                // good from landing after the drawable is set to null.
                Glide.with(it).clear(it)
                it.setImageDrawable(null)
            }
        }
        holder.getView<TextView>(R.id.tvName).text = item.goodsName

        // 适用规格
        var specificationText = StringBuilder()
        // Each entry renders as specification：value, with "/" between entries and none after the
        // last; color/red and size/M give "color：red/size：M". A null list skips the loop and
        // leaves the text empty.
        item.specifications?.forEachIndexed { index, specifications ->
            specificationText.append("${specifications.specification}：${specifications.value}")
            // size - 1 is the last index, which is the only entry that gets no trailing separator.
            if (index < (item.specifications?.size ?: 0) - 1) {
                specificationText.append("/")
            }
        }
        // detailType decides what tvStart and tvEnd show: 1 reformats scheduledDate, 2 shows the
        // match time and city from serviceLineData, and any other value shows scheduledDate as
        // stored.
        when (item.detailType) {
            1 -> {
                if (item.scheduledDate.isNullOrEmpty()) {
                    holder.getView<TextView>(R.id.tvStart).text = ""
                    holder.getView<TextView>(R.id.tvEnd).text = ""
                } else {
                    // The date is parsed and formatted with the same yyyy-MM-dd pattern, so tvEnd
                    // shows the parsed calendar date in that form.
                    val date = TimeUtils.stringToDate(item.scheduledDate.toString(), "yyyy-MM-dd")
                    val format = TimeUtils.dateFormat(date.time, "yyyy-MM-dd")
                    holder.getView<TextView>(R.id.tvStart).text = ""
                    holder.getView<TextView>(R.id.tvEnd).text = "预约时间：$format"
                }
            }
            2 -> {
                holder.getView<TextView>(R.id.tvEnd).text = "比赛时间：${item.serviceLineData.matchStartTime}"
                // tvStart is emptied when cityName is null or empty, so a recycled row drops an
                // earlier location.
                if (!item.serviceLineData.cityName.isNullOrEmpty()) {
                    holder.getView<TextView>(R.id.tvStart).text = "比赛地点：${item.serviceLineData.cityName}"
                } else {
                    holder.getView<TextView>(R.id.tvStart).text = ""
                }
            }
            else -> {
                if (item.scheduledDate.isNullOrEmpty()) {
                    holder.getView<TextView>(R.id.tvStart).text = ""
                    holder.getView<TextView>(R.id.tvEnd).text = ""
                } else {
                    holder.getView<TextView>(R.id.tvEnd).text = "预约时间：${item.scheduledDate}"
                }
            }
        }

        holder.getView<TextView>(R.id.tvSerial).text = specificationText.toString()
        // The price goes through CommonUtils.trimDecimalZeros with no currency prefix, and the
        // quantity is prefixed with x, so 2 becomes x2.
        holder.getView<TextView>(R.id.tvFlag).text =
            CommonUtils.trimDecimalZeros(item.price.toString())
        holder.getView<TextView>(R.id.tvNum).text = "x" + item.number.toString()
    }
}
