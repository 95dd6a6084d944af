/*
 * Binds FlightsBean items for choosing the outbound or return flight. Each row shows the airline
 * logo, the departure and arrival times and airports, the price, an optional child price, the
 * airline and aircraft names, and a background that marks the selected row. The selected look is
 * read from each item's isItemIsSelect flag on every bind. Whoever changes that flag must refresh
 * the row before the new background appears. ticketType, set through setTicketType, decides
 * whether the child price is shown.
 */
package com.app.sportydy.function.ticket.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse.DataBean.FlightsBean
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 去/返航班选择adapter
 */
class PlaneForthBackAdapter : BaseQuickAdapter<FlightsBean, BaseViewHolder>(R.layout.item_plane_forth_back) {
    /**
     * 1 hides the child price; any other value shows it, and setTicketType does not redraw rows
     * that are already bound.
     */
    private var ticketType = 1

    override fun convert(helper: BaseViewHolder, item: FlightsBean) {
        // Container whose background switches between the selected and normal shapes at the end of
        // convert.
        val constraint = helper.getView<View>(R.id.constraint)
        val imgLogo = helper.getView<ImageView>(R.id.img_logo)
        val txtDepartTime = helper.getView<TextView>(R.id.txt_depart_time)
        val txtArrivalTime = helper.getView<TextView>(R.id.txt_arrival_time)
        val txtDepartAirport = helper.getView<TextView>(R.id.txt_depart_airport)
        val txtArrivalAirport = helper.getView<TextView>(R.id.txt_arrival_airport)
        val txtPrice = helper.getView<TextView>(R.id.txt_price_big)
        val txtInfo = helper.getView<TextView>(R.id.txt_plane_info)
        val txtPriceChild = helper.getView<TextView>(R.id.txt_child_price)
        //航司图标
        JumpUtils.loadPicUrl(imgLogo, item.airlineLogo, R.color.color_image_placeholder, 50, 50)
        //出发时间
        txtDepartTime.text = item.depTime
        //到达时间
        txtArrivalTime.text = item.arrTime
        //出发机场
        txtDepartAirport.text = item.depAirportName

        //到达机场
        txtArrivalAirport.text = item.arrAirportName

        //机票价格
        txtPrice.text = item.ticketPrice.toString()
        //儿童机票价格
        if (ticketType == 1) txtPriceChild.visibility = View.GONE else {
            txtPriceChild.visibility = View.VISIBLE
            // The main price above is the bare number, while the child price carries the ¥ sign,
            // e.g. childTicketPrice 450 shows 儿童¥450.
            txtPriceChild.text = "儿童¥${item.childTicketPrice}"
        }

        //航班信息
        txtInfo.text = "${item.airlineName} | ${item.planeCnName}"

        //是否是选中的item
        constraint.setBackgroundResource(if (item.isItemIsSelect) R.drawable.shape_oneway_select else R.drawable.shape_oneway_normal)
    }

    fun setTicketType(ticketType: Int) {
        this.ticketType = ticketType
    }

    fun setCheckedPosition(position: Int) {
    }
}
