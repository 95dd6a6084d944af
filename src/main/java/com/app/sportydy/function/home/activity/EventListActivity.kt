/*
 * Shows a paged list of activity info with pull-to-refresh and load-more on one
 * SmartRefreshLayout. pageIndex is the shared state: onRefresh resets it to 1, onLoadMore advances
 * it, and onError steps it back so a failed page is asked for again. showActivityInfo replaces the
 * list for page 1 and appends otherwise. It turns load-more on only while pages come back full.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.adapter.EventListAdapter
import com.app.sportydy.function.home.bean.ActivityInfoData
import com.app.sportydy.api.ActivityInfoRequest
import com.app.sportydy.presenter.ActivityInfoPresenter
import com.app.sportydy.view.ActivityInfoView
import com.app.sportydy.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class EventListActivity : SportBaseActivity<ActivityInfoRequest, ActivityInfoView, ActivityInfoPresenter>(),
    ActivityInfoView, OnRefreshLoadMoreListener {

    private val adapter = EventListAdapter()
    private var pageIndex = 1
    /**
     * A reply with fewer than pageSize items is taken as the last page.
     */
    private var pageSize = 15

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        getPresenter()?.loadActivityInfo(pageIndex, pageSize)
    }

    /**
     * First load of page 1 with the loading state shown; both showActivityInfo and onError switch
     * it to the success state.
     */
    override fun initData() {
        showLoadingState()
        getPresenter()?.loadActivityInfo(pageIndex, pageSize)
    }

    override fun onError(errorMessage: String) {
        ToastUtils.showFormattedToast(errorMessage)
        showSuccessState()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Rolls back the page that failed: if page 3 fails, pageIndex returns to 2 and the next
        // load-more asks for page 3 again.
        if (pageIndex > 1) pageIndex--
    }

    override fun getLoadTarget(): Any? {
        return findViewById<SmartRefreshLayout>(R.id.base_refresh)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        getPresenter()?.loadActivityInfo(pageIndex, pageSize)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar?.apply {
            statusBarColor(R.color.whiteF7)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener{finish()}

        findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnRefreshLoadMoreListener(this)
        // Load-more starts off and is switched on by showActivityInfo only after a full page
        // arrives.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(true)
        adapter.setEmptyView(R.layout.empty_layout)

    }

    override fun showActivityInfo(t: ActivityInfoData) {
        showSuccessState()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // A first page replaces the old rows, so a refresh never duplicates them.
        if (pageIndex == 1) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            adapter.addData(t.data)
        } else {
            adapter.addData(t.data)
        }
        // 返回条数不足一页时不再加载更多
        if (t.data?.size!! < pageSize) {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        } else {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_event_list
    }

}
