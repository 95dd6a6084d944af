/*
 * Fills date cells for a one-way search. Each cell shows the month-day, the weekday and an
 * optional price. A selected cell gets the selected background and white text, while the others
 * use the title text colour.
 */
package com.app.sportydy.function.ticket.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.ticket.bean.DateFilterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DateOneWayAdapter : BaseQuickAdapter<DateFilterBean, BaseViewHolder>(R.layout.item_date_oneway) {
    override fun convert(
        holder: BaseViewHolder,
        item: DateFilterBean
    ) {
        val rlBg       = holder.getView<RelativeLayout>(R.id.rl_bg)
        val week       = holder.getView<TextView>(R.id.tv_week)
        val day        = holder.getView<TextView>(R.id.tv_day)
        // dateTime is formatted with the pattern "MM-dd", so the fifth of March shows as "03-05".
        day.text = TimeUtils.dateFormat(item.dateTime, "MM-dd")
        week.text = TimeUtils.getWeek(item.dateTime)
        rlBg.isSelected = item.isSelected
        // Weekday, day and price all switch colour on the same isSelected flag, so they always
        // match the background state.
        week.setTextColor(if(item.isSelected) context.resources.getColor(R.color.car_white) else context.resources.getColor(R.color.car_title_txt))
        day.setTextColor(if(item.isSelected) context.resources.getColor(R.color.car_white) else context.resources.getColor(R.color.car_title_txt))
        val price = holder.getView<TextView>(R.id.tv_price)
        // A null or empty ticketPrice leaves the price blank rather than a lone "¥". A price of
        // "320" shows as "¥320".
        price.text = if(item.ticketPrice.isNullOrEmpty()) "" else "¥"+item.ticketPrice
        price.setTextColor(if(item.isSelected) context.resources.getColor(R.color.car_white) else context.resources.getColor(R.color.car_title_txt))
    }
}
