package com.app.sportydy.function.shopping.adapter

import com.app.sportydy.R
import com.app.sportydy.function.shopping.adapter.cart.BrandCartProvider
import com.app.sportydy.function.shopping.adapter.cart.CartCouponProvider
import com.app.sportydy.function.shopping.bean.BrandCartgoodsBean
import com.app.sportydy.function.shopping.bean.CartListGoodBean
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 选择商品适配器
 */
class ShopOperationAdapter:BaseNodeAdapter() {
    init {
        // Only coupon-row taps are sent to the child-click listener here. Coupon rows use
        // CartCouponProvider instead of a goods provider.
        addChildClickViewIds(R.id.tv_coupon)
        addNodeProvider(BrandCartProvider())
        addNodeProvider(CartCouponProvider())

    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Type 2 must equal the item type that CartCouponProvider declares for CartListGoodBean
        // rows.
        return when (data[position]) {
            is BrandCartgoodsBean -> 1
            is CartListGoodBean -> 2
            else -> -1
        }
    }
}
