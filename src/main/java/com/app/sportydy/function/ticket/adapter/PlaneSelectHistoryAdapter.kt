/*
 * Binds PlaneSelectData search-history entries by type. Type 0 is a one-way search showing one
 * date, and type 1 is a round trip showing both dates. Both show the start and end cities and a
 * matching icon. Type 3 hides the content area and shows the bottom image instead.
 */
package com.app.sportydy.function.ticket.adapter

import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.ticket.bean.PlaneSelectData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *机票历史搜索记录adapter
 */
class PlaneSelectHistoryAdapter(layoutResId: Int = R.layout.item_plane_search_type) : BaseQuickAdapter<PlaneSelectData, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: PlaneSelectData) {
        val startDate: String
        val endTime: String
        /**
         * 单程
         */
        when {
            item.type == 0 -> {
                // Dates are formatted with the MM-dd pattern, so the year is not shown.
                startDate = TimeUtils.dateFormat(item.startTime, "MM-dd")
                helper.setText(R.id.txt_start_address, item.startCity)
                helper.setText(R.id.txt_end_address, item.endCity)
                helper.setText(R.id.txt_content, startDate)
                helper.setImageResource(R.id.ic_type, R.mipmap.ic_plane_forth)
            }
            //往返
            item.type == 1 -> {
                // Worked example: a start of 03-05 and an end of 03-09 give "03-05去 03-09返".
                startDate = TimeUtils.dateFormat(item.startTime, "MM-dd") + "去"
                endTime = TimeUtils.dateFormat(item.endTime, "MM-dd") + "返"
                val content = "$startDate $endTime"
                helper.setText(R.id.txt_start_address, item.startCity)
                helper.setText(R.id.txt_end_address, item.endCity)
                helper.setText(R.id.txt_content, content)
                helper.setImageResource(R.id.ic_type, R.mipmap.ic_plane_forth_back)
            }
            else -> {}
        }
        // img_item_bottom is gone for every type except 3, and content_layout is gone only for
        // type 3, so exactly one of the two shows.
        helper.setGone(R.id.img_item_bottom, item.type != 3)
        helper.setGone(R.id.content_layout, item.type == 3)
    }


}
