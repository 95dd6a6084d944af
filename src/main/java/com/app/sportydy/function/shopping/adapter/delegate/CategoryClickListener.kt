/*
 * Opens ShopHomeGoodActivity for one category, passing the bound bean's categoryId as the
 * "categoryId" extra.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.view.View
import com.app.sportydy.function.shopping.activity.ShopHomeGoodActivity
import com.app.sportydy.function.shopping.bean.ZXRecommend
import com.app.sportydy.utils.JumpUtils

internal class CategoryClickListener(private val bean: ZXRecommend.DataBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Uses the clicked view's context, so the listener holds no activity reference.
        val starter = JumpUtils.startSelfActivity(v.context, ShopHomeGoodActivity::class.java)
        starter.putExtra("categoryId", bean.categoryId)
        starter.start()
    }

}
