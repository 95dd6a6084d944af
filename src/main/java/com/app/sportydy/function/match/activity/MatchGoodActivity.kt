/*
 * Shows equipment items found by keyword in a two-column grid, fetched page by page through the
 * presenter. The search box and the load-more listener both set page and keyword before calling
 * loadGoods, which passes them to the presenter. The presenter's answer comes back in
 * onGoodSearchResult. On page 1 it replaces the list, and on later pages it appends to it.
 * Load-more is switched on only when a full page of 10 arrives.
 */
package com.app.sportydy.function.match.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.GridLayoutManager

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.function.match.bean.MatchGoodSearchData
import com.app.sportydy.function.match.delegate.MatchGoodDelegate
import com.app.sportydy.match.model.MatchGoodSearchModel
import com.app.sportydy.match.presenter.MatchGoodSearchPresenter
import com.app.sportydy.match.view.MatchGoodSearchView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.source_activity_match_good.*

class MatchGoodActivity : SportBaseActivity<MatchGoodSearchModel, MatchGoodSearchView, MatchGoodSearchPresenter>(), MatchGoodSearchView, OnLoadMoreListener {

    // Backing list shared with the adapter by reference, so changes made here show once
    // notifyDataSetChanged is called.
    private val goodsList = arrayListOf<Any>()

    private val adapter = MultiTypeAdapter()

    // 1-based page number sent as "page". It is reset to 1 for a new keyword search and raised by
    // one for each load-more.
    private var page = 1

    private var pageSize = 10

    // Empty at first, so the request from initData goes out with an empty keyword.
    private var keyword = ""

    override fun initView() {

        base_refresh.setOnLoadMoreListener(this)
        // Load-more stays off until a result with at least 10 items suggests there may be more.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)

        val layoutManager = GridLayoutManager(this, 2)

        adapter.items = goodsList

        adapter.register(EquipmentItemBean::class.java, MatchGoodDelegate())

        base_recycler.layoutManager=layoutManager

        base_recycler.adapter=adapter

        iv_back.setOnClickListener { finish() }

        iv_clear.setOnClickListener { et_search.setText("") }

        et_search.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Blank or whitespace-only input is ignored, so the last keyword and list stay
                    // as they are.
                    if (v.text.toString().trim().isNotEmpty()) {
                        page = 1
                        keyword = v.text.toString().trim()
                        loadGoods(true)
                    }
                }
                else -> {
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
    }


    override fun initData() {
        loadGoods(true)
    }

    override fun onGoodSearchResult(result: MatchGoodSearchData) {
        showSuccessState()
        base_refresh.finishLoadMore()
        // Page 1 means a new search, so older results are dropped; later pages add to them.
        if (page==1){
            goodsList.clear()
        }
        goodsList.addAll(result.data)
        adapter.notifyDataSetChanged()
        // Fewer than 10 items is taken as the last page, e.g. 7 items on page 3. Exactly 10 items
        // keeps load-more on.
        if (result.data.size<10){
            base_refresh.setEnableLoadMore(false)
        }else{
            base_refresh.setEnableLoadMore(true)
        }

        // Checked after appending, so the empty state appears only when page 1 returned nothing.
        if (goodsList.size==0){
            showErrorState("暂无商品", 0, false, false, false)
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.source_activity_match_good
    }

    override fun getLoadTarget(): Any {
        return base_refresh
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = immersionBar
        if (null != immersionBar) {
            immersionBar.statusBarColor(R.color.white)
                    ?.fitsSystemWindows(true)
                    ?.statusBarDarkFont(true)
                    ?.init()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so the presenter receives the next page number.
        page++
        loadGoods(false)
    }

    fun loadGoods(showDialog: Boolean) {
        // showDialog is true for the first load and for keyword searches, and false for load-more,
        // whose progress ends through finishLoadMore.
        hideKeyboard()
        val params = hashMapOf<String, Any>()
        params.put("page", page)
        params.put("limit", pageSize)
        params.put("keyword",keyword)
        getPresenter()?.searchGoods(params, showDialog)
    }
}
