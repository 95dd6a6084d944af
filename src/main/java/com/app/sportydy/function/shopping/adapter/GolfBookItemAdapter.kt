/*
 * Binds golf search results to rows using one of two layouts, keyed by the item type values 0 and
 * 1 that BaseMultiItemQuickAdapter reads from each item. Both layouts must therefore hold every
 * view id set here. Each row gets a picture from the item's extracted url, its name, a distance
 * label and two prices.
 */
package com.app.sportydy.function.shopping.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.GolfSearchData
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GolfBookItemAdapter :
    BaseMultiItemQuickAdapter<GolfSearchData.DataBean.ItemsBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.holder_golf_book_one)
        addItemType(1, R.layout.holder_golf_book_two)
    }

    override fun convert(holder: BaseViewHolder, item: GolfSearchData.DataBean.ItemsBean) {
        val url = extractUrl(item.picUrl)
        JumpUtils.loadPicUrl(
            holder.getView<ImageView>(R.id.iv_picture),
            url,
            R.color.img_default,
            120,
            120
        )
        // A null or empty distance leaves tv_content blank; a distance of "3.5" reads as a
        // straight-line distance of 3.5 kilometres.
        holder.setText(R.id.tv_name, item.name)
            .setText(
                R.id.tv_content,
                if (!item.distance.isNullOrEmpty()) "直线距离" + item.distance + "千米" else ""
            )
            .setText(R.id.tv_current,CommonUtils.trimDecimalZeros(item.retailPrice))
            .setText(R.id.tv_original,CommonUtils.trimDecimalZeros(item.memberPrice))


        // Shown only when retailPrice and memberPrice differ; equal values hide it.
        holder.setVisible(
            R.id.line_original,
            item.retailPrice != item.memberPrice
        )
    }
}
