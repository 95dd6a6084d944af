/*
 * Shows mall banners with the same row layout and click routing as the topic adapter, but loads
 * images at 670 by 328. Each bind loads the item's url image with a placeholder and replaces the
 * row's click listener, so a recycled row always opens the item it currently shows. A click turns
 * id, name and link into a JumpBean for AppJumpUtils.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MallBannerAdapter(res:Int = R.layout.recycle_home_topic): BaseQuickAdapter<BannerInfoData.ResultBean, BaseViewHolder>(res) {
    override fun convert(helper: BaseViewHolder, item: BannerInfoData.ResultBean) {
        val ivFront = helper.getView<ImageView>(R.id.iv_front)
        val url = item.url
        //加载图片
        JumpUtils.loadPicUrl(ivFront, url,  R.mipmap.placeholder_bg_2x,670,328, "webp")
        //设置点击事件
        helper.itemView.setOnClickListener(BannerClickListener(item,helper))
    }

    /**
     * Kept separate from the topic listener because it reads fields of BannerInfoData.ResultBean
     * rather than the topic bean.
     */
    class BannerClickListener(
        private val item: BannerInfoData.ResultBean,
        private val helper: BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val bean = JumpBean()
            bean.id = item.id
            bean.name = item.name
            bean.forward = item.link
            AppJumpUtils.getInstance().appJump(helper.itemView.context, bean)
        }
    }
}
