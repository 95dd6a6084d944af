/*
 * Binds hot-city entries into item_travel_destination tiles that show a picture and the city name.
 * Tapping a tile runs TravelDestinationClickListener, which opens TravelDestinationActivity with
 * the city name as the "cityName" extra.
 */
package com.app.sportydy.function.travel.adapter

import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelDestinationAdapter : BaseQuickAdapter<TravelRecommendList.DataBean.TravelHotCitysBean, BaseViewHolder>(R.layout.item_travel_destination) {
    override fun convert(holder: BaseViewHolder, item: TravelRecommendList.DataBean.TravelHotCitysBean) {
        JumpUtils.loadPicUrl(holder.getView(R.id.iv_venue), item.picUrl, R.color.colorPlaceHolder, 300, 480, "webp")
        holder.setText(R.id.tv_city, item.name )
        holder.itemView.setOnClickListener(TravelDestinationClickListener(
                item
        ))
    }
}
