/*
 * Fills a match search result row with a cover image, the match name and a location. A tap opens
 * the match detail.
 */
package com.app.sportydy.function.match.adapter

import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.function.match.bean.MatchItemBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MatchSearchAdapter : BaseQuickAdapter<MatchItemBean,BaseViewHolder>(R.layout.item_match_home_match) {

    override fun convert(holder: BaseViewHolder, item: MatchItemBean) {
        val image = holder.getView<ImageView>(R.id.match_image)
        // picUrl holds JSON text whose "url" field is used, with an empty string when no object or
        // field comes back.
        val url = JSON.parseObject(item.picUrl)?.getString("url") ?: ""
        JumpUtils.loadPicUrl(image, url, R.color.color_EEEEEE, 210, 140, "webp")
        // Province and city are joined with a middle dot, or the city alone when no province is
        // set.
        val address =
            if (item.provinceName.isNullOrEmpty()) item.cityName else "${item.provinceName}·${item.cityName}"
        holder.setText(R.id.match_name, item.name)
        holder.setText(R.id.match_address, address)
        holder.itemView.setOnClickListener(MatchSearchClickListener(item))
    }
}
