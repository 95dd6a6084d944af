/*
 * Cart list adapter that renders a tree of brand groups and their goods through two node
 * providers, choosing each row's type by the bean class of its node.
 */
package com.app.sportydy.function.shopping.adapter

import com.app.sportydy.R
import com.app.sportydy.function.shopping.adapter.cart.BrandCartProvider
import com.app.sportydy.function.shopping.adapter.cart.CartGoodProvider
import com.app.sportydy.function.shopping.bean.BrandCartgoodsBean
import com.app.sportydy.function.shopping.bean.CartListGoodBean
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 *    desc   :  购物车适配器
 */
class ShopCartAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(BrandCartProvider())
        addNodeProvider(CartGoodProvider())

        // Taps on the plus, minus and checkbox views are routed to the adapter's child-click
        // listener rather than the row click.
        addChildClickViewIds(R.id.bt_add)
        addChildClickViewIds(R.id.bt_reduce)
        addChildClickViewIds(R.id.cbSelected)
    }
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is BrandCartgoodsBean -> 1
            is CartListGoodBean -> 2
            else -> -1
        }
    }
}
