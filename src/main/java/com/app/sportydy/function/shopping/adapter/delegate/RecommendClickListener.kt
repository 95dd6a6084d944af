/*
 * Opens ShopHomeHotGoodActivity for a recommendation block and passes the block's type as the
 * "type" extra. This is the same type value that ShopHomeRecommendDelegate uses to choose the
 * block's title.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.view.View
import com.app.sportydy.function.shopping.activity.ShopHomeHotGoodActivity
import com.app.sportydy.function.shopping.bean.ShopHomeRecommend
import com.app.sportydy.utils.JumpUtils

internal class RecommendClickListener(private val recommend: ShopHomeRecommend) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val starter = JumpUtils.startSelfActivity(v.context, ShopHomeHotGoodActivity::class.java)
        starter.putExtra("type", recommend.type)
        starter.start()
    }
}
