/*
 * Binds a browsed product row with a 200 by 200 WebP thumbnail, name, retail and member prices,
 * brand, update time and sales count, and a tap on the whole row opens the product's detail page.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class BrowsingGoodAdapter :
    BaseQuickAdapter<ProductDataBean, BaseViewHolder>(R.layout.item_browsing_good) {

    override fun convert(holder: BaseViewHolder, item: ProductDataBean) {
        // The picture field is passed through extractUrl before loading, and a placeholder colour
        // shows until the image arrives.
        JumpUtils.loadPicUrl(
            holder.getView<RoundedImageView>(R.id.img_good),
            extractUrl(item.picUrl),
            R.color.image_placeholder,
            200, 200, "webp"
        )
        holder.setText(R.id.tv_good_name, item.name)
        holder.setText(R.id.tv_price, CommonUtils.formatNumber(item.retailPrice))
        holder.setText(R.id.tv_price_vip, CommonUtils.formatNumber(item.memberPrice))
        holder.setText(R.id.tv_address, item.brandName)
        holder.getView<View>(R.id.rel_whole).setOnClickListener(
            BrowsingGoodClickListener(
                holder,
                item
            )
        )
        holder.setText(R.id.tv_float, item.updateTime)
        // Appends the paid-buyers suffix to the count, e.g. sales 12 shows 12人付款.
        holder.setText(R.id.tv_fatood_number, "${item.sales}人付款")
    }

}
