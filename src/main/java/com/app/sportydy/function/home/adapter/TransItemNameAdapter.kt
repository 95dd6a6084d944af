/*
 * Binds icon entries exactly like the plain icon adapter, loading the url image with a placeholder
 * icon and setting the name, but inflates recycle_trans_text_name instead. Clicks are left to the
 * owner of the adapter.
 */
package com.app.sportydy.function.home.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.IconItemBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TransItemNameAdapter  : BaseQuickAdapter<IconItemBean, BaseViewHolder>(R.layout.recycle_trans_text_name) {
    override fun convert(holder: BaseViewHolder, item: IconItemBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val url = item.url
        //加载图片
        JumpUtils.loadUrl(ivIcon, url, R.mipmap.placeholder_icon)
        holder.setText(R.id.tv_content,item.name)
    }
}
