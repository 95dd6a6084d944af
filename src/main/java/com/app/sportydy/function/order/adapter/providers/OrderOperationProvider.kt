/*
 * Node provider for view type 3 that draws an order's footer: goods total, paid total and a row of
 * action buttons built from the HandleOptionBean flags. Each set flag adds one inflated button
 * through addOperationView. Tapping a button hands its label and the row's adapter position to
 * listener, so the label strings here are what the listener has to match.
 */
package com.app.sportydy.function.order.adapter.providers

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.function.order.adapter.OnOrderActionListener
import com.app.sportydy.function.shopping.bean.HandleOptionBean
import com.app.sportydy.utils.CommonUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 订单操作（取消、删除、结算等）
 */
class OrderOperationProvider : BaseNodeProvider() {

    /**
     * Assigned by the owner; while null, taps on action buttons do nothing.
     */
    var listener : OnOrderActionListener? = null

    /**
     * The label picks the style: pay and confirm-completion get the highlighted C5385F6 look,
     * while delete, cancel and refund get the plain C505050 look. A label outside these five is
     * still added, keeping the text and style the item_operation layout gives it.
     */
    fun addOperationView(name:String,parent: LinearLayout, position: Int){
        val tempView = View.inflate(context, R.layout.item_operation, null)
        val operationName = tempView.findViewById<TextView>(R.id.tv_operation)
        // The raw label, not a code, goes to the listener, so renaming a label here changes what
        // the listener receives.
        operationName.setOnClickListener {
            listener?.onOperationClick(name, position)
        }
        when (name) {
            "去支付" -> {
                operationName.text = name
                operationName.setTextColor(context.resources.getColor(R.color.C5385F6))
                operationName.setBackgroundResource(R.drawable.item_btn_select)
            }
            "删除订单" -> {
                operationName.text = name
                operationName.setTextColor(context.resources.getColor(R.color.C505050))
                operationName.setBackgroundResource(R.drawable.item_btn_unselect)
            }
            "取消订单" -> {
                operationName.text = name
                operationName.setTextColor(context.resources.getColor(R.color.C505050))
                operationName.setBackgroundResource(R.drawable.item_btn_unselect)
            }
            "申请退款" -> {
                operationName.text = name
                operationName.setTextColor(context.resources.getColor(R.color.C505050))
                operationName.setBackgroundResource(R.drawable.item_btn_unselect)
            }
            "确认完成" -> {
                operationName.text = name
                operationName.setTextColor(context.resources.getColor(R.color.C5385F6))
                operationName.setBackgroundResource(R.drawable.item_btn_select)
            }
        }
        parent.addView(tempView)
    }

    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.item_bottom

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val childNode = data as HandleOptionBean
        // bottom view
        helper.getView<TextView>(R.id.tv_goods_price).text =
            "${CommonUtils.trimDecimalZeros("${childNode.goodsPrice}")}"
        helper.getView<TextView>(R.id.tv_pay_price).text = "${CommonUtils.trimDecimalZeros("${childNode.actualPrice}")}"
        val rvRight = helper.getView<LinearLayout>(R.id.ll_operation)
        // Cleared first because holders are recycled; without this, a reused footer would stack
        // the previous order's buttons.
        rvRight.removeAllViews()
        // The container is hidden when no flag is set, so the footer shows no empty button row.
        if (childNode.isCancel || childNode.isDelete || childNode.isPay || childNode.isConfirm)
            rvRight.visibility = View.VISIBLE
        else
            rvRight.visibility = View.GONE

        // These checks set the order in which buttons are appended: cancel, delete, confirm, pay.
        if (childNode.isCancel){
            // adapterPosition is read at bind time and captured by the button's click handler.
            addOperationView("取消订单",rvRight,helper.adapterPosition)
        }
        if (childNode.isDelete){
            addOperationView("删除订单",rvRight,helper.adapterPosition)
        }
        if (childNode.isConfirm){
            addOperationView("确认完成",rvRight,helper.adapterPosition)
        }
        if (childNode.isPay){
            addOperationView("去支付",rvRight,helper.adapterPosition)
        }
    }
}
