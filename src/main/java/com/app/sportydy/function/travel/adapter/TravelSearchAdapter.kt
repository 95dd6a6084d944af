/*
 * Binds search results into item_travel_search rows with a picture and a name. For
 * searchResultType 2, picUrl is used as a plain URL; for any other type it is parsed as JSON and
 * its "url" field is loaded. TravelSearchClickListener applies the same type split on tap.
 */
package com.app.sportydy.function.travel.adapter

import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelSearchAdapter : BaseQuickAdapter<ProductDataBean, BaseViewHolder>(R.layout.item_travel_search) {

    override fun convert(holder: BaseViewHolder, item: ProductDataBean) {
        JumpUtils.loadPicUrl(holder.getView(R.id.iv_search_image),if(item.searchResultType==2) item.picUrl else JSON.parseObject(item.picUrl)?.getString("url"), R.color.colorPlaceHolder,200,200,"webp")
        holder.setText(R.id.tv_name, item.name)
        holder.itemView.setOnClickListener(TravelSearchClickListener(item))
    }

}
