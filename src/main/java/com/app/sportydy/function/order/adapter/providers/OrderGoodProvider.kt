/*
 * Node provider for view type 2 that binds one OrderGoodBean: name, trimmed price, quantity,
 * picture, a specification summary and a scheduled date. Tapping the row opens
 * ShopOrderDetailActivity for the item's orderId. The divider below the row is shown unless the
 * item is flagged isLast.
 */
package com.app.sportydy.function.order.adapter.providers

import android.widget.ImageView
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.order.activity.ShopOrderDetailActivity
import com.app.sportydy.function.shopping.bean.OrderGoodBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.extractUrl
import com.app.sportydy.utils.loadPicUrl
import com.app.sportydy.utils.startSelfActivity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderGoodProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_left

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val childNode = data as OrderGoodBean
        // child view
        helper.getView<TextView>(R.id.service_name).text = childNode.goodsName
        helper.getView<TextView>(R.id.service_price).text =
            CommonUtils.trimDecimalZeros("${childNode.price}")
        helper.getView<TextView>(R.id.service_count).text = "${childNode.number}"

        val origin =  extractUrl(childNode.picUrl)
        helper.getView<ImageView>(R.id.iv_pic).loadPicUrl(origin,R.color.C999999,300,200,"")
        // Builds "spec: value" pairs joined by "/" with no trailing separator. For example,
        // entries size=L and colour=red give "size: L/colour: red". A null specifications list
        // leaves the info text blank.
        val str = StringBuilder()
        if (childNode.specifications != null) {
            for ((index, info) in childNode.specifications.withIndex()) {
                str.append(info.specification)
                str.append(": ")
                str.append(info.value)
                // A separator is added only when another entry follows, that is, while index is
                // below size minus one.
                if (index < (childNode.specifications?.size ?: 0) - 1) {
                    str.append("/")
                }
            }
        }
        if (childNode.scheduledDate.isNullOrEmpty()){
            helper.getView<TextView>(R.id.service_date).text = ""
        }else{
            // scheduledDate is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown again with
            // only its date part, so the time of day is dropped.
            val dd = TimeUtils.stringToDate(childNode.scheduledDate, "yyyy-MM-dd HH:mm:ss")
            val time = TimeUtils.dateFormat(dd.time,"yyyy-MM-dd")
            helper.getView<TextView>(R.id.service_date).text = "${time}"
        }

        helper.getView<TextView>(R.id.service_info).text = str.toString()
        helper.itemView.setOnClickListener {
            context.startSelfActivity(ShopOrderDetailActivity::class.java)
                .putExtra("orderId",childNode.orderId)
                .start()
        }
        helper.setVisible(R.id.tv_divider,!childNode.isLast)
    }
}
