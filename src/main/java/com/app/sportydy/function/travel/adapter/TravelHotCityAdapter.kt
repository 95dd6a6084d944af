/*
 * Binds TravelCityData city entries into item_travel_hot_city tiles with a picture and name. It
 * sets a TravelHotCityClickListener on each bind, so a tap opens the destination screen for the
 * city bound to that row.
 */
package com.app.sportydy.function.travel.adapter

import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelCityData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelHotCityAdapter : BaseQuickAdapter<TravelCityData.CityBean, BaseViewHolder>(R.layout.item_travel_hot_city) {
    override fun convert(holder: BaseViewHolder, item: TravelCityData.CityBean) {
        JumpUtils.loadPicUrl(holder.getView(R.id.iv_venue),
            item.picUrl,R.color.colorPlaceHolder,336,180,"webp")
        holder.run {
            setText(R.id.tv_city, item.name)
            itemView.setOnClickListener(TravelHotCityClickListener(item))
        }
    }
}
