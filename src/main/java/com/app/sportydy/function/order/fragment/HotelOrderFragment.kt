/*
 * Shows a paged list of hotel orders, filtered by a status string passed in the fragment
 * arguments. A presenter fetches each page and hands it back to showHotelOrder, which fills a
 * recycler adapter. A single mutable request object holds the status, sort, page number and page
 * size. Refresh resets the request to page 1, load-more increments it, and a failed load-more
 * steps it back. Row buttons open payment or hotel screens, or ask the presenter to cancel or
 * delete; cancel results and payment events arriving over EventBus trigger a reload from page 1.
 */
package com.app.sportydy.function.order.fragment

import android.app.AlertDialog
import android.os.Bundle
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.hotel.activity.HotelInfoActivity
import com.app.sportydy.function.hotel.activity.HotelPayActivity
import com.app.sportydy.function.hotel.bean.PayRoomData
import com.app.sportydy.function.order.activity.HotelOrderDetailsActivity
import com.app.sportydy.function.order.adapter.HotelOrderAdapter
import com.app.sportydy.function.order.adapter.OnOrderActionListener
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse
import com.app.sportydy.function.order.bean.HotelOrderReponse
import com.app.sportydy.function.order.bean.HotelOrderRequest
import com.app.sportydy.function.order.bean.HotelStatusEvent
import com.app.sportydy.order.api.HotelOrderListApi
import com.app.sportydy.function.shopping.order.presenter.HotelOrderPresenter
import com.app.sportydy.order.view.HotelOrderView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.startSelfActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.ve_base_refresh.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotelOrderFragment :
    SportBaseFragment<HotelOrderListApi, HotelOrderView, HotelOrderPresenter>(),
    HotelOrderView, OnRefreshLoadMoreListener {
    /**
     * Every load shares this request, and its pageNo decides in showHotelOrder whether the
     * response replaces or extends the list, so it must be set before each loadOrders call.
     */
    private var request = HotelOrderRequest()
    val adapter: HotelOrderAdapter = HotelOrderAdapter()

    override fun showHotelOrder(t: HotelOrderReponse) {
        // Both spinners are stopped because either a refresh or a load-more gesture may have
        // started this request.
        showSuccess()
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        base_refresh.setEnableLoadMore(false)
        // Page 1 clears the adapter before adding rows, so a refresh never keeps stale rows; later
        // pages only append.
        if (request.pageNo == 1) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            if (t.result != null && t.result.items != null) {
                adapter.addData(t.result.items)
            }
        } else {
            if (t.result != null && t.result.items != null) {
                adapter.addData(t.result.items)
            }
        }
        // A short page is taken as the last one. With pageSize 30, a reply of 12 items turns
        // load-more off, while exactly 30 items leave it on for the next page; a null or empty
        // list also turns it off.
        if (t.result?.items.isNullOrEmpty() || t.result.items.size < request.pageSize) {
            base_refresh.setEnableLoadMore(false)
        } else {
            base_refresh.setEnableLoadMore(true)
        }

    }

    /**
     * Cancel outcomes are not applied to the rows here; they are posted as a HotelStatusEvent,
     * which each registered instance of this fragment answers with a reload from page 1.
     */
    override fun showHotelOrderCancelResult(t: HotelOrderCancelResponse) {
        EventBus.getDefault().post(HotelStatusEvent(2))
    }

    override fun showHotelOrderCancelStatus(t: HotelOrderCancelResponse) {
        EventBus.getDefault().post(HotelStatusEvent(1))
    }


    /**
     * pageSize 30 is also the threshold that showHotelOrder uses to detect the last page; if the
     * status argument is absent, status becomes null.
     */
    override fun initData() {
        request.status = arguments?.getString("orderStatus")
        request.sort = "1"
        request.pageNo = 1
        request.pageSize = 30
        showLoading()
        loadOrders()
    }

    override fun initView() {
        // The fragment stays registered until onDestroy, so events can arrive while no view
        // exists; the handlers below check isViewInitialized first.
        EventBus.getDefault().register(this)
        base_refresh?.setEnableLoadMore(false)
        base_refresh?.setOnRefreshLoadMoreListener(this)
        adapter?.setOnItemClickListener { _, _, position ->
            val bean: HotelOrderReponse.ResultBean.ItemsBean? =
                this@HotelOrderFragment.adapter.data?.get(position)

            // Opens the details screen, keyed by the clicked row's order number.
            context?.startSelfActivity(HotelOrderDetailsActivity::class.java)
                ?.putExtra(
                    "order_id",
                    bean?.orderNo
                )?.start()

        }
        base_recycler.adapter = adapter
        adapter?.setEmptyView(R.layout.ve_empty_view)

        // Buttons are matched by their literal label strings, so a tag that matches none of the
        // four cases does nothing.
        adapter.operationListener = object : OnOrderActionListener {
            override fun onOperationClick(tag: String, pos: Int) {
                val data = adapter.getItem(pos)
                when (tag) {
                    "去支付" -> {
                        // Copies the order's hotel, room, date and price fields into a
                        // PayRoomData, which is handed to the payment screen as a bundle value.
                        val bean = PayRoomData()
                        bean.checkInDate = data.checkInDate
                        bean.checkOutDate = data.checkOutDate
                        bean.numOfRooms = data.numOfRooms
                        bean.roomName = data.roomName
                        bean.roomBreakfastType = data.roomBreakfastType
                        bean.hotelName = data.hotelName
                        bean.hotelImageUrl = data.hotelImageUrl
                        bean.orderNo = data.orderNo
                        bean.orderPrice = data.orderPrice
                        context?.startSelfActivity(HotelPayActivity::class.java)
                            ?.putBundleValue("data", bean)
                            ?.start()
                    }
                    "再次预定" -> {
                        // Opens the hotel info page for this order's hotel id, with an empty city
                        // code.
                        context!!.startSelfActivity(HotelInfoActivity::class.java)!!
                            .putExtra("hotel_id", data?.hotelId!!.toString())
                            .putExtra("city_code", "")
                            .start()
                    }
                    "取消订单" -> {
                        // Cancel and delete both confirm in a dialog first; only the positive
                        // button calls the presenter.
                        AlertDialog.Builder(activity!!).setTitle("确定取消该订单么?").setCancelable(true)
                            .setPositiveButton(
                                "确定"
                            ) { _, _ -> getPresenter()?.cancelHotelOrder(data.orderNo) }.setNegativeButton(
                                "取消"
                            ) { dialog, _ -> dialog.dismiss() }.show()
                    }
                    "删除订单" -> {
                        AlertDialog.Builder(activity!!).setTitle("确定删除该订单么?").setCancelable(true)
                            .setPositiveButton(
                                "确定"
                            ) { _, _ -> getPresenter()?.deleteHotelOrder(data.orderNo) }.setNegativeButton(
                                "取消"
                            ) { dialog, _ -> dialog.dismiss() }.show()
                    }
                }
            }

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.ve_base_refresh
    }

    /**
     * Resetting to page 1 makes showHotelOrder clear the list when the reply arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        request.apply {
            pageNo = 1
        }
        loadOrders()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        request.apply {
            // The page number advances before it is requested; onError undoes this if the request
            // fails.
            pageNo += 1
        }
        loadOrders()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLoadTarget(): Any {
        return base_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun onError(message: String?) {
        showSuccess()
        ToastUtils.showFormattedToast(message)
        // Only a failed load-more rolls the page back. If page 3 fails while loading, pageNo
        // returns to 2, so the next load-more asks for page 3 again; a failed refresh at page 1 is
        // left alone.
        if (base_refresh.isLoading && request.pageNo > 1) {
            request.pageNo--
        }
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: PayStatusEvent) {
        // A payment result reloads this list from page 1, but only once the view exists, because
        // onRefresh is given base_refresh.
        if (isViewInitialized()) {
            onRefresh(base_refresh)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: HotelStatusEvent) {
        if (isViewInitialized()) {
            onRefresh(base_refresh)
        }
    }
    private fun loadOrders(){
        // Every fetch goes through here and sends whatever the request currently holds.
        getPresenter()?.loadHotelOrders(request)
    }

    companion object {
        /**
         * Stores the status under the key that initData reads back.
         */
        fun newInstance(orderStatus:String): HotelOrderFragment {
            val args = Bundle()
            val fragment= HotelOrderFragment()
            args.putString("orderStatus",orderStatus)
            fragment.arguments = args
            return fragment
        }
    }
}
