/*
 * Fills a calendar list row for one match: a day tag shown only when a current day is set, the
 * name, the location, a joined sport label, and a click that opens the match detail.
 */
package com.app.sportydy.function.match.adapter

import com.app.sportydy.R
import com.app.sportydy.function.match.bean.MatchItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CalendarMatchItemAdapter : BaseQuickAdapter<MatchItemBean,BaseViewHolder>(R.layout.item_match_calendar_list){
    override fun convert(holder: BaseViewHolder, item: MatchItemBean) {
        holder.setVisible(R.id.match_calendar_tag,!item.currentDay.isNullOrEmpty())
        if (!item.currentDay.isNullOrEmpty()){
            holder.setText(R.id.match_day,item.currentDay)
        }
        holder.setText(R.id.calendar_match_name,item.name)
        holder.setText(R.id.match_city,if (item.provinceName.isNullOrEmpty()) item.cityName else "${item.provinceName}·${item.cityName}")
        var sportTypeSb = ""
        // For specs a, b, c this builds "a | b | c"; an empty list leaves the label blank.
        item.specs.forEachIndexed{index: Int, s: String ->
            sportTypeSb += s
            if (index != item.specs.size -1){
                sportTypeSb += " | "
            }
        }
        holder.setText(R.id.sport_type_tag,sportTypeSb)
        holder.itemView.setOnClickListener(CalendarMatchItemClickListener(item))
    }
}
