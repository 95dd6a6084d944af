/*
 * Binds topic items into one of four row layouts picked by each item's view type, then loads the
 * cover images sized for that layout and opens the detail page when a row is tapped. The init
 * block registers the layouts, and convert fills in text and images for whichever layout the
 * adapter chose.
 */
package com.app.sportydy.function.news.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.news.activity.NewsH5Activity
import com.app.sportydy.function.news.bean.TopicInfoData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewsItemAdapter : BaseMultiItemQuickAdapter<TopicInfoData.DataBean, BaseViewHolder>(null) {


    init {
        // Type keys do not follow layout names: type 3 uses item_news0. Type 0 has no branch in
        // convert, so its rows get text only.
        addItemType(0, R.layout.item_news1)
        addItemType(1, R.layout.item_news2)
        addItemType(2, R.layout.item_news3)
        addItemType(3, R.layout.item_news0)
    }

    override fun convert(holder: BaseViewHolder, data: TopicInfoData.DataBean) {
        holder.setText(R.id.tv_title,data.title)
        holder.setText(R.id.tv_time,data.subtitle)
        holder.setText(R.id.tv_browse,data.readCount)
        // 1: one large image, 2: one small image, 3: three small images
        when(holder.itemViewType){
            1->{
                // Reads showImgs[0], so items of this type need at least one image or the indexing
                // throws.
                JumpUtils.loadPicUrl(holder.getView<ImageView>(R.id.iv_cover),data.showImgs[0].value,R.color.transparent,690,386,"webp")
            }
            2->{
                JumpUtils.loadPicUrl(holder.getView<ImageView>(R.id.iv_cover),data.showImgs[0].value,R.color.transparent,226,150,"webp")
            }
            3->{
                // Reads indices 0 to 2, so items of this type need at least three images.
                JumpUtils.loadPicUrl(holder.getView<ImageView>(R.id.iv_first),data.showImgs[0].value,R.color.transparent,226,150,"webp")
                JumpUtils.loadPicUrl(holder.getView<ImageView>(R.id.iv_second),data.showImgs[1].value,R.color.transparent,226,150,"webp")
                JumpUtils.loadPicUrl(holder.getView<ImageView>(R.id.iv_third),data.showImgs[2].value,R.color.transparent,226,150,"webp")
            }
        }
        // The listener is set again on every bind, so a recycled row opens the item it now shows.
        // The bean is passed along with its URL.
        holder.itemView.setOnClickListener {
            val jumper = JumpUtils.startSelfActivity(it.context,NewsH5Activity::class.java)
            jumper.putExtra("url",data.detailUrl)
            jumper.putBundleValue("dataBean",data)
            jumper.start()
        }
    }

}
