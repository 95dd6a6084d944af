/*
 * Shows topic advertisements as image rows. Each bind loads the item's url image as webp at 670 by
 * 180 with a placeholder, then sets a fresh click listener on the whole row. The fresh listener
 * matters because rows are recycled: it captures the item bound right now. A click copies the
 * item's id, name and link into a JumpBean and hands it to AppJumpUtils, which decides where to
 * navigate.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeTopicAdapter(res: Int = R.layout.recycle_home_topic) :
    BaseQuickAdapter<AdvertInfoData.ResultBean, BaseViewHolder>(res) {
    override fun convert(helper: BaseViewHolder, item: AdvertInfoData.ResultBean) {
        val ivFront = helper.getView<ImageView>(R.id.iv_front)
        val url = item.url

        //加载图片
        JumpUtils.loadPicUrl(ivFront, url, R.mipmap.placeholder_bg_2x, 670, 180, "webp")
        //设置点击事件
        helper.itemView.setOnClickListener(TopicClickListener(item, helper))
    }

    /**
     * Holds the view holder only to reach the row's context at click time.
     */
    class TopicClickListener(
        private val item: AdvertInfoData.ResultBean,
        private val helper: BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val bean = JumpBean()
            bean.id = item.id
            bean.name = item.name
            // The advertisement's link is what AppJumpUtils receives as the navigation target.
            bean.forward = item.link
            AppJumpUtils.getInstance().appJump(helper.itemView.context, bean)

        }

    }
}
