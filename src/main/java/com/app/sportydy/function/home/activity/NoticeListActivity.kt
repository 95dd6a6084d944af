/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. initData shows the
 * loading state and requests page 1 of 15. onRefresh resets the page number and onLoadMore
 * increments it, so showMessages uses pageNum to decide whether to replace or append. Load-more
 * stays enabled only while full pages keep arriving. Tapping an item marks it read in the list and
 * passes its JSON body and userMessageId to PushJumpUtil for navigation.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.api.MessageListRequest
import com.app.sportydy.presenter.MessageListPresenter
import com.app.sportydy.view.MessageListView
import com.app.sportydy.function.home.adapter.HomeNoticeAdapter
import com.app.sportydy.function.home.bean.MessageListData
import com.app.sportydy.push.PushJumpUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_notice_list.*

class NoticeListActivity :
    SportBaseActivity<MessageListRequest, MessageListView, MessageListPresenter>(),
    MessageListView, com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    // The refresh layout is the area the base class's showLoadingState and showSuccessState act
    // on.
    override fun getLoadTarget(): Any? {
        return base_refresh
    }

    // Shared by onRefresh, onLoadMore and showMessages; its value when a response arrives decides
    // replace versus append.
    private var pageNum = 1
    private var pageSize = 15

    private val adapter = HomeNoticeAdapter()

    override fun initView() {
        iv_back.setOnClickListener { finish() }

        base_recycler.adapter = adapter
        base_refresh.setOnRefreshLoadMoreListener(this)
        // Disabled until the first response shows a full page.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(true)
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            val extras = HashMap<String, Any>()
            extras["userMessageId"] = item.userMessageId
            val jsonString = JSON.toJSONString(item.jsonbody)
            // Marks the item read only in the local list so the row redraws at once; nothing here
            // reports it to the server.
            item.readStatus = 1
            adapter.notifyItemChanged(position)
            PushJumpUtil.getInstance().jump(this, jsonString, extras)
        }
    }

    override fun initData() {
        showLoadingState()
        presenter?.loadMessages(pageNum, pageSize)
    }


    override fun showMessages(t: MessageListData) {
        showSuccessState()
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        if (pageNum == 1) {
            // Page 1 clears old rows so a refresh does not duplicate them.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            adapter.addData(t.data)
        } else {
            adapter.addData(t.data)
        }

        // A short page means no more data: 15 items keep load-more on, and 7 items turn it off.
        if (t.data?.size!! < pageSize) {
            base_refresh.setEnableLoadMore(false)
        } else {
            base_refresh.setEnableLoadMore(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling
        immersionBar?.statusBarColor(R.color.theme_color)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    // Loads the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the response sees pageNum above 1 and appends.
        pageNum++
        presenter?.loadMessages(pageNum, pageSize)
    }

    // Reloads from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes showMessages replace the list rather than append.
        pageNum = 1
        presenter?.loadMessages(pageNum, pageSize)
    }
}
