/*
 * Binds each change-flight option to an item_chang_flight_info row showing the airline logo,
 * departure and arrival times and airports, the change price and a one-line flight description;
 * rows only display data and handle no clicks.
 */
package com.app.sportydy.function.order.adapter

import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.order.bean.ChangeFlightData
import com.app.sportydy.utils.loadPicUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChangFlightInfoAdapter : BaseQuickAdapter<ChangeFlightData.DataBean.ChangeFlightListBean, BaseViewHolder>(R.layout.item_chang_flight_info) {
    override fun convert(holder: BaseViewHolder, item: ChangeFlightData.DataBean.ChangeFlightListBean) {
        val imgIcon: ImageView = holder.getView(R.id.imgIcon)
        val tvTime1: TextView = holder.getView(R.id.tvTime1)
        val tvTime2: TextView = holder.getView(R.id.tvTime2)
        val tvDispatch: TextView = holder.getView(R.id.tvDispatch)
        val tvArrived: TextView = holder.getView(R.id.tvArrived)
        val tvFlightInfo: TextView = holder.getView(R.id.tvFlightInfo)
        val tvPrice: TextView = holder.getView(R.id.tvPrice)
        // The logo URL goes to loadPicUrl with placeholder_color passed as the placeholder.
        loadPicUrl(
            imgIcon,
            item.airlineLogo,
            R.color.placeholder_color,
            50,
            50
        )

        tvTime1.text = item.depTime
        tvTime2.text = item.arrTime
        tvDispatch.text = item.depAirportName
        tvArrived.text = item.arrAirportName
        tvPrice.text = "¥${item.changePrice}"
        // Airline name and flight number are joined with no space, then the plane model after a
        // bar: airline "XA", number "123" and plane "A320" give "XA123 | A320".
        tvFlightInfo.text = "${item.airlineName}${item.flightNum}" + " | " + item.planeCnName
    }

}
