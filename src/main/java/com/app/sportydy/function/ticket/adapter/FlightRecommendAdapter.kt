/*
 * Lists recommended flights with a rank badge by position, a picture, the route and a trimmed
 * price. The time line adds the weekday of the flight date and "去". Tapping a row hands its flight
 * to RecommendClickListener, which opens the one-way flight search.
 */
package com.app.sportydy.function.ticket.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.ticket.bean.FlightRecommendData.DataBean.FlightBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FlightRecommendAdapter(layoutResId: Int = R.layout.item_recommend_flight) : 
    BaseQuickAdapter<FlightBean, BaseViewHolder>(layoutResId) {
    
    override fun convert(helper: BaseViewHolder, item: FlightBean) {
        // Only positions 0 to 4 get a rank badge. Later rows have this view cleared.
        when(helper.layoutPosition){
            0 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_1)
            1 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_2)
            2 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_3)
            3 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_4)
            4 -> helper.setImageResource(R.id.item_info_no_tv,R.drawable.car_banner_no_5)
            else -> helper.getView<ImageView>(R.id.item_info_no_tv).setImageDrawable(null)
        }
        // The picture uses the same fallback colour, sizes and format as the match list.
        JumpUtils.loadPicUrl(helper.getView<ImageView>(R.id.item_info_idv),item.picUrl, R.color.car_logo_bg, 148, 98, "webp")
        helper.setText(R.id.item_start_city_txt,item.depCityName)
        helper.setText(R.id.item_end_city_txt,item.arrCityName)
        helper.setText(R.id.item_price_txt,CommonUtils.trimDecimalZeros(item.ticketPrice))
        
        // flightTime is parsed with the pattern "yyyy-MM-dd", so it must hold a date in that form
        // for the weekday lookup to work.
        val data = TimeUtils.stringToDate(item.flightTime, "yyyy-MM-dd")
        val week = TimeUtils.getWeek(data.time)
        // Two spaces separate the shown time from the weekday, and "去" is appended directly after
        // it, giving showFlightTime, two spaces, the weekday and then "去".
        helper.setText(R.id.item_time_txt,item.showFlightTime+ "  "+week+"去")
        // A new listener holding this row's flight replaces whatever an earlier bind of the
        // recycled view set.
        helper.itemView.setOnClickListener(RecommendClickListener(item))
    }

}
