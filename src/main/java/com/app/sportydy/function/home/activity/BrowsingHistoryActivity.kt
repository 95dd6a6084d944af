/*
 * Shows the user's browsing history as a paged list in a RecyclerView inside a SmartRefreshLayout.
 * initData shows the loading state and requests page 1. onLoadMore moves to the next page and
 * onRefresh goes back to page 1, and both pass pageNum and pageSize to the presenter. The
 * presenter answers through showFootPrints, which replaces or appends rows depending on pageNum
 * and switches load-more on or off, or through showEmpty.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.adapter.BrowsingGoodAdapter
import com.app.sportydy.function.news.bean.FootPrintData
import com.app.sportydy.api.FootPrintRequest
import com.app.sportydy.presenter.FootPrintPresenter
import com.app.sportydy.view.FootPrintView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Shows browsing history in pages of pageSize, 15 rows each. The page number lives in pageNum,
 * which starts at 1. Paging callbacks come through the overrides of OnRefreshLoadMoreListener.
 */
class BrowsingHistoryActivity : SportBaseActivity<FootPrintRequest, FootPrintView, FootPrintPresenter>(), FootPrintView, OnRefreshLoadMoreListener {

    private var goodAdapter = BrowsingGoodAdapter()
    private var pageNum = 1
    private var pageSize = 15
    /**
     * The same callback answers both the first load and a load-more, so it stops both the refresh
     * and load-more spinners before merging the rows.
     */
    override fun showFootPrints(t: FootPrintData) {
        showSuccessState()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Page 1 is either the first load or a reset by onRefresh, so the old rows are dropped before the
        // new ones go in. Any later page is appended.
        if (pageNum == 1) {
            goodAdapter.data.clear()
            t.data?.let {
                goodAdapter.addData(it)
            }
        } else t.data?.let {
            goodAdapter.addData(it)
        }
        // only a full page means more pages may follow
        if (t.data.isNullOrEmpty() || t.data.size < pageSize)
            // With pageSize 15, a page of 15 rows leaves load-more on. A page of 9 rows, an empty
            // page or null data turns it off.
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        else
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum goes up before the request, so the matching showFootPrints call sees a page
        // above 1 and appends instead of clearing.
        pageNum++
        presenter?.loadFootPrints(pageNum, pageSize)
    }

    override fun initData() {
        showLoadingState()
        presenter?.loadFootPrints(pageNum, pageSize)
    }

    override fun getLoadTarget(): Any? = findViewById<SmartRefreshLayout>(R.id.base_refresh)

    override fun getLayoutId(): Int = 2131492904

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the next showFootPrints clear the old rows before adding the
        // new ones.
        pageNum = 1
        presenter?.loadFootPrints(pageNum, pageSize)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.base_recycler).adapter = goodAdapter
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnRefreshLoadMoreListener(this)
        // Load-more starts enabled so the first full page can lead to a second one. Refresh is
        // switched off on the next line.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(false)
        goodAdapter.setEmptyView(2131493275)

        // The clear request is sent only when the user confirms in the dialog. Cancelling just
        // dismisses it.
        findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("确定清空浏览历史么？")
                .setPositiveButton("确定") { _, _ ->
                    presenter?.clearFootPrints()
                }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * data.clear() changes the list without telling the adapter, so notifyDataSetChanged is needed
     * to redraw and bring up the empty view set in initView. pageNum and the spinners are left as
     * they are.
     */
    override fun showEmpty() {
        goodAdapter.data.clear()
        goodAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling is applied after super.onCreate.
        immersionBar?.statusBarColor(2131099742)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }
}
