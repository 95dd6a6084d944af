/*
 * Handles a tap in a ShopHomeTransDelegate holder's layout by opening ShopHomeGoodActivity with
 * the tapped subcategory's id as the "categoryId" extra.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import com.app.sportydy.custom.view.trans.listener.OnTransformersItemClickListener
import com.app.sportydy.function.shopping.activity.ShopHomeGoodActivity
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.app.sportydy.utils.JumpUtils

internal class TransItemClickListener(private val holder: ShopHomeTransDelegate.ViewHolder) :
    OnTransformersItemClickListener {
    override fun onItemClick(position: Int) {
        // Reads the layout's dataList at click time, so the entry comes from the holder's latest
        // bind. The cast expects a CurrentSubCategoryBean.
        val bean = holder.layout.dataList.get(position) as CategoryListData.DataBean.CurrentSubCategoryBean
        val id = bean.id
        val starter = JumpUtils.startSelfActivity(holder.layout.context, ShopHomeGoodActivity::class.java)
        starter.putExtra("categoryId", id)
        starter.start()
    }

}
