/*
 * Searches goods by keyword and keeps a search history that persists between visits. initData
 * restores the history from UserPrefs as a JSON array and shows it as tags, newest first. A search
 * can start from the keyboard's search action or from a tapped tag; either way, pageIndex resets
 * to 1 and requestSearch sends page, limit and keyword to the presenter. Replies come back through
 * showSearchResult, which swaps the tag area for the results and controls load-more. onDestroy
 * writes historyList back under the same key.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.shopping.adapter.ShopHomeHotAdapter
import com.app.sportydy.function.shopping.bean.ShopSearchData
import com.app.sportydy.function.shopping.mvp.model.ShopSearchModel
import com.app.sportydy.function.travel.adapter.TravelSearchTagAdapter
import com.app.sportydy.shopping.presenter.ShopSearchPresenter
import com.app.sportydy.shopping.view.ShopSearchView
import com.app.sportydy.utils.UserPrefs
import com.app.sportydy.utils.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_match_search.*

class ShopSearchActivity :
    SportBaseActivity<ShopSearchModel, ShopSearchView, ShopSearchPresenter>(),
    ShopSearchView,
    OnLoadMoreListener {

    override fun getLoadTarget(): Any? = null

    private val historyList = arrayListOf<String>()

    val tagAdapter: TravelSearchTagAdapter = TravelSearchTagAdapter()

    private val goodsAdapter: ShopHomeHotAdapter =
        ShopHomeHotAdapter()

    private var pageIndex: Int = 1

    private val pageSize: Int = 10

    private var keyword: String = ""

    override fun getLayoutId(): Int = R.layout.activity_match_search

    override fun initData() {
        //加搜索历史
        val historyStr =
            UserPrefs.getInstance().getValue("MATCH_SEARCH_HISTORY", "[]").toString()
        // With nothing saved, the default "[]" parses to an empty list, so the history stays
        // hidden.
        historyList.addAll(JSON.parseArray(historyStr, String::class.java))
        if (historyList.size > 0) {
            history_layout.visibility = View.VISIBLE
            // asReversed puts the last-added keyword first, and toMutableList copies it, so the
            // tags are a separate list from historyList.
            tagAdapter.setNewInstance(historyList.asReversed().toMutableList())
        }
        showKeyboard(et_search)
    }

    override fun initView() {
        base_refresh.setOnLoadMoreListener(this)
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)
        goodsAdapter.setMode(2)
        //商品搜索结果
        base_recycler.adapter = goodsAdapter
        //历史搜索
        history_recycler.adapter = tagAdapter
        initFlexLayoutManager(history_recycler)
        //搜索输入框
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input is ignored. Returning false leaves the action unconsumed either way.
                if (v.text.toString().trim().isNotEmpty()) {
                    pageIndex = 1
                    keyword = v.text.toString().trim()
                    requestSearch(true)
                }
            }
            false
        }
        //历史搜索
        tagAdapter.setOnItemClickListener { adapter, view, position ->
            pageIndex = 1
            keyword = tagAdapter.getItem(position)
            requestSearch(true)
        }
        iv_back.setOnClickListener { finish() }
        iv_clear.setOnClickListener {
            et_search.setText("")
        }
        history_delete.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("确定清空搜索历史么？")
                .setPositiveButton("确定") { _, _ ->
                    historyList.clear()
                    // Both lists are cleared because the adapter holds a copy. Clearing only
                    // historyList would leave the tags on screen, and clearing only the adapter
                    // would let onDestroy save the old history again.
                    tagAdapter.data.clear()
                    tagAdapter.notifyDataSetChanged()
                }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        }
    }

    // flex layout for the history tags
    fun initFlexLayoutManager(recyclerView: RecyclerView) {
        // Tags flow in rows from the start edge and wrap onto new lines when a row fills.
        val lm = FlexboxLayoutManager(this)
        lm.setFlexDirection(0)
        lm.setFlexWrap(1)
        lm.setJustifyContent(0)
        recyclerView.layoutManager = lm
    }

    // The history keeps at most one entry per keyword. A keyword added here is saved in onDestroy,
    // but the tags on screen still come from the list loaded in initData.
    fun requestSearch(isShowLoading: Boolean) {
        //保存历史
        if (!historyList.contains(keyword)) historyList.add(keyword)
        hideKeyboard()
        val params = HashMap<String, Any>()
        params["page"] = pageIndex
        params["limit"] = pageSize
        params["keyword"] = keyword
        getPresenter()?.searchShops(params, isShowLoading)
    }

    // load the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, so the page-1 checks in showSearchResult append
        // this reply rather than replacing the list.
        pageIndex ++
        requestSearch(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //全屏状态栏
        getImmersionBar()?.statusBarColor(R.color.color_191E)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun showSearchResult(data: ShopSearchData) {
        // An empty first page shows a toast, clears earlier results and turns off load-more,
        // leaving the history on screen.
        if (pageIndex == 1 && (data.data.isNullOrEmpty())) {
            ToastUtils.showFormattedToast("没有找到您要的商品！")
            goodsAdapter.data.clear()
            goodsAdapter.notifyDataSetChanged()
            base_refresh.setEnableLoadMore(false)
            return
        }
        // A non-empty result hides the history tags and shows the goods list until the screen is
        // closed.
        good_layout.visibility = View.VISIBLE
        search_tag_layout.visibility = View.GONE
        base_refresh.finishLoadMore()
        // On page 1 the reply list is passed straight to the adapter, and later pages are appended
        // to it.
        if (pageIndex == 1) goodsAdapter.setNewInstance(data.data)
        else goodsAdapter.addData(data.data)
        // A page with fewer than pageSize items ends paging. For example, 4 items turns load-more
        // off, while 10 keeps it on so onLoadMore can request page 2.
        if (data.data.size < pageSize) base_refresh.setEnableLoadMore(false)
        else base_refresh.setEnableLoadMore(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saving only here means history added during this visit is lost if the activity ends
        // without onDestroy being called.
        UserPrefs.getInstance().putValue("MATCH_SEARCH_HISTORY", JSON.toJSONString(historyList))
    }
}
