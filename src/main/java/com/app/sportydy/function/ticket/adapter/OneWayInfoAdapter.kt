/*
 * Binds each FlightSeatBean to one cabin row of a one-way flight. The row shows the price, an
 * optional child price, a summary line and a wrapping strip of airline tags. The summary is built
 * from the discount, the change and refund fees and the baggage allowance. ticketType, set through
 * setTicketType, decides at bind time whether the child price shows. Each bind puts a fresh
 * PlaneTagAdapter on the row's nested list, laid out by setFlexLayout. Taps on the arrow and on
 * the summary text go to the base adapter's child-click listener.
 */
package com.app.sportydy.function.ticket.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.FlightSeatBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * 单程航班舱位adapter
 */
class OneWayInfoAdapter : BaseQuickAdapter<FlightSeatBean, BaseViewHolder>(R.layout.item_my_oneway_info) {
    /**
     * 1 hides the child price and any other value shows it; it is only read in convert, so a
     * change reaches rows bound after it.
     */
    private var ticketType = 1

    /**
     * Flexbox that lays tags left to right from the start edge and wraps, so any number of tags
     * flows onto extra lines instead of being cut off.
     */
    fun setFlexLayout(recyclerView: RecyclerView){
        val manager = FlexboxLayoutManager(recyclerView.context)
        manager.flexDirection = FlexDirection.ROW//主轴方向 水平
        manager.justifyContent = JustifyContent.FLEX_START
        manager.flexWrap = FlexWrap.WRAP // 换行
        recyclerView.layoutManager = manager

    }

    override fun convert(helper: BaseViewHolder, item: FlightSeatBean) {
        val txtPrice = helper.getView<TextView>(R.id.txt_price)
        val txtPriceChild = helper.getView<TextView>(R.id.txt_child_price)
        //机票价格
        txtPrice.text = item.ticketPrice.toString()
        //儿童机票价格
        if (ticketType == 1) txtPriceChild.visibility = View.GONE else {
            txtPriceChild.visibility = View.VISIBLE
            // The 儿童 label is wrapped in a grey font tag, so only the amount keeps the view's own
            // colour.
            txtPriceChild.text = Html.fromHtml("<font color='#999999'> 儿童 </font>¥${item.childPrice}")
        }

        //机票折扣
        val discount = if (item.discount.toFloat() < 10) "${item.discount}折" else "全价"

        //机票改签 退订费
        val changeMsg = if (item.minChangeFee < 0 && item.minReturnFee < 0) "不可退改"
        else if (item.minReturnFee < 0) "不可退票改签${item.minChangeFee}起"
        else if (item.minChangeFee < 0) "不可改签退票${item.minReturnFee}起"
        else ("退改" + if(item.minChangeFee > item.minReturnFee){item.minReturnFee}else{item.minChangeFee} + "起")

        //行李额信息
        val luggage1 = item.freeCheckBaggageWeight.isNullOrEmpty()
        // An empty or null freeCheckBaggageWeight gives 无免费托运行李; a value such as 20 gives
        // 免费托运行李20.
        val luggage2 = if (luggage1) "无免费托运行李" else "免费托运行李${item.freeCheckBaggageWeight}"

        // Worked example: discount 8.5, change fee 50, refund fee 100 and baggage 20 give "8.5折 |
        // 退改50起 免费托运行李20". A discount of 10 or more reads 全价. A negative fee marks that action as
        // not allowed, and when both are allowed the lower fee is shown.
        helper.setText(R.id.txt_info, "$discount | $changeMsg $luggage2")

        //航司标签
        val adapter = PlaneTagAdapter()
        val rvLabels = helper.getView<RecyclerView>(R.id.rv_labels)
        setFlexLayout(rvLabels)
        // Adapter and layout manager are created anew on every bind, so a recycled row never keeps
        // tags from the item it showed before.
        rvLabels.adapter = adapter
        adapter.setList(item.propertyList)

    }

    /**
     * 设置机票类型，为 1 时不显示儿童价
     */
    fun setTicketType(ticketType: Int) {
        this.ticketType = ticketType
    }

    /**
     * 注册子控件点击事件
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Ids are added before super.onCreateViewHolder so they are already registered when the
        // base class creates the holder.
        addChildClickViewIds(R.id.ic_right)
        addChildClickViewIds(R.id.txt_info)
        return super.onCreateViewHolder(parent, viewType)
    }
}
