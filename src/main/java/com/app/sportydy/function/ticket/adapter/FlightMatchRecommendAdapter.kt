/*
 * Lists recommended flights for an event. Each row gets a rank badge by position, a picture, the
 * route, a price with trailing decimal zeros trimmed, the flight time text and the cabin name.
 * Tapping a row hands its flight to MatchClickListener, which opens the one-way flight search.
 */
package com.app.sportydy.function.ticket.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.FlightRecommendData.DataBean.FlightBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FlightMatchRecommendAdapter(layoutResId: Int = R.layout.item_recommend_match_flight) : 
    BaseQuickAdapter<FlightBean, BaseViewHolder>(layoutResId) {
    
    override fun convert(helper: BaseViewHolder, item: FlightBean) {
        // Only positions 0 to 4 get a rank badge. Later rows have this view cleared.
        when(helper.layoutPosition){
            0 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_1)
            1 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_2)
            2 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_3)
            3 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_4)
            4 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_5)
            else -> helper.setImageDrawable(R.id.item_info_no_tv,null)
        }
        // loadPicUrl is given car_logo_bg, the sizes 148 and 98 and "webp", the same values
        // FlightRecommendAdapter passes.
        JumpUtils.loadPicUrl(helper.getView<ImageView>(R.id.item_info_idv),item.picUrl, R.color.car_logo_bg, 148, 98, "webp")
        helper.setText(R.id.item_start_city_txt,item.depCityName)
        helper.setText(R.id.item_end_city_txt,item.arrCityName)
        helper.setText(R.id.item_price_txt,CommonUtils.trimDecimalZeros(item.ticketPrice))
        // Unlike FlightRecommendAdapter, this row shows showFlightTime alone, with no weekday
        // added.
        helper.setText(R.id.item_time_txt,item.showFlightTime)
        helper.setText(R.id.item_cabin_txt,item.goodsName)
        // Each bind sets a new listener that holds this row's flight, so a recycled view never
        // opens the flight it showed before.
        helper.itemView.setOnClickListener(MatchClickListener(item))
    }

}
