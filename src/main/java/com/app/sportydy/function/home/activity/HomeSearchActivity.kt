/*
 * Runs the goods search screen. A query starts from the keyboard's search action or from a tapped
 * history or suggestion tag. Each path sets keyword and calls search, which records the query in
 * history and asks the presenter for page 1. The presenter answers through showSearchGoods, which
 * swaps the tag panel for the result list and either replaces or appends items depending on
 * pageNumber. Load-more asks for the next page of the same keyword. History is read as a JSON
 * array in initData and written back in onDestroy, while suggestions and recommended goods are
 * requested once on entry.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.api.GoodSearchRequest
import com.app.sportydy.presenter.GoodsPresenter
import com.app.sportydy.view.GoodsView
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.adapter.RecommendGoodAdapter
import com.app.sportydy.function.home.adapter.SearchTagAdapter
import com.app.sportydy.function.home.adapter.TransverseGoodAdapter
import com.app.sportydy.function.home.bean.GoodRecommendData
import com.app.sportydy.function.home.bean.GoodSuggestData
import com.app.sportydy.function.home.bean.SearchGoodData
import com.app.sportydy.function.ticket.bean.TabEntity
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_book_search.*

/** 首页搜索 */
class HomeSearchActivity : SportBaseActivity<GoodSearchRequest,GoodsView, GoodsPresenter>(), GoodsView,
    OnLoadMoreListener {

    // Page of the current query: search resets it to 1 and onLoadMore increments it, and
    // showSearchGoods reads it to choose between replacing and appending results.
    private var pageNumber = 0

    private var transverseAdapter= TransverseGoodAdapter()

    private var recommendGoodAdapter = RecommendGoodAdapter()

    private var historyAdapter= SearchTagAdapter()

    private var recommendTagAdapter= SearchTagAdapter()

    private var pageSize: Int=10

    // Last submitted query, reused by onLoadMore so that later pages belong to the same search.
    private var keyword: String=""

    // Queries in insertion order without duplicates, loaded from and saved under
    // "USER_SEARCH_HISTORY".
    private var historyList: ArrayList<String> = ArrayList()


    override fun initView() {
        // Only the IME search action with non-blank trimmed text starts a search; returning false
        // leaves the action to the editor's default handling.
        et_search.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (v.text.toString().trim().isNotEmpty()){
                        keyword=v.text.toString().trim()
                        search()
                    }
                }
            }
            return@setOnEditorActionListener false
        }
        iv_clear.setOnClickListener {
            et_search.setText("")
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Emptying the field, for example through iv_clear, brings back the tag panel;
                // typing text does not hide it, because results appear only when showSearchGoods
                // receives them.
                if (p0.toString().trim().isEmpty()) {
                    search_tag_layout.visibility = View.VISIBLE
                    good_layout.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
        // The tapped tag is copied into the field with the cursor at the end before searching, so
        // the field shows the query being run.
        historyAdapter.setOnItemClickListener { _, _, position ->
            keyword=historyAdapter.getItem(position)
            et_search.setText(keyword)
            et_search.setSelection(keyword.length)
            search()
        }
        recommendTagAdapter.setOnItemClickListener { _, _, position ->
            keyword=recommendTagAdapter.getItem(position)
            et_search.setText(keyword)
            et_search.setSelection(keyword.length)
            search()
        }

        // Opens the product detail for the tapped result, passing its detailType and its id as a
        // string.
        transverseAdapter.setOnItemClickListener { _, view, position ->
            JumpUtils.startProduceActivity(this, transverseAdapter.getItem(position).detailType,transverseAdapter.getItem(position).id.toString())

        }

        transverseAdapter.setEmptyView(R.layout.layout_empty_view)

        // Both tag lists use wrapping flexbox rows so tags flow line by line like chips.
        val layoutManager = FlexboxLayoutManager(this)
        //方向 主轴为水平方向，起点在左端
        layoutManager.flexDirection = FlexDirection.ROW
        //超出宽度时换行
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.FLEX_START
        history_recycler.layoutManager = layoutManager
        val layoutManager1 = FlexboxLayoutManager(this)
        //方向 主轴为水平方向，起点在左端
        layoutManager1.flexDirection = FlexDirection.ROW
        //超出宽度时换行
        layoutManager1.flexWrap = FlexWrap.WRAP
        layoutManager1.alignItems = AlignItems.FLEX_START
        recommend_recycler.layoutManager = layoutManager1
        base_recycler.adapter=transverseAdapter
        history_recycler.adapter=historyAdapter
        recommend_recycler.adapter=recommendTagAdapter
        recommend_good_recycler.layoutManager = LinearLayoutManager(this)
        recommend_good_recycler.adapter=recommendGoodAdapter
        base_refresh.setOnLoadMoreListener (this)
        // Load-more stays off until showSearchGoods receives a full page.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableLoadMoreWhenContentNotFull(false)
        recommendGoodAdapter.setEmptyView(R.layout.layout_empty_view)
        tv_cancel.setOnClickListener {
            finish()
        }

        history_delete.setOnClickListener {
            // Asks for confirmation, then clears both historyList and the adapter's copy; the
            // stored copy is overwritten from historyList in onDestroy.
            AlertDialog.Builder(this@HomeSearchActivity)
                .setTitle("确定清空搜索历史么？")
                .setPositiveButton(
                    "确定"
                ) { di, which ->
                    historyList.clear()
                    historyAdapter.data.clear()
                    historyAdapter.notifyDataSetChanged()
                }
                .setNegativeButton(
                    "取消"
                ) { _, _ -> }
                .show()
        }

        iv_back.setOnClickListener {
            finish()
        }
    }

    // Shared entry for every way of starting a new query, always from page 1.
    fun search() {
        pageNumber=1
        //点击搜索添加搜索历史
        if (!historyList.contains(keyword)) {
            historyList.add(keyword)
        }
        //搜索隐藏键盘
        hideKeyboard()
        mPresenter?.searchGoods(keyword,pageNumber,pageSize)
    }

    override fun initData() {

        // The "[]" default makes a missing key parse to an empty list.
        val historyArray=SpCache.getInstance().getValue("USER_SEARCH_HISTORY","[]").toString()
        val strings: MutableList<String> = JSON.parseArray(historyArray,
            String::class.java)


        historyList.addAll(strings)

        if (historyList.size>0){
            history_layout.visibility= View.VISIBLE
            // requireNoNulls throws if the stored array contains null entries, and toMutableList
            // gives the adapter its own list rather than historyList itself.
            historyAdapter.setNewInstance(historyList.requireNoNulls().toMutableList())
        }

        mPresenter?.loadSuggest()
        mPresenter?.loadRecommend()

        showKeyboard(et_search)

    }

    override fun showSearchGoods(t: SearchGoodData) {
        // An empty first page shows a toast, clears earlier results and turns off load-more, so
        // the tag view stays as it was.
        if (pageNumber==1){
            if (t.data.items.isNullOrEmpty()){
                ToastUtils.showFormattedToast("没有找到您要的商品！")
                transverseAdapter.data.clear()
                transverseAdapter.notifyDataSetChanged()
                base_refresh.setEnableLoadMore(false)
                return
            }
        }
        // The results view replaces the tag panel only once there is something to show.
        good_layout.visibility= View.VISIBLE
        search_tag_layout.visibility= View.GONE
        base_refresh.finishLoadMore()
        if (pageNumber==1) {
            transverseAdapter.setNewInstance(t.data.items)
        }else{
            transverseAdapter.addData(t.data.items)
        }
        // A page shorter than ten items is treated as the last one: 10 items keep load-more on,
        // while 7 turn it off.
        if (t.data.items.size<10){
            base_refresh.setEnableLoadMore(false)
        }else{
            base_refresh.setEnableLoadMore(true)
        }
    }

    override fun showSuggestGoods(t: GoodSuggestData) {
        // Only each suggestion's keyword is kept for the tag list; an empty or null response
        // leaves recommend_layout as it was.
        if (!t.data.isNullOrEmpty()){
            val suggestList= mutableListOf<String>()
            for (data in t.data){
                suggestList.add(data.keyword)
            }
            recommend_layout.visibility=  View.VISIBLE
            recommendTagAdapter.setNewInstance(suggestList)
        }

    }

    override fun showRecommendGoods(t: GoodRecommendData) {
        // The panel appears if at least one of the three lists has items; empty lists are still
        // shown under their own tab.
        if (t.data != null && (!t.data.hotList.isNullOrEmpty()||!t.data.travelList.isNullOrEmpty()||!t.data.matchList.isNullOrEmpty())){
            recommend_good_layout.visibility=  View.VISIBLE
            val tabList=ArrayList<CustomTabEntity>()
            tabList.add(TabEntity("热搜商品"))
            tabList.add(TabEntity("赛事周边"))
            tabList.add(TabEntity("热门线路"))
            booking_tab.setTabData(tabList)
            booking_tab.setOnTabSelectListener(object : OnTabSelectListener{
                override fun onTabReselect(position: Int) {

                }
                // Index 0 maps to hotList, 1 to matchList and anything else to travelList, in the
                // same order as the tab titles added above.
                override fun onTabSelect(position: Int) {
                    if (position==0){
                        recommendGoodAdapter.setNewInstance(t.data.hotList)
                    }else if (position==1){
                        recommendGoodAdapter.setNewInstance(t.data.matchList)
                    }else{
                        recommendGoodAdapter.setNewInstance(t.data.travelList)
                    }
                }

            })
            // Selecting tab 0 and filling the list with hotList keeps the shown list in step with
            // the highlighted tab.
            booking_tab.currentTab=0

            recommendGoodAdapter.setNewInstance(t.data.hotList)
        }

    }

    // pageNumber advances before the request, so the reply is appended in showSearchGoods rather
    // than replacing the list.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNumber+=1
        mPresenter?.searchGoods(keyword,pageNumber,pageSize,false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_search
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons, with keyboard adjustment enabled for the search field.
        getImmersionBar()
            ?.statusBarColor(R.color.white)
            ?.statusBarDarkFont(true)
            ?.keyboardEnable(true)
            ?.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves whatever historyList holds at this point, including an emptied list after the user
        // clears history.
        SpCache.getInstance()
            .putValue(
                "USER_SEARCH_HISTORY",
                JSON.toJSONString(historyList)
            )
    }

}
