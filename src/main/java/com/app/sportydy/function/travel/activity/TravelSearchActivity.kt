/*
 * Runs the travel search screen: a keyword typed with the keyboard's search action, or tapped from
 * the history or recommended tags, is stored in keyword, pageNo is reset to 1 and requestSearch is
 * called. requestSearch records the keyword in historyList and asks the presenter for a page of
 * goods. The presenter answers through showSearchGoods, which swaps the tag area for the result
 * list and turns load-more on or off. At start, initData restores history from SpCache as JSON and
 * requests suggestions and cities, which fill their sections through showGoodSuggest and showCity.
 * onDestroy writes historyList back to SpCache.
 */
package com.app.sportydy.function.travel.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.decoration.SpaceItemDecoration
import com.app.sportydy.function.home.bean.GoodSuggestData
import com.app.sportydy.function.home.bean.SearchGoodData
import com.app.sportydy.function.travel.adapter.TravelHotCityAdapter
import com.app.sportydy.function.travel.adapter.TravelSearchAdapter
import com.app.sportydy.function.travel.adapter.TravelSearchTagAdapter
import com.app.sportydy.function.travel.bean.TravelCityData
import com.app.sportydy.travel.model.GoodsModel
import com.app.sportydy.travel.presenter.GoodsPresenter
import com.app.sportydy.travel.view.TravelSearchView
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_travel_search.*

