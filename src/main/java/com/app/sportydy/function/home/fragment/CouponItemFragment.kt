/*
 * Shows one coupon list, valid or invalid depending on a type argument, and pages through it via
 * the presenter. initView picks the adapter and registers with EventBus, and initData fetches the
 * first page. loadCoupons sends listType, page and pageSize to the server. showCoupons replaces or
 * appends rows based on page and decides whether more can be loaded, while onError rolls the page
 * counter back. A payment event with code 0 restarts the list from the first page.
 */
package com.app.sportydy.function.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.home.adapter.CouponInvalidAdapter
import com.app.sportydy.function.home.adapter.CouponValidAdapter
import com.app.sportydy.function.home.bean.CouponListData
import com.app.sportydy.api.CouponListRequest
import com.app.sportydy.presenter.CouponListPresenter
import com.app.sportydy.view.CouponListView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Paged coupon list for a single listType. page resets to 1 on refresh and after a payment event
 * with code 0, and grows by one per onLoadMore call.
 */
class CouponItemFragment : SportBaseFragment<CouponListRequest, CouponListView, CouponListPresenter>(),
    CouponListView, OnRefreshLoadMoreListener {

    companion object {
        /**
         * initView reads these arguments with arguments!!, so instances should be built through
         * this factory.
         */
        fun newInstance(type: Int): CouponItemFragment {
            val fragment = CouponItemFragment()
            val args = Bundle()
            args.putInt("mType", type)
            fragment.arguments = args
            return fragment
        }
    }

    private var invalidAdapter = CouponInvalidAdapter()

    private var validAdapter = CouponValidAdapter()

    /**
     * 1 selects the valid-coupon adapter and any other value selects the invalid one. The same
     * value is sent to the server as canUse.
     */
    private var listType = 1
    private var page = 1
    /**
     * Also the end-of-list threshold: a response shorter than this turns load-more off.
     */
    private var pageSize = 15
    override fun getLayoutId(): Int {
        return R.layout.fragment_base_recycler
    }

    override fun initView() {
        listType = arguments!!.getInt("mType")
        requireView().findViewById<RecyclerView>(R.id.base_recycler).apply {
            adapter = if (listType == 1) {
                validAdapter
            } else {
                invalidAdapter
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).apply {
            setOnRefreshLoadMoreListener(this@CouponItemFragment)
            // Both gestures start disabled. showCoupons turns load-more on once a full page
            // arrives, and refresh is never enabled here.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
        validAdapter.setEmptyView(R.layout.placeholder_commodity)
        invalidAdapter.setEmptyView(R.layout.placeholder_commodity)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun loadCoupons() {
        val params = HashMap<String, Any>()
        params["canUse"] = listType
        params["page"] = page
        params["limit"] = pageSize
        getPresenter()?.loadCouponList(params)
    }

    override fun showCoupons(t: CouponListData) {
        showSuccess()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Page 1 means a fresh load, so existing rows are cleared before adding. Later pages
        // append to the rows already shown.
        if (page == 1) {
            //刷新
            if (listType == 1) {
                validAdapter.data.clear()
                validAdapter.addData(t.data)
            } else {
                invalidAdapter.data.clear()
                invalidAdapter.addData(t.data)
            }
        } else {
            //加载
            if (listType == 1) {
                validAdapter.addData(t.data)
            } else {
                invalidAdapter.addData(t.data)
            }
        }

        // With pageSize 15, a page of 15 items keeps load-more on. A page of 7 items means the end
        // was reached, so load-more is turned off.
        if (t.data?.size!! < pageSize) {
            //如果不满一页,说明已经全部加载完毕
            requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        } else {
            //否则本次加载成功
            requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        }
    }

    override fun initData() {
        loadCoupons()
    }

    override fun onError(s: String?) {
        ToastUtils.showFormattedToast(s)
        showSuccess()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore(false)
        // Undoes the increment from onLoadMore so the next attempt asks for the same page. For
        // example, a failed page 3 sets the counter back to 2, and the next load-more requests 3
        // again. The counter never goes below 1.
        if (page > 1) page--
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadCoupons()
    }

    override fun getLoadTarget(): Any {
        return requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadCoupons()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: PayStatusEvent) {
        // Only code 0 triggers the reload; every other payment status is ignored.
        if (status.code == 0) {
            page = 1
            loadCoupons()
        }
    }


}
