/*
 * Lists wallet records page by page in a pull-to-refresh list. loadBills sends the user id, type,
 * page number and page size to the presenter. showBillDetails replaces the rows on page 1 and
 * appends them on later pages, and onError steps back a page that failed. pageNum is the state
 * shared by refresh, load-more and both callbacks, so each request uses its value at the moment it
 * is sent.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.api.BillDetailsRequest
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.adapter.BillDetailsAdapter
import com.app.sportydy.function.home.bean.BillDetailsData
import com.app.sportydy.presenter.BillDetailsPresenter
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.view.BillDetailsView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The bill of the wallet: type 1 (the "type" extra) lists the balance records, type 2 the credit
 * records, in pages of pageSize.
 */
class BillDetailsActivity : SportBaseActivity<BillDetailsRequest, BillDetailsView, BillDetailsPresenter>(),
    BillDetailsView, OnRefreshLoadMoreListener {

    private var billAdapter = BillDetailsAdapter()
    private var type = 1
    private var pageNum = 1
    /**
     * A full page is pageSize items; a shorter page is taken as the last one when load-more is
     * switched on or off.
     */
    private var pageSize = 15

    override fun getLayoutId(): Int = R.layout.activity_bill_details

    override fun getLoadTarget(): Any? = findViewById<SmartRefreshLayout>(R.id.base_refresh)

    override fun initView() {
        // Any value other than 2 gets the balance title, but it is still sent to the server
        // unchanged.
        type = intent.getIntExtra("type", 1)
        findViewById<TextView>(R.id.tv_title).text = if (type == 2) "抵用金明细" else "余额明细"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.base_recycler).adapter = billAdapter
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnRefreshLoadMoreListener(this)
        billAdapter.setEmptyView(R.layout.layout_callback_empty)
    }

    override fun initData() {
        showLoadingState()
        loadBills()
    }

    private fun loadBills() {
        val params = HashMap<String, Any>()
        // The id is read again for each request, with 0 as the fallback value.
        params["userId"] = SpCache.getInstance().getValue("USER_ID", 0)!!
        params["type"] = type
        params["page"] = pageNum
        params["size"] = pageSize
        presenter?.loadBillDetails(params, false)
    }

    override fun showBillDetails(data: BillDetailsData) {
        showSuccessState()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        val items = data.result?.items
        // Page 1 is the first load or a pull-to-refresh, so the old rows are cleared first and a
        // refresh does not show them twice.
        if (pageNum == 1) {
            billAdapter.data.clear()
            billAdapter.notifyDataSetChanged()
        }
        items?.let { billAdapter.addData(it) }
        // Load-more stays on only after a full page: with pageSize 15, a page of 15 items allows
        // another page, while 14 or none ends the list.
        findViewById<SmartRefreshLayout>(R.id.base_refresh)
            .setEnableLoadMore(!items.isNullOrEmpty() && items.size >= pageSize)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadBills()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number moves forward before the request. If the request fails, onError steps it
        // back, so the next load-more asks for the same page again.
        pageNum++
        loadBills()
    }

    override fun onError(msg: String?) {
        showSuccessState()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Only later pages are stepped back, so a failed refresh leaves pageNum at 1.
        if (pageNum > 1) pageNum--
        ToastUtils.showToast(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(R.color.theme_color)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }
}
