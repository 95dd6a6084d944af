/*
 * Renders hotel orders as list rows with status, stay period, hotel name and address, room, price
 * and action buttons. convert fills the text fields and then rebuilds the button row through
 * addOperationButton: delete first, then cancel, then at most one button chosen by status. Every
 * button forwards its label and the row's adapter position to operationListener, leaving the
 * action itself to the hosting screen.
 */
package com.app.sportydy.function.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.order.bean.HotelOrderReponse
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.loadUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HotelOrderAdapter :
    BaseQuickAdapter<HotelOrderReponse.ResultBean.ItemsBean, BaseViewHolder>(R.layout.item_hotel_order) {
    /**
     * Read when a button is tapped; while it is null, taps do nothing.
     */
    var operationListener: OnOrderActionListener? = null
    fun addOperationButton(name: String, parent: LinearLayout, position: Int) {
        val view = View.inflate(context, R.layout.item_operation, null)
        val tvOperation = view.findViewById<TextView>(R.id.tvOperation)
        // The click handler is attached before styling, so every label reports taps, including any
        // label the when below does not match.
        tvOperation.setOnClickListener {
            operationListener?.onOperationClick(name, position)
        }
        // 去支付 and 再次预定 get the c_2697cc color with the green border; 申请退款, 删除订单 and 取消订单 get
        // placeholder_color on the gray border. convert never passes 申请退款.
        when (name) {
            "去支付" -> {
                tvOperation.text = name
                tvOperation.setTextColor(context.resources.getColor(R.color.c_2697cc))
                tvOperation.setBackgroundResource(R.drawable.shape_btn_green_border)
            }
            "申请退款", "删除订单", "取消订单" -> {
                tvOperation.text = name
                tvOperation.setTextColor(context.resources.getColor(R.color.placeholder_color))
                tvOperation.setBackgroundResource(R.drawable.shape_btn_gray_border)
            }
            "再次预定" -> {
                tvOperation.text = name
                tvOperation.setTextColor(context.resources.getColor(R.color.c_2697cc))
                tvOperation.setBackgroundResource(R.drawable.shape_btn_green_border)
            }
        }
        parent.addView(view)
    }

    override fun convert(holder: BaseViewHolder, item: HotelOrderReponse.ResultBean.ItemsBean) {
        val tvOrderType: TextView? = holder.getView(R.id.tvOrderType)
        tvOrderType?.text = item.statusText
        // Cleared first, so a recycled row whose new order lacks either date shows nothing instead
        // of the previous order's stay.
        holder.getView<TextView>(R.id.orderStart).text = ""
        // The stay period is only shown when both dates are present
        item.checkInDate?.let { start ->
            item.checkOutDate?.let { end ->
                val startDate = TimeUtils.dateStrToMillis(start, "yyyy-MM-dd")
                // Both dates are parsed with the yyyy-MM-dd pattern and shown as MM-dd, and the
                // night count comes from TimeUtils.getGapDay. The text reads start至end, then two
                // spaces, then N晚/R间, where R is numOfRooms.
                val endDate = TimeUtils.dateStrToMillis(end, "yyyy-MM-dd")
                val gapDay = TimeUtils.getGapDay(startDate, endDate)
                holder.getView<TextView>(R.id.orderStart).text =
                    "${TimeUtils.dateFormat(startDate, "MM-dd")}至${TimeUtils.dateFormat(
                        endDate, "MM-dd"
                    )}  ${gapDay}晚/${item.numOfRooms}间"
            }
        }

        val tvHotelName: TextView? = holder.getView(R.id.tvHotelName)
        tvHotelName?.text = item.hotelName
        val tvHotelAddress: TextView? = holder.getView(R.id.tvHotelAddress)
        tvHotelAddress?.text = item.hotelAddress
        val imgCoverr: ImageView? = holder.getView(R.id.orderImg)
        loadUrl(imgCoverr, item.hotelImageUrl, R.mipmap.hotel_placeholder)
        val llButtonContainer: LinearLayout = holder.getView(R.id.operationContainer)
        val tvRoomName: TextView? = holder.getView(R.id.tvRoomName)
        tvRoomName?.text = item.roomName
        val tvPrice: TextView? = holder.getView(R.id.orderPrice)
        // The price is turned into a string and passed through CommonUtils.trimDecimalZeros before
        // the ¥ prefix is added.
        tvPrice?.text = "¥${CommonUtils.trimDecimalZeros("${item.orderPrice}")}"
        // Removes the buttons from the row's previous binding; without this, recycled rows would
        // pile up buttons.
        llButtonContainer.removeAllViews()
        // isIsDelete, isIsNotPayCancel and status are read from item; the two flag buttons come
        // first, then the status button.
        item.run {
            if (isIsDelete) {
                addOperationButton("删除订单", llButtonContainer, holder.adapterPosition)
            }
            if (isIsNotPayCancel) {
                addOperationButton("取消订单", llButtonContainer, holder.adapterPosition)
            }
            // Status 0 adds 去支付; 10, 20, 50 and 51 add 再次预定; any other status adds no button here.
            when (status) {
                0 -> {
                    addOperationButton("去支付", llButtonContainer, holder.adapterPosition)
                }
                10,20,50,51 -> {
                    addOperationButton("再次预定", llButtonContainer, holder.adapterPosition)
                }

            }
        }
    }
}
