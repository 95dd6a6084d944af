/*
 * Handles taps on the match home banner by copying the banner entry's id, name and link into a
 * JumpBean for the app-wide jump router.
 */
package com.app.sportydy.function.match.adapter

import android.view.View
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.app.sportydy.function.travel.bean.TravelBannerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class MatchBannerClickListener(private val item: TravelBannerBean,private val holder: MatchHomeBannerDelegate.ViewHolder) :OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The entry is taken from the banner's current page; the position argument is not used.
    val item = item.result[holder.banner.currentPager]
    val bean = JumpBean()
    // Entries must be BannerInfoData.ResultBean instances, or this cast throws.
    val jumpBallBean= item as BannerInfoData.ResultBean
    bean.id = jumpBallBean.id
    bean.name = jumpBallBean.name
    bean.forward = jumpBallBean.link
    AppJumpUtils.getInstance().appJump(view.context, bean)

    }

}
