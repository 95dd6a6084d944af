/*
 * Binds a brand header row in the cart list: the node is cast to BrandCartgoodsBean, its brand
 * picture is loaded into ivBrand at 50 by 50 as webp, and its name goes to tvBrand.
 */
package com.app.sportydy.function.shopping.adapter.cart

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.BrandCartgoodsBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BrandCartProvider : BaseNodeProvider() {
    /**
     * View type 1 lets the node adapter route brand nodes to this provider, apart from the type 2
     * goods rows.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_cart_brand

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val brand = data as BrandCartgoodsBean

        val view = helper.getView<ImageView>(R.id.ivBrand)
        val imageUrl = brand.brandPicUrl
        JumpUtils.loadPicUrl(view, imageUrl, R.color.default_load, 50, 50, "webp");

        helper.setText(R.id.tvBrand, brand.brandName)
    }


}
