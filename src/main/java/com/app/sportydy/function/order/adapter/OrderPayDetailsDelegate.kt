/*
 * Binds a PaySuccessData item into the pay-details row of a multitype list. It shows the paid
 * amount and a pay-method label, and makes the view-order text a link that routes by orderType. A
 * click opens a detail or list screen chosen from orderType and jumpType, then finishes the host
 * held in activity. The caller must assign activity before clicks for that finish to happen; left
 * null, the new screen still opens and nothing closes.
 */
package com.app.sportydy.function.order.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.function.home.activity.MyWalletActivity
import com.app.sportydy.function.order.activity.FlightOrderDetailsActivity
import com.app.sportydy.function.order.activity.HotelOrderDetailsActivity
import com.app.sportydy.function.order.activity.MyOrderActivity
import com.app.sportydy.function.order.activity.ShopOrderDetailActivity
import com.app.sportydy.function.order.bean.PaySuccessData
import com.app.sportydy.payment.PaymentManager
import com.app.sportydy.utils.startSelfActivity
import com.drakeet.multitype.ItemViewDelegate

class OrderPayDetailsDelegate: ItemViewDelegate<PaySuccessData, OrderPayDetailsDelegate.ViewHolder>() {

    var activity: Activity? = null

    override fun onBindViewHolder(holder: ViewHolder, item: PaySuccessData) {

        holder.tvViewOrder.text = if (item.orderType == 4) "" else ""
        holder.tvViewOrder.setOnClickListener {
            // For orderType 1 and 3, jumpType 1 opens that order's detail page and any other
            // jumpType opens MyOrderActivity at a fixed showPosition (8 for type 1, 6 for type 3).
            // Types 2 and 4 have one target each. Any other orderType does nothing, including not
            // finishing the activity.
            when (item.orderType){
                1 ->{
                    if (item.jumpType==1){
                        // Only this branch converts orderId with Integer.parseInt, so it must be a
                        // decimal integer string or the click throws NumberFormatException; the
                        // other branches pass it unchanged.
                        holder.itemView.context.startSelfActivity(ShopOrderDetailActivity::class.java)
                            .putExtra("orderId",Integer.parseInt(item.orderId))
                            .start()
                    }else{
                        holder.itemView.context.startSelfActivity(MyOrderActivity::class.java)
                            .putExtra("showPosition",8)
                            .start()
                    }
                    activity?.finish()
                }
                2 ->{
                    holder.itemView.context.startSelfActivity(HotelOrderDetailsActivity::class.java)
                        .putExtra("order_id",item.orderId)
                        .start()
                    activity?.finish()
                }
                3 ->{
                    if (item.jumpType==1){
                        holder.itemView.context.startSelfActivity(FlightOrderDetailsActivity::class.java)
                            .putExtra("orderId",item.orderId)
                            .start()
                    }else{
                        holder.itemView.context.startSelfActivity(MyOrderActivity::class.java)
                            .putExtra("showPosition",6)
                            .start()
                    }
                    activity?.finish()
                }
                4 ->{
                    // Passes goodId rather than orderId, and chains with safe calls, unlike the
                    // other branches.
                    holder.itemView.context.startSelfActivity(MyWalletActivity::class.java)
                        ?.putExtra("memberGoodsId", item.goodId)
                        ?.start()
                    activity?.finish()
                }
            }
        }
        holder.tvPayPrice.text = "${item.allPrice}"
        // Only the three PaymentManager methods set the label; any other payMethod leaves whatever
        // text this recycled holder last showed.
        when (item.payMethod) {
            PaymentManager.METHOD_ALIPAY -> {
                holder.tvPayModel.text = ""
            }
            PaymentManager.METHOD_WALLET -> {
                holder.tvPayModel.text = ""
            }
            PaymentManager.METHOD_WXPAY -> {
                holder.tvPayModel.text = ""
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): OrderPayDetailsDelegate.ViewHolder {
        // The view is inflated without a parent, so the root's layout_ attributes in
        // item_pay_details are not applied against parent.
        val itemView = View.inflate(context, R.layout.item_pay_details, null)
        return ViewHolder(itemView)
    }

    /**
     * Looks up the three TextViews once per holder so that binding does not repeat findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvViewOrder = itemView.findViewById<TextView>(R.id.tv_view_order)
        val tvPayModel = itemView.findViewById<TextView>(R.id.tv_pay_model)
        val tvPayPrice = itemView.findViewById<TextView>(R.id.tv_pay_price)
    }
}
