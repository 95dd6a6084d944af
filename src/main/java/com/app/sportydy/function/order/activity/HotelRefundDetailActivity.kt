/*
 * Lets the user cancel a hotel order. The reasons come from a string array and are shown as chips
 * that wrap, and a tap selects exactly one reason. initData reads the order extras, and initView
 * builds the chip list. Tapping cancel_order runs submitCancel, which needs a chosen reason and
 * sends a map to the presenter. When the cancel succeeds, showHotelCancel posts HotelStatusEvent
 * and closes the screen.
 */
package com.app.sportydy.function.order.activity

import android.os.Bundle
import android.view.View

import com.app.sportydy.R
import com.app.sportydy.order.api.HotelOrderCancelApi
import com.app.sportydy.order.view.HotelCancelView
import com.app.sportydy.function.shopping.order.presenter.HotelRefundModel
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.order.adapter.RefundReasonAdapter
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelStatusEvent
import com.app.sportydy.function.order.bean.ReasonData
import com.app.sportydy.utils.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.android.synthetic.main.activity_refund_detail.*

import org.greenrobot.eventbus.EventBus

//酒店取消页面
class HotelRefundDetailActivity : SportBaseActivity<HotelOrderCancelApi, HotelCancelView, HotelRefundModel>(),
        HotelCancelView, View.OnClickListener {

    /**
     * These four are filled from intent extras in initData and stay null when an extra is missing;
     * submitCancel skips the map keys for null values.
     */
    private var hotelName: String? = null
    private var orderId: String? = null
    private var orderPrice: String? = null
    private var confirmId: String? = null
    /**
     * Only the chip click handler sets this, so it stays null until the user taps a reason, and
     * submitCancel refuses to send while it is null or empty.
     */
    var reason: String? = null
    /**
     * Entries are added in string-array order, and the click handler indexes this list by adapter
     * position, so the two orders must stay aligned.
     */
    val reasonDatas = ArrayList<ReasonData>()

    /**
     * The presenter calls this after a successful cancel. Posting the event lets any subscriber
     * refresh order status before this screen finishes.
     */
    override fun showHotelCancel(t: HotelOrderCancelResponse) {
        EventBus.getDefault().post(HotelStatusEvent())
        finish()
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund_detail
    }

    override fun initData() {
        hotelName = intent.getStringExtra("hotel_name")
        confirmId = intent.getStringExtra("confirmId")
        orderId = intent.getStringExtra("order_id")
        orderPrice = intent.getStringExtra("order_price")
        refund_title?.text = hotelName
        tv_online_price?.text = orderPrice
    }

    override fun initView() {
        refund_back?.setOnClickListener(this)
        cancel_order?.setOnClickListener(this)
        // Fills reasonDatas before setNewInstance below, so the adapter starts with every reason.
        initReasonData()
        val flexboxLayoutManager = FlexboxLayoutManager(this)

        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(0)
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(1)
        flexboxLayoutManager.setJustifyContent(0)
        label_list.layoutManager = flexboxLayoutManager
        val refundReasonAdapter = RefundReasonAdapter()
        label_list.adapter = refundReasonAdapter
        refundReasonAdapter.setNewInstance(reasonDatas)
        // Single selection: all flags are cleared before the tapped one is set. Tapping position 2
        // after position 0 leaves only entry 2 chosen, and notifyDataSetChanged redraws both
        // chips.
        refundReasonAdapter.setOnItemClickListener { adapter, view, position ->
            for (reasonData in reasonDatas) {
                reasonData.isChoose = false
            }
            reasonDatas[position].isChoose = true
            reason = reasonDatas[position].reason
            // The explanation box is shown only for the reason "其他". Hiding it does not clear its
            // text, and submitCancel still sends that text.
            et_explain_content.visibility =
                    if (reason != "其他") View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    private fun initReasonData() {
        val arrayReason = resources.getStringArray(R.array.reason_arry)
        for (reason in arrayReason) {
            val data = ReasonData(reason)
            reasonDatas.add(data)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.refund_back -> {
                finish()
            }
            R.id.cancel_order -> {
                this.submitCancel()
            }
            else -> {
            }
        }
    }


    /**
     * Builds the request map. confirmId and orderNo are added only when non-null, and directions
     * is always added, trimmed, whether or not the box is visible.
     */
    private fun submitCancel() {
        if (reason.isNullOrEmpty()) {
            ToastUtils.showFormattedToast("请选择取消原因！")
            return
        }
        //具体说明
        var directions = et_explain_content.text.toString().trim()
        val cancelHashMap = HashMap<String, String>()
        confirmId?.let {
            cancelHashMap["confirmId"] = it
        }
        orderId?.let {
            cancelHashMap["orderNo"] = it
        }
        reason?.let {
            cancelHashMap["reason"] = it
        }
        cancelHashMap["directions"] = directions
        // If there is no presenter, the safe call sends nothing and shows no message.
        getPresenter()?.cancelOrder(cancelHashMap)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        //沉浸式状态栏
        getImmersionBar()?.statusBarColor(R.color.C_FFFFFF)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

}