class TravelSearchActivity : SportBaseActivity<GoodsModel, TravelSearchView, GoodsPresenter>(), TravelSearchView,
    OnLoadMoreListener {
    // Starts at 0, but every search path sets it to 1 before the first request; onLoadMore
    // increments it, and showSearchGoods treats 1 as a fresh result set.
    private var pageNo = 0
    val historyAdapter = TravelSearchTagAdapter()
    val recommendAdapter = TravelSearchTagAdapter()
    private var hotCityAdapter = TravelHotCityAdapter()
    private var goodsAdapter = TravelSearchAdapter()
    // Page size sent as the limit parameter of each search request.
    private var limit = 10
    private var keyword = ""
    // Sent as category1Id with every search, so results stay within this top-level category.
    private var categoryId = "1003"
    // Kept oldest first in the order keywords were searched; the history tags show it reversed, so
    // the newest appears first.
    private var historyList = ArrayList<String>()
    override fun getLayoutId(): Int {
        return R.layout.activity_travel_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.run {
            statusBarColor(R.color.c_e6e8e8)
            keyboardEnable(true)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    override fun initView() {
        base_refresh.setOnLoadMoreListener(this)
        // Load-more stays off until showSearchGoods receives a full page, and refresh is never
        // turned on for this screen.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)

        base_recycler.adapter = goodsAdapter
        history_recycler.adapter = historyAdapter
        recommend_recycler.adapter = recommendAdapter
        city_recycler.adapter = hotCityAdapter
        setFlexLayoutManager(history_recycler)
        setFlexLayoutManager(recommend_recycler)
        // Lays hot cities out in two columns.
        val layoutManager = GridLayoutManager(baseContext, 2)
        city_recycler.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.dp_8),
                resources.getColor(2131099955)
            )
        )
        city_recycler.layoutManager = layoutManager

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action starts a query, and trimmed blank input is ignored;
                // returning false lets the editor's default handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.text.toString().trim()
                        .let {
                            if (it.isNotEmpty()) {
                                keyword = it
                                pageNo = 1
                                requestSearch(true)
                            }
                        }
                }
                return false
            }
        })
        // Tapping a tag reruns the search from page 1 with the tag text as the keyword.
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            keyword = recommendAdapter.getItem(position)
            pageNo = 1
            requestSearch(true)
        }
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            keyword = historyAdapter.getItem(position)
            pageNo = 1
            requestSearch(true)
        }

        iv_back.setOnClickListener {
            finish()
        }
        setClearListeners()
    }

    override fun initData() {
        // History is stored as a JSON array string; the "[]" default parses to an empty list when
        // nothing has been saved yet.
        var strList = SpCache.getInstance().getValue("TRAVEL_SEARCH_HISTORY", "[]")
        var list = JSON.parseArray(strList.toString(), String::class.java)
        historyList.addAll(list)
        if (historyList.size > 0) {
            history_layout.visibility = View.VISIBLE
            // The adapter gets a separate reversed copy, so keywords added to historyList during
            // this visit do not appear as tags until history is loaded again.
            historyAdapter.setNewInstance(historyList.reversed().toMutableList())
        }

        showKeyboard(et_search)
        presenter?.loadGoodSuggest()
        presenter?.loadTravelCities()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page and fetches it without the loading indicator.
        pageNo++
        requestSearch(false)
    }

    override fun showSearchGoods(t: SearchGoodData) {
        // An empty first page only shows a toast and returns, leaving the tag area and any earlier
        // results on screen.
        if (pageNo == 1) {
            if (t.data.items.isNullOrEmpty()) {
                ToastUtils.showFormattedToast("没有找到您要的商品！")
                return
            }
        }

        good_layout.visibility = View.VISIBLE
        search_tag_layout.visibility = View.GONE
        base_refresh.finishLoadMore()
        // Page 1 replaces the list; later pages are appended below the existing items.
        if (pageNo == 1) {
            goodsAdapter.setNewInstance(t.data.items)
        } else {
            goodsAdapter.addData(t.data.items)
        }

        // A page shorter than 10 is taken as the last one; for example 7 items disable load-more,
        // while 10 items enable it for the next page.
        if (t.data.items.size < 10) {
            base_refresh.setEnableLoadMore(false)

        } else {
            base_refresh.setEnableLoadMore(true)
        }
    }

    // showLoading is true for a new search and false for load-more. Each call adds the keyword to
    // history if it is not already there, hides the keyboard and sends the current pageNo and
    // keyword to the presenter.
    fun requestSearch(showLoading: Boolean) {

        if (!historyList.contains(keyword)) {
            historyList.add(keyword)
        }
        hideKeyboard()
        if (!historyList.contains(keyword)) {
            historyList.add(keyword)
        }
        hideKeyboard()
        // Request parameters; needCity is always true here.
        val map = HashMap<String, Any>()
        map["page"] = pageNo
        map["limit"] = limit
        map["needCity"] = true
        map["keyword"] = keyword
        map["category1Id"] = categoryId
        presenter?.searchGoods(map, showLoading)
    }

    override fun showGoodSuggest(t: GoodSuggestData) {
        // Collects each suggestion's keyword as a tag; the recommend section stays hidden when the
        // response has none.
        if (!t.data.isNullOrEmpty()) {
            val list = mutableListOf<String>()
            t.data.forEach {
                list.add(it.keyword)
            }
            recommend_layout.visibility = View.VISIBLE
            recommendAdapter.setNewInstance(list)
        }
    }

    // Keeps only cities flagged isIsHot; the city section is shown only if at least one remains.
    override fun showCity(t: TravelCityData) {
        if (!t.data.isNullOrEmpty()) {
            val list = mutableListOf<TravelCityData.CityBean>()
            for (cityBean in t.data) {
                if (cityBean.isIsHot) {
                    list.add(cityBean)
                }
            }
            if (list.isNotEmpty()) {
                city_layout.visibility = View.VISIBLE
                hotCityAdapter.setList(list)
            }
        }
    }

    private fun setClearListeners() {
        // These listeners are attached once from initView, so the clear and delete buttons
        // respond without waiting for the city response.
        iv_clear.setOnClickListener {
            et_search.setText("")
        }
        history_delete.setOnClickListener {
            //点击事件
            AlertDialog.Builder(this).setTitle("确定清空搜索历史么？")
                .setPositiveButton("确定", object : DialogInterface.OnClickListener { //点击确定按钮
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // historyList, which onDestroy saves, and the adapter's list are separate
                        // copies, so both are cleared before the tags are redrawn.
                        historyList.clear()
                        historyAdapter.data.clear()
                        historyAdapter.notifyDataSetChanged()
                    }
                })
                .setNegativeButton("取消") { _, _ -> } //点击取消按钮
                .show()
        }
    }


    // Tags flow left to right and wrap onto new rows, aligned to the top of each row.
    fun setFlexLayoutManager(recyclerView: RecyclerView) {
        val flexboxLayoutManager = FlexboxLayoutManager(this@TravelSearchActivity)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW // 主轴为水平方向，起点在左端。
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP // 按正常方向换行
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START //交叉轴的起点对齐。
        recyclerView.setLayoutManager(flexboxLayoutManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // History is saved only here, as a JSON array in oldest-first order, which is the form
        // initData parses.
        SpCache.getInstance().putValue("TRAVEL_SEARCH_HISTORY", JSON.toJSONString(historyList))
    }
}
