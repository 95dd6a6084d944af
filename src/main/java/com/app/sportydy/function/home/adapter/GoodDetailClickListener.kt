/*
 * Opens the product page for a tapped card by its detail type and its id as a string, unlike the
 * browsing list, which uses goodsId.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

 internal class GoodDetailClickListener(val holder: BaseViewHolder,val bean: ProductDataBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtils.startProduceActivity(holder.itemView.context, bean.detailType, bean.id.toString())

    }
}
