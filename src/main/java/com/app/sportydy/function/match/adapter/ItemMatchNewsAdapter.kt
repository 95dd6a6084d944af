/*
 * Fills a news row on the match home screen with a cover image, title, subtitle and read count.
 * The image comes from the first showImgs entry, or an empty url with a placeholder color when
 * there are none. Tapping the row opens the news page.
 */
package com.app.sportydy.function.match.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.news.bean.TopicInfoData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemMatchNewsAdapter  : BaseQuickAdapter<TopicInfoData.DataBean,BaseViewHolder>(R.layout.item_match_home_news) {
    override fun convert(holder: BaseViewHolder, item: TopicInfoData.DataBean) {
        val image = holder.getView<ImageView>(R.id.match_image)
        if (item.showImgs.isNullOrEmpty()){
            //空图片
            JumpUtils.loadPicUrl(image, "", R.color.color_DEDEDE, 300, 200, "webp")
        }else{
            // Only the first image is used, requested at 300 by 200 as webp.
            JumpUtils.loadPicUrl(image, item.showImgs[0].value, R.color.color_DEDEDE, 300, 200, "webp")
        }
        holder.setText(R.id.news_title, item.title)
        holder.setText(R.id.news_content, item.subtitle)
        holder.setText(R.id.news_read_count, item.readCount)
        holder.itemView.setOnClickListener(ItemMatchNewsClickListener(item))
    }
}
