/*
 * Shows shop orders as a flat node list in which brand headers, goods and operation rows are drawn
 * by three providers, chosen by the class of each node.
 */
package com.app.sportydy.function.order.adapter

import com.app.sportydy.function.order.adapter.providers.OrderBrandProvider
import com.app.sportydy.function.order.adapter.providers.OrderGoodProvider
import com.app.sportydy.function.order.adapter.providers.OrderOperationProvider
import com.app.sportydy.function.shopping.bean.HandleOptionBean
import com.app.sportydy.function.shopping.bean.OrderBrandData
import com.app.sportydy.function.shopping.bean.OrderGoodBean
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class OrderListAdapter : BaseNodeAdapter() {
    var operationListener: OnOrderActionListener? = null

    init {
        addNodeProvider(OrderBrandProvider())
        addNodeProvider(OrderGoodProvider())
        addNodeProvider(OrderOperationProvider())
    }

    /**
     * Maps a node's class to a view type: OrderBrandData gives 1, OrderGoodBean 2,
     * HandleOptionBean 3 and anything else -1. For type 3 it also copies operationListener into
     * the provider registered for that type. A listener set after construction therefore still
     * reaches operation rows when their type is looked up.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (val node = data[position]) {
            is OrderBrandData -> {
                1
            }
            is OrderGoodBean -> {
                2
            }
            is HandleOptionBean -> {
                val options = (getItemProvider(3) as OrderOperationProvider)
                options.listener = operationListener
                3
            }
            else -> {
                -1
            }
        }
    }
}
