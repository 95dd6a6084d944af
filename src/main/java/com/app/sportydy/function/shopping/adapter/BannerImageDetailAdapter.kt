/*
 * Shows one banner image per row: for each ResultBean, a Glide request manager tied to the row's
 * context is passed with the item's url to loadImage, and the resulting request is loaded into the
 * row's imageView.
 */
package com.app.sportydy.function.shopping.adapter

import android.view.View
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.utils.loadImage
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BannerImageDetailAdapter :
    BaseQuickAdapter<BannerInfoData.ResultBean, BaseViewHolder>(R.layout.item_banner_image_detail) {
    override fun convert(helper: BaseViewHolder, item: BannerInfoData.ResultBean) {
        val manager = Glide.with(helper.itemView.context)
        loadImage(manager, item.url).into(helper.getView<View>(R.id.imageView) as ImageView)
    }
}
