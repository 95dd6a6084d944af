/*
 * Shows a paged list of flight orders filtered by the status label passed in its arguments, and
 * sends row taps and row action buttons to the detail, pay, cancel and delete flows. initData maps
 * the label to statusFilter, wires the adapter and refresh layout, and sends the first request.
 * loadOrders builds the query from statusFilter, pageNumber and pageSize and passes it to the
 * presenter, which answers through showFlightOrderList or onError. pageNumber is the shared page
 * cursor: refresh resets it to 1, load-more advances it, and a failed load-more steps it back.
 * Payment and flight-status events on EventBus trigger a refresh, and the refund callbacks post
 * such an event.
 */
package com.app.sportydy.function.order.fragment

import android.app.AlertDialog
import android.os.Bundle
import lib.log.core.Logger
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.order.activity.FlightOrderDetailsActivity
import com.app.sportydy.function.order.adapter.FlightOrderAdapter
import com.app.sportydy.function.order.adapter.OnOrderActionListener
import com.app.sportydy.function.order.bean.FlightOrderListData
import com.app.sportydy.function.order.bean.FlightStatusEvent
import com.app.sportydy.order.api.FlightOrderListApi
import com.app.sportydy.function.shopping.order.presenter.FlightOrderPresenter
import com.app.sportydy.order.view.FlightOrderListView
import com.app.sportydy.function.ticket.activity.PlaneTicketOrderPayActivity
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_base_refresh_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FlightOrderFragment :
    SportBaseFragment<FlightOrderListApi, FlightOrderListView, FlightOrderPresenter>(),
    FlightOrderListView, OnRefreshLoadMoreListener {

    companion object {
        /**
         * The tab label is stored as the status, and initData maps it to the numeric filter.
         */
        fun newInstance(orderStatus: String) = FlightOrderFragment().apply {
            val bundle = Bundle()
            bundle.putString("orderStatus", orderStatus)
            arguments = bundle
        }
    }

    /**
     * -1 means no filter, so loadOrders leaves orderStatus out of the query. It stays -1 when the
     * argument matches none of the labels.
     */
    private var statusFilter = -1
    /**
     * 1-based page cursor. Page 1 replaces the list and any higher page appends to it.
     */
    private var pageNumber = 1
    /**
     * Also serves as the full-page threshold: a reply shorter than this turns load-more off.
     */
    private var pageSize = 10
    private val adapter = FlightOrderAdapter()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request. onError steps it back if this load-more fails, so a retry
        // asks for the same page.
        pageNumber++
        loadOrders()
    }

    override fun getLoadTarget(): Any {
        return base_refresh
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_base_refresh_list
    }

    override fun initData() {
        val orderStatus = arguments?.getString("orderStatus")
        Logger.d("orderStatus  $orderStatus")
        when (orderStatus) {
            "全部" -> statusFilter = -1
            "待付款" -> statusFilter = 0
            "处理中" -> statusFilter = 20
            "已出票" -> statusFilter = 30
            "退/改签" -> statusFilter = 40
        }

        // The order is read from the adapter's current data at tap time, and its id is passed as a
        // string under orderId.
        adapter.setOnItemClickListener { adapter, view, position ->
            context?.let { context ->
                JumpUtils.startSelfActivity(context, FlightOrderDetailsActivity::class.java)
                    ?.putExtra("orderId", getAdapter().data[position].orderId.toString())
                    ?.start()
            }
        }
        base_recycler.adapter = adapter
        base_refresh.setOnRefreshLoadMoreListener(this)
        // Load-more starts off and is turned on only after showFlightOrderList receives a full
        // page.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(true)
        adapter.setEmptyView(R.layout.layout_data_empty)
        showLoading()
        pageNumber = 1
        loadOrders()
        // Each row button reports a tag label. The three handled labels lead to cancel, delete and
        // pay, and any other tag does nothing.
        adapter.operationListener = object : OnOrderActionListener {
            override fun onOperationClick(tag: String, position: Int) {
                val order = adapter.getItem(position)
                when (tag) {
                    "取消订单" -> {
                        // This branch only asks for confirmation and calls the presenter; it does
                        // not reload the list itself.
                        AlertDialog.Builder(activity!!)
                            .setTitle("确定取消该订单么?")
                            .setCancelable(true)
                            .setPositiveButton("确定") { di, i ->
                                mPresenter?.cancelFlightOrder(order.orderId.toString())
                            }
                            .setNegativeButton("取消") { di, i -> di.dismiss() }
                            .show()
                    }
                    "删除订单" -> {
                        AlertDialog.Builder(activity!!)
                            .setTitle("确定删除该订单么?")
                            .setCancelable(true)
                            .setPositiveButton("确定") { di, i ->
                                mPresenter?.deleteFlightOrder(order.orderId.toString())

                            }
                            .setNegativeButton("取消") { di, i -> di.dismiss() }
                            .show()

                    }
                    "去支付" -> {
                        // Passes this one order's id under the orderIds key to the pay screen.
                        context?.let { context ->
                            JumpUtils.startSelfActivity(context, PlaneTicketOrderPayActivity::class.java)
                                ?.putBundleValue("orderIds", order.orderId.toString())
                                ?.start()
                        }
                    }
                }
            }
        }

    }

    override fun showFlightOrderList(listData: FlightOrderListData) {
        showSuccess()
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        val orders = listData.data
        // Page 1 replaces the adapter contents and later pages append. A null data list leaves the
        // adapter unchanged.
        if (pageNumber == 1) {
            orders?.let { adapter.setNewInstance(it) }
        } else {
            orders?.let { adapter.addData(it) }
        }
        // With pageSize 10, a reply of 10 orders turns load-more on, while a reply of 7, 0 or null
        // turns it off. When the total is an exact multiple of 10, one more request is needed to
        // reach the end.
        if (orders == null||orders.size < pageSize||orders.isEmpty()) {
            base_refresh.setEnableLoadMore(false)
        } else {
            base_refresh.setEnableLoadMore(true)

        }
    }

    fun loadOrders() {
        val orderMap = hashMapOf<String, Any>()
        // The orderStatus key is sent only when a filter is set. limit and page are always sent.
        if (statusFilter != -1) {
            orderMap["orderStatus"] = statusFilter
        }
        orderMap["limit"] = pageSize
        orderMap["page"] = pageNumber
        mPresenter?.loadOrderList(orderMap)
    }

    fun getAdapter(): FlightOrderAdapter {
        return adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes showFlightOrderList replace the list instead of appending to
        // it.
        pageNumber = 1
        loadOrders()
    }


    override fun initView() {
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this)

    }


    override fun onError(message: String) {
        showSuccess()
        ToastUtils.showFormattedToast(message)
        // Only a failed load-more, meaning the layout is loading and the page is past 1, steps the
        // cursor back. A failed refresh leaves it at 1.
        if (base_refresh.isLoading && pageNumber > 1) {
            pageNumber--
        }
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
    }

    /**
     * Any payment status reloads from page 1. isViewPrepared keeps this from touching base_refresh
     * before the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMessage(status: PayStatusEvent) {
        if (isViewPrepared()) {
            onRefresh(base_refresh)
        }
    }

    override fun showFlightListRefundResult(returnData: ReturnData) {
        // onEventMessage below receives this event, so this fragment and any other registered one
        // with a prepared view reloads.
        EventBus.getDefault().post(FlightStatusEvent(1))
    }

    override fun showFlightListRefundStatus(returnData: ReturnData) {
        EventBus.getDefault().post(FlightStatusEvent(1))

    }
    /**
     * Refreshes whatever value the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMessage(status: FlightStatusEvent) {
        if (isViewPrepared()) {
            onRefresh(base_refresh)
        }
    }

}
