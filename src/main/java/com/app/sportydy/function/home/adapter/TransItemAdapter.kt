/*
 * Binds icon entries to rows: it loads the image at the item's url, falling back to a placeholder
 * icon, and puts the item's name under it. It matches the name-variant adapter except for its
 * recycle_trans_text layout, and it sets no click handling.
 */
package com.app.sportydy.function.home.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.IconItemBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TransItemAdapter  : BaseQuickAdapter<IconItemBean, BaseViewHolder>(R.layout.recycle_trans_text) {
    override fun convert(holder: BaseViewHolder, item: IconItemBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val url = item.url
        //加载图片
        JumpUtils.loadUrl(ivIcon, url, R.mipmap.placeholder_icon)
        holder.setText(R.id.tv_content,item.name)
    }
}
