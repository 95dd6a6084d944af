/*
 * Lists round-trip fare options. Each row shows the total price, an optional child price, and one
 * fare summary line for the outbound fare and one for the return fare, both built by showFareInfo.
 * setChildPriceMode decides whether child prices show. The booking and seat-choice views are
 * registered as child-click views so the host can react to them.
 */
package com.app.sportydy.function.ticket.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.FlightSeatBean
import com.app.sportydy.function.ticket.bean.ForthBackDetailData.DataBean.FlightSeatsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ForthBackInfoAdapter : BaseQuickAdapter<FlightSeatsBean, BaseViewHolder>(R.layout.item_forth_back_infos) {
    /**
     * A value of 1 hides the child price, and any other value shows it. It is only read in
     * convert, so rows that are already bound keep their old state until they are rebound.
     */
    private var childPriceMode = 1
    /**
     * Shows discount, change/refund rule and free checked baggage of one fare.
     */
    fun showFareInfo(text: TextView, item: FlightSeatBean) {
        // discount is a string parsed as a float. Below 10 it shows as, for example, "8.5折", while
        // 10 or more shows "全价". A non-numeric string throws here.
        val discount = if(item.discount.toFloat() < 10){
            item.discount + "折"
        }else{
            "全价"
        }
        // A negative fee means that action is not offered. When both fees are allowed, the smaller
        // one is shown: a change fee of 100 and a refund fee of 50 give "退改50起".
        var changeTip = if (item.minChangeFee < 0 && item.minReturnFee < 0) {
            "不可退改"
        } else if (item.minReturnFee < 0) {
            "不可退票改签" + item.minChangeFee + "起"
        } else if (item.minChangeFee < 0) {
            "不可改签退票" + item.minReturnFee + "起"
        } else {
            if (item.minChangeFee > item.minReturnFee) {
                "退改" + item.minReturnFee + "起"
            } else {
                "退改" + item.minChangeFee + "起"
            }
        }
        // The baggage part follows a space. An empty or null weight gives "无免费托运行李", and "20KG"
        // gives "免费托运行李20KG".
        text.text =
            discount + " | " + changeTip + " " + if (item.freeCheckBaggageWeight.isNullOrEmpty())"无免费托运行李" else "免费托运行李" +item.freeCheckBaggageWeight
    }

    override fun convert(holder: BaseViewHolder, item: FlightSeatsBean) {
        val price = holder.getView<TextView>(R.id.item_price_tv)
        val goFareTv = holder.getView<TextView>(R.id.item_go_fare_tv)
        val returnFareTv = holder.getView<TextView>(R.id.item_return_fare_tv)
        val childFareTxt = holder.getView<TextView>(R.id.item_child_fare_tv)
        if(childPriceMode == 1){
            childFareTxt.visibility = View.GONE
        }else{
            childFareTxt.visibility = View.VISIBLE
            childFareTxt.text = Html.fromHtml("<font color='#999999'> 儿童 </font>¥"+item.childTicketPrice)
        }
        price.text = item.ticketPrice.toString()
        showFareInfo(goFareTv, item.goPriceVo)
        showFareInfo(returnFareTv, item.backPriceVo)
    }

    fun setChildPriceMode(model: Int){
        childPriceMode = model
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The ids are registered each time a holder is created, before super builds it, so taps on
        // these views reach the adapter's child click listener.
        addChildClickViewIds(
            R.id.orderTicketTv,
            R.id.seatChooseTg,
            R.id.seatChooseBack
        )
        return super.onCreateViewHolder(parent, viewType)
    }
}
