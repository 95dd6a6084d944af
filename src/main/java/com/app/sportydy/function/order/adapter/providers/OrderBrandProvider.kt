/*
 * Node provider for view type 1 in a node-based adapter. It draws an order's header, with brand
 * name, status text and brand picture, from OrderBrandData. Tapping the header opens
 * ShopOrderDetailActivity with the node's id as orderId.
 */
package com.app.sportydy.function.order.adapter.providers

import android.widget.ImageView
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.function.order.activity.ShopOrderDetailActivity
import com.app.sportydy.function.shopping.bean.OrderBrandData
import com.app.sportydy.utils.loadPicUrl
import com.app.sportydy.utils.startSelfActivity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderBrandProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_top

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        // The cast assumes only OrderBrandData is routed to type 1; any other node type throws
        // ClassCastException.
        val node = data as OrderBrandData
        // header view
        if (node.brandName.isNullOrEmpty()){
            node.brandName = ""
        }
        helper.getView<TextView>(R.id.tv_brand_name).text = node.brandName
        helper.itemView.setOnClickListener {
            context.startSelfActivity(ShopOrderDetailActivity::class.java)
                .putExtra("orderId",node.id)
                .start()
        }
        helper.getView<TextView>(R.id.tv_text).text = node.orderStatusText
        val picUrl = helper.getView<ImageView>(R.id.iv_shop_pic)
        if (node.brandPicUrl.isNullOrEmpty()){
            node.brandPicUrl = ""
        }
        picUrl.loadPicUrl(node.brandPicUrl,R.color.C999999,50,50)
    }

}
