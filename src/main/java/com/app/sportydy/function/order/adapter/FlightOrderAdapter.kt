/*
 * Renders flight orders as list rows and builds each row's action buttons from the order's flags.
 * convert fills the route, departure date, flight and airport, amount and status text. It then
 * empties the button container and calls addOperationButton once for each allowed action, in the
 * order 去支付, 取消订单, 删除订单, 退改签. Button taps are forwarded to operationListener with the label and
 * the row position, so the hosting screen decides what each action does.
 */
package com.app.sportydy.function.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.order.bean.FlightOrderListData
import com.app.sportydy.utils.loadPicUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FlightOrderAdapter : BaseQuickAdapter<FlightOrderListData.DataBean, BaseViewHolder>(R.layout.item_flight_order) {
    /**
     * Set by the hosting screen and read only when a button is tapped, so replacing it also
     * affects rows already shown; while null, taps do nothing.
     */
    var operationListener: OnOrderActionListener? = null
    /**
     * Inflates one item_operation button, styles it by label and appends it to parent. Only 去支付,
     * 删除订单 and 取消订单 forward taps to operationListener; 退改签 gets the gray style and no click
     * handler.
     */
    fun addOperationButton(name: String, parent: LinearLayout, position: Int) {
        val view = View.inflate(context, R.layout.item_operation, null)
        val tvOperation = view.findViewById<TextView>(R.id.tvOperation)
        // 去支付 alone uses the c_2697cc text color and the green border; the other labels share
        // placeholder_color text on a gray border.
        when (name) {
            "去支付" -> {
                tvOperation.text = name
                tvOperation.setTextColor(context.resources.getColor(R.color.c_2697cc))
                tvOperation.setBackgroundResource(R.drawable.shape_btn_green_border)
                tvOperation.setOnClickListener {
                    operationListener?.onOperationClick(name, position)
                }
            }
            "退改签" -> {
                tvOperation.text = name
                tvOperation.setTextColor(context.resources.getColor(R.color.placeholder_color))
                tvOperation.setBackgroundResource(R.drawable.shape_btn_gray_border)
            }
            "删除订单" -> {
                tvOperation.text = name
                tvOperation.setTextColor(context.resources.getColor(R.color.placeholder_color))
                tvOperation.setBackgroundResource(R.drawable.shape_btn_gray_border)
                tvOperation.setOnClickListener {
                    operationListener?.onOperationClick(name, position)
                }
            }
            "取消订单" -> {
                tvOperation.text = name
                tvOperation.setTextColor(context.resources.getColor(R.color.placeholder_color))
                tvOperation.setBackgroundResource(R.drawable.shape_btn_gray_border)
                tvOperation.setOnClickListener {
                    operationListener?.onOperationClick(name, position)
                }
            }
        }
        parent.addView(view)
    }

    override fun convert(holder: BaseViewHolder, item: FlightOrderListData.DataBean) {
        val flightImg: ImageView = holder.getView(R.id.orderImg)
        val orderFlight: TextView = holder.getView(R.id.orderFlight)
        val orderStart: TextView = holder.getView(R.id.orderStart)
        val orderDispatch: TextView = holder.getView(R.id.orderDispatch)
        val orderPrice: TextView = holder.getView(R.id.orderPrice)
        val orderType: TextView = holder.getView(R.id.orderType)
        val llButtonContainer: LinearLayout = holder.getView(R.id.operationContainer)
        // Rows are recycled, so buttons from the previously bound order are removed before new
        // ones are added; without this the container would keep growing on every bind.
        llButtonContainer.removeAllViews()
        // The airline logo comes from the nested flightInfo bean, while the route, date, flight
        // number and amount are read from the order itself.
        val flightInfo = item.flightInfo
        loadPicUrl(
            flightImg,
            flightInfo.airlineLogo,
            R.color.placeholder_color,
            50,
            50
        )
        orderFlight.text = "${item.depCity}——${item.arrCity}"
        orderStart.text = "${item.depDate}起飞"
        orderDispatch.text = "${item.flightNum}/${item.depAirportName}出发"
        orderPrice.text = "¥${item.orderAmount}"
        orderType.text = item.statusText
        // Inside run, isCanPay, isCanCancel, isCanDelete and orderStatus are read from item. Each
        // check adds its button independently, so several buttons can appear together. The
        // position passed is the holder's adapter position at bind time.
        item.run {
            if (isCanPay) {
                addOperationButton("去支付", llButtonContainer,
                    holder.adapterPosition
                )
            }
            if (isCanCancel) {
                addOperationButton("取消订单", llButtonContainer,
                    holder.adapterPosition
                )
            }
            if (isCanDelete) {
                addOperationButton("删除订单", llButtonContainer,
                    holder.adapterPosition
                )
            }
            // 退改签 depends only on orderStatus being 40, not on any of the boolean flags.
            if (orderStatus == 40) {
                addOperationButton("退改签", llButtonContainer,
                    holder.adapterPosition
                )
            }
        }
    }

}
