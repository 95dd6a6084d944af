/*
 * Shows one paged list of shop orders and lets the user act on each order. initView reads the two
 * list filters from the arguments and registers on the default EventBus. initData wires the
 * adapter, the refresh layout and the action dialogs, then asks the presenter for page 1. The
 * presenter answers through the ShopOrderListView callbacks, which fill or extend the adapter and
 * close the refresh or load-more spinner. page is the shared cursor: a refresh sets it to 1, a
 * load-more raises it, and a failed load-more steps it back. Each finished order action posts
 * OrderStatusEvent, which reloads every registered list, this one included.
 */
package com.app.sportydy.function.order.fragment

import android.app.AlertDialog
import android.os.Bundle
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.order.adapter.OnOrderActionListener
import com.app.sportydy.function.order.adapter.OrderListAdapter
import com.app.sportydy.function.order.bean.OrderStatusEvent
import com.app.sportydy.function.shopping.activity.ShopPayActivity
import com.app.sportydy.function.shopping.bean.OrderBrandData
import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.ShopOrderListData
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.order.presenter.OrderListPresenter
import com.app.sportydy.order.api.ShopOrderListApi
import com.app.sportydy.order.view.ShopOrderListView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_base_refresh_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One shop order list: the orders of one status (showType) and one platform type (category,
 * -1 for matches), with pull-to-refresh and load-more paging. Any OrderStatusEvent or
 * PayStatusEvent reloads it from page 1.
 */
class ShopOrderFragment :
    SportBaseFragment<ShopOrderListApi, ShopOrderListView, OrderListPresenter>(),
    ShopOrderListView, OnRefreshLoadMoreListener {

    companion object {
        /**
         * Puts both filters in the arguments bundle, where initView reads them; a missing key
         * falls back to 0.
         */
        fun newInstance(showType: Int, platType: Int): ShopOrderFragment {
            val args = Bundle()
            val fragment = ShopOrderFragment()
            args.putInt("showType", showType)
            args.putInt("platType", platType)
            fragment.arguments = args
            return fragment
        }
    }

    private var showType = 0
    private var platType = 0
    private var page = 1
    /**
     * The page size, and also the threshold that showShopOrderList uses to decide whether
     * load-more stays on.
     */
    private val size = 10
    private val adapter = OrderListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_refresh_list
    }

    override fun getLoadTarget(): Any {
        return base_refresh
    }

    override fun initView() {
        showType = arguments?.getInt("showType") ?: 0
        platType = arguments?.getInt("platType") ?: 0
        // The check stops a repeated initView from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        base_recycler.adapter = adapter
        base_refresh.setOnRefreshLoadMoreListener(this)
        // Load-more stays off until a full first page arrives.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(true)
        adapter.setEmptyView(R.layout.layout_data_empty)
        adapter.operationListener = object : OnOrderActionListener {
            override fun onOperationClick(name: String, position: Int) {
                // The order id is found from the clicked row before the label is matched, so every
                // action uses the same header lookup.
                val orderParam = OrderParam(orderIdAt(position))
                when (name) {
                    "取消订单" -> {
                        // Cancel, delete and confirm each ask first; only the positive button
                        // reaches the presenter, whose reply comes back through the show callbacks
                        // below.
                        AlertDialog.Builder(activity!!).setTitle("确定取消该订单么?").setCancelable(true)
                            .setPositiveButton("确定") { _, _ -> getPresenter()?.cancelOrder(orderParam) }
                            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    "删除订单" -> {
                        AlertDialog.Builder(activity!!).setTitle("确定删除该订单么?").setCancelable(true)
                            .setPositiveButton("确定") { _, _ -> getPresenter()?.deleteOrder(orderParam, position) }
                            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    "确认完成" -> {
                        AlertDialog.Builder(activity!!).setTitle("是否确认收货?").setCancelable(true)
                            .setPositiveButton("确认") { _, _ -> getPresenter()?.confirmReceipt(orderParam) }
                            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    "去支付" -> {
                        // Payment opens ShopPayActivity with a one-element list of order ids; with
                        // no attached context nothing happens.
                        context?.let { context ->
                            JumpUtils.startSelfActivity(context, ShopPayActivity::class.java)
                                .putExtra("orderIds", arrayListOf(orderParam.orderId))
                                .start()
                        }
                    }
                }
            }
        }
        // Setting page to 1 here makes showShopOrderList replace the list instead of appending to
        // it.
        showLoading()
        page = 1
        loadOrders()
    }

    /**
     * The operation row carries no id: the order is the nearest header row above it.
     */
    private fun orderIdAt(position: Int): String {
        // Walks up from the clicked row. Example: with a header at 4 and rows 5 to 7, a click on 7
        // checks 7, 6 and 5, then returns the id at 4; with no header at or above the row, the
        // result is an empty string.
        for (index in position downTo 0) {
            val node = adapter.data[index]
            if (node is OrderBrandData) {
                return node.id.toString()
            }
        }
        return ""
    }

    private fun loadOrders() {
        getPresenter()?.loadOrderList(showType, platType, page, size)
    }

    override fun showShopOrderList(data: ShopOrderListData) {
        showSuccess()
        // Both spinners are closed, whichever one started the load.
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        val orders: List<BaseNode> = data.data ?: emptyList()
        // Page 1 replaces the list and later pages append.
        if (page == 1) {
            // setNewInstance takes a mutable list, so the orders are copied into one.
            adapter.setNewInstance(orders.toMutableList())
        } else {
            adapter.addData(orders)
        }
        // A page shorter than size is the last one.
        base_refresh.setEnableLoadMore(orders.size >= size)
    }

    /**
     * The order was deleted: its rows leave the list and the other lists reload.
     */
    override fun showOrderListAction(data: SimpleResponce, index: Int) {
        // Same upward walk as orderIdAt: only the first header at or above index is passed to
        // removeAt.
        for (position in index downTo 0) {
            if (adapter.data[position] is OrderBrandData) {
                adapter.removeAt(position)
                break
            }
        }
        // This fragment is registered too, so it also reloads from page 1.
        EventBus.getDefault().post(OrderStatusEvent())
    }

    override fun showOrderListCancel(data: SimpleResponce) {
        EventBus.getDefault().post(OrderStatusEvent())
    }

    override fun showOrderListRefund(data: SimpleResponce) {
        EventBus.getDefault().post(OrderStatusEvent())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadOrders()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadOrders()
    }

    override fun onError(message: String?) {
        showSuccess()
        ToastUtils.showFormattedToast(message)
        // Undoes the increment of a failed load-more so the next one asks for the same page: a
        // failure on page 3 leaves page at 2, and the retry requests 3 again. A failed refresh
        // keeps page at 1.
        if (base_refresh.isLoading && page > 1) {
            page--
        }
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: OrderStatusEvent) {
        // Skipped until isViewPrepared reports the view ready, since onRefresh touches
        // base_refresh.
        if (isViewPrepared()) {
            onRefresh(base_refresh)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PayStatusEvent) {
        if (isViewPrepared()) {
            onRefresh(base_refresh)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }
}
