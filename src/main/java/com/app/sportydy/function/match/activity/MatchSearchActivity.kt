/*
 * Searches matches by keyword and keeps a keyword history between visits. initData loads the
 * history, saved as a JSON string array, and shows it newest first. Typing a query or tapping a
 * history tag sets keyword, resets page to 1 and calls searchMatches. Results come back through
 * onSearchResult, which swaps the history panel for the result list on the first non-empty page
 * and appends later pages. onDestroy writes historyList back under the same key, including words
 * added or a clear made during this session.
 */
package com.app.sportydy.function.match.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.match.model.MatchSearchResultModel
import com.app.sportydy.match.presenter.MatchSearchResultPresenter
import com.app.sportydy.match.view.MatchSearchDisplayView
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.match.adapter.MatchSearchAdapter
import com.app.sportydy.function.match.bean.MatchSearchData
import com.app.sportydy.function.travel.adapter.TravelSearchTagAdapter
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MatchSearchActivity: SportBaseActivity<MatchSearchResultModel, MatchSearchDisplayView, MatchSearchResultPresenter>(), MatchSearchDisplayView, OnLoadMoreListener {
    /**
     * Displays a reversed copy of historyList, so later changes to historyList in this session do
     * not appear here until the next launch.
     */
    var historyAdapter = TravelSearchTagAdapter()
    private var resultAdapter = MatchSearchAdapter()
    private var page = 1
    private var pageSize = 10
    private var keyword = ""
    /**
     * Stored oldest first, with new keywords appended at the end.
     */
    private var historyList = arrayListOf<String>()


    /**
     * Lays tags out left to right, wrapping onto new rows.
     */
    fun setupFlexLayout(recyclerView: RecyclerView) {
        val layoutManager = FlexboxLayoutManager(this).apply {
            setFlexDirection(0)
            setFlexWrap(1)
            setJustifyContent(0)
        }
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Load-more reuses the current keyword with the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        searchMatches(false)
    }

    override fun initData() {
        // A missing entry defaults to an empty JSON array, so a first visit starts with no
        // history.
        var list = JSON.parseArray(
            SpCache.instance().getValue("MATCH_SEARCH_HISTORY", "[]").toString(),
            String::class.java
        )
        historyList.addAll(list)
        if (historyList.size > 0) {
            findViewById<LinearLayout>(R.id.history_layout).visibility = View.VISIBLE
            // Reversed so the most recently added keyword is shown first.
            historyAdapter.setNewInstance(historyList.reversed().toMutableList())
        }
        showKeyboard(findViewById<EditText>(R.id.et_search))
    }

    fun searchMatches(isReset: Boolean) {
        // Adds each distinct keyword once. A repeated search, including load-more, leaves the list
        // unchanged.
        if (!historyList.contains(keyword)) {
            historyList.add(keyword)
        }
        hideKeyboard()
        var requestBean = HashMap<String, Any>()
        requestBean.put("page", page)
        requestBean.put("limit", pageSize)
        requestBean.put("keyword", keyword)
        // isReset is passed to the presenter unchanged.
        getPresenter()?.searchMatchResults(requestBean, isReset)
    }

    override fun onSearchResult(bean: MatchSearchData) {
        // An empty first page shows a toast, clears earlier results and turns off load-more. The
        // history view stays visible.
        if (page == 1 && (bean.data == null || bean.data.isEmpty())) {

            ToastUtils.showFormattedToast("没有找到您要的商品！")
            resultAdapter.data.clear()
            resultAdapter.notifyDataSetChanged()
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
            return
        }
        // The first non-empty result replaces the history panel with the result list.
        findViewById<LinearLayout>(R.id.good_layout).visibility = View.VISIBLE
        findViewById<NestedScrollView>(R.id.search_tag_layout).visibility = View.GONE
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()

        if (page == 1) {
            // Page 1 replaces the adapter data, and later pages append to it.
            resultAdapter.setNewInstance(bean.data)
        } else {
            resultAdapter.addData(bean.data!!)
        }
        // 10 equals pageSize. A page with fewer than 10 items calls setEnableLoadMore(false), and a full page
        // calls setEnableLoadMore(true).
        if (bean.data!!.size < 10) {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        } else {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_match_search
    }

    override fun getLoadTarget(): Any? {
        // No load target is given to the base class for this screen.
        return null
    }

    override fun initView() {
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnLoadMoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(false)

        findViewById<RecyclerView>(R.id.base_recycler).adapter = resultAdapter
        findViewById<RecyclerView>(R.id.history_recycler).adapter = historyAdapter
        setupFlexLayout(findViewById<RecyclerView>(R.id.history_recycler))
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action with non-blank text starts a search, and surrounding
                // spaces are trimmed from the keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.text.toString().trim().isNotEmpty()) {
                        keyword = v.text.toString().trim()
                        page = 1
                        searchMatches(true)
                    }
                }
                // Returning false leaves the action unconsumed, so the default handling still
                // runs.
                return false
            }

        })


        historyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A history tag searches again with that word from page 1.
                keyword = historyAdapter.getItem(position)
                page = 1
                searchMatches(true)
            }
        })

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Clearing the field does not reset the results or the keyword.
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener { findViewById<EditText>(R.id.et_search).setText("") }
        findViewById<ImageView>(R.id.history_delete).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("确定清空搜索历史么？")  //设置对话框的标题
                .setPositiveButton("确定") { dialog, which ->
                    historyList.clear()
                    // Clearing historyList as well as the adapter makes onDestroy save an empty
                    // history.
                    historyAdapter.data.clear()
                    historyAdapter.notifyDataSetChanged()
                }   //设置确定按钮，并给按钮设置一个点击侦听，注意这个地方的dialog这个参数啊是这个对话框的接口，第二个参数是这个对话框上的按钮，因为按钮有多个嘛，
                .setNegativeButton("取消") { _, _ -> }
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(R.color.color_white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)
            ?.init()
    }
    override fun onDestroy() {
        super.onDestroy()
        // History is persisted only here, when the screen is destroyed.
        SpCache.instance().putValue("MATCH_SEARCH_HISTORY", JSON.toJSONString(historyList))
    }

}
