/*
 * Binds each event row as a single banner image, loaded at 650 by 364 in WebP with an event
 * placeholder colour, and makes the whole row open that event's detail screen.
 */
package com.app.sportydy.function.home.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ActivityInfoData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EventListAdapter(layoutId: Int = R.layout.item_event) :
    BaseQuickAdapter<ActivityInfoData.DataBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: ActivityInfoData.DataBean) {
        val imageView = helper.getView<ImageView>(R.id.image_view)
        // The picture field is used as the URL as it stands, without extractUrl.
        val picUrl = item.picUrl
        JumpUtils.loadPicUrl(
            imageView,picUrl,R.color.event_placeholder,650,364,"webp"
        )
        helper.itemView.setOnClickListener(EventClickListener(item))
    }
}
