/*
 * Opens the jump target of whichever travel home banner image is on screen when the user taps it.
 */
package com.app.sportydy.function.travel.delegate

import android.view.View
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.app.sportydy.function.travel.bean.TravelBannerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class BannerItemClickListener(
    private val bannerBean: TravelBannerBean,
    private val holder: TravelHomeBannerDelegate.ViewHolder
) : OnItemClickListener {
    /**
     * The entry is picked by the banner's current page, not by the position argument. This only
     * works if bannerBean.result is in the same order as the image list the delegate built. Its
     * id, name and link are copied into a JumpBean.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val result = bannerBean.result[holder.banner.currentPager]
        AppJumpUtils.instance.appJump(
            view.context,
            JumpBean().apply {
                id = result.id
                name = result.name
                forward = result.link
            })
    }
}
