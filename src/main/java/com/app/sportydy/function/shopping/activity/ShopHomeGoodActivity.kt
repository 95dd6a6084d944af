/*
 * Lists the goods of one category in a two-column grid. The list is filtered by an optional
 * keyword and the brand chip picked in the tag row, and sorted by popularity, price or sales.
 * loadData reads categoryId from the intent and requests the brand chips and the first page. Every
 * filter or sort change resets page to 1 and calls loadGoods, which builds the request from the
 * current fields. showSearchResult replaces the list on page 1 and appends on later pages, and a
 * page with fewer than 10 goods turns load-more off. sortField and sortOrder are shared by the
 * click handlers, updateSortIcons and loadGoods, so they change together.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.function.shopping.adapter.ShopBrandAdapter
import com.app.sportydy.function.shopping.adapter.delegate.ShopGoodDelegate
import com.app.sportydy.function.shopping.bean.GoodBrandData
import com.app.sportydy.function.shopping.bean.ShopSearchData
import com.app.sportydy.function.shopping.mvp.model.BrandSearchModel
import com.app.sportydy.shopping.presenter.BrandListPresenter
import com.app.sportydy.shopping.view.GoodsSearchView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_shop_category_detail.*

class ShopHomeGoodActivity :
    SportBaseActivity<BrandSearchModel, GoodsSearchView, BrandListPresenter>(), GoodsSearchView, OnLoadMoreListener
{
    // Read from the "categoryId" intent extra in loadData, defaulting to 0, and sent unchanged
    // with every request.
    private var categoryId = 0
    private val items: ArrayList<Any> = ArrayList()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()
    private var brandAdapter: ShopBrandAdapter = ShopBrandAdapter()
    // Starts at 1; onLoadMore increments it and every new search, brand or sort choice resets it.
    private var page = 1
    private var pageSize = 10
    // Empty means no keyword filter; the clear button empties only the text field, so the last
    // keyword stays in effect until another search.
    private var keyword = ""
    // Sent as "sort"; the click handlers set only isHot, retailPrice or sales, the three cases
    // updateSortIcons handles.
    private var sortField = "isHot"
    // Sent as "order", either desc or asc.
    private var sortOrder = "desc"

    // Highlights the active sort field and shows its order arrow
    private fun updateSortIcons() {
        // The active field's label gets the highlight color and its arrow picks one of two icons
        // by sortOrder, while the other two get the normal color and the neutral icon; any other
        // sortField leaves the views unchanged.
        when(sortField){
            "isHot"->{
                tv_all.setTextColor(resources.getColor(2131099722))
                tv_price.setTextColor(resources.getColor(2131099717))
                tv_sales.setTextColor(resources.getColor(2131099717))
                iv_all_tag.setImageResource(if(sortOrder=="desc") 2131624226 else 2131624228)
                iv_price_tag.setImageResource(2131624227)
                iv_sales_tag.setImageResource(2131624227)
            }
            "retailPrice"-> {
                tv_all.setTextColor(resources.getColor(2131099717))
                tv_price.setTextColor(resources.getColor(2131099722))
                tv_sales.setTextColor(resources.getColor(2131099717))
                iv_all_tag.setImageResource(2131624227)
                iv_price_tag.setImageResource(if(sortOrder=="desc") 2131624226 else 2131624228)
                iv_sales_tag.setImageResource(2131624227)
            }
            "sales"->{
                tv_all.setTextColor(resources.getColor(2131099717))
                tv_price.setTextColor(resources.getColor(2131099717))
                tv_sales.setTextColor(resources.getColor(2131099722))
                iv_all_tag.setImageResource(2131624227)
                iv_price_tag.setImageResource(2131624227)
                iv_sales_tag.setImageResource(if(sortOrder=="desc") 2131624226 else 2131624228)
            }
        }

    }

    // page advances before the call, and showLoading is false so the current list stays visible
    // while the next page loads.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        loadGoods(false)
    }

    // The brand chips and the first page of goods are requested one after the other.
    override fun loadData() {
        categoryId = intent.getIntExtra("categoryId",0)
        getPresenter()?.loadBrands(categoryId)
        loadGoods(true)
    }

    override fun getLoadTarget(): Any {
        return base_refresh
    }

    // Load-more starts off and is turned on by showSearchResult after a full page.
    override fun initView() {
        base_refresh.setOnLoadMoreListener(this)
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)
        val manager = GridLayoutManager(this,2,RecyclerView.VERTICAL,false)
        adapter.items = items
        adapter.register(EquipmentItemBean::class.java,ShopGoodDelegate())
        base_recycler.layoutManager = manager
        base_recycler.adapter = adapter
        iv_back.setOnClickListener { finish() }
        iv_clear.setOnClickListener { et_search.setText("") }
        // A blank entry is ignored and keeps the previous keyword; returning false leaves the
        // action unconsumed, so the editor's default handling still runs.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.toString().trim().isNotEmpty()) {
                    keyword = v.text.toString().trim()
                    page = 1
                    loadGoods(true)
                }
            }
            false
        }
        tag_recycler.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        tag_recycler.adapter = brandAdapter
        brandAdapter.setOnItemClickListener{
                adapter, view, position ->
            if (!brandAdapter.getItem(position).isSelect) {
                brandAdapter.clearSelection()
                brandAdapter.getItem(position).isSelect = !brandAdapter.getItem(position).isSelect
                brandAdapter.notifyDataSetChanged()
                page = 1
                loadGoods(true)
            }
        }
        // Tapping this again while already on isHot is ignored, whereas price and sales flip their
        // order.
        all_layout.setOnClickListener {
            if(sortField!="isHot"){
                sortField = "isHot"
                sortOrder = "desc"
                updateSortIcons()
                page = 1
                loadGoods(true)
            }
        }

        price_layout.setOnClickListener {
            // Example: from isHot, taps go to retailPrice desc, then asc, then desc again;
            // switching away and back starts again at desc.
            if(sortField=="retailPrice"){
                sortOrder = if(sortOrder == "desc") "asc" else "desc"
            }else{
                sortField = "retailPrice"
                sortOrder = "desc"
            }
            updateSortIcons()
            page = 1
            loadGoods(true)
        }

        sales_layout.setOnClickListener {
            if(sortField=="sales"){
                sortOrder = if(sortOrder == "desc") "asc" else "desc"
            }else{
                sortField = "sales"
                sortOrder = "desc"
            }
            updateSortIcons()
            page = 1
            loadGoods(true)
        }

        // Paints the initial isHot and desc state before any tap.
        updateSortIcons()
    }

    // Always sends page, limit, categoryId, sort and order, and adds keyword and goodsBrandIds
    // only when they are non-empty; with page 2 and no filters that is page=2, limit=10,
    // categoryId, sort=isHot, order=desc. The keyboard is hidden first so a search action also
    // closes it.
    fun loadGoods(showLoading: Boolean) {
        hideKeyboard()
        val map = HashMap<String, Any>()
        map["page"] = page
        map["limit"] = pageSize
        map["categoryId"] = categoryId
        if (keyword.isNotEmpty()) map["keyword"] = keyword
        val ids = brandAdapter.getSelectedBrandIds()
        if (!ids.isNullOrEmpty()) {
            map["goodsBrandIds"] = ids
        }
        map["sort"] = sortField
        map["order"] = sortOrder

        getPresenter()?.searchGoods(map,showLoading)
    }
    // The tag row is made visible only when brands exist and is not hidden here again; the adapter
    // gets the list either way.
    override fun showGoodBrands(t: GoodBrandData) {
        if (!t.data.isNullOrEmpty()) {
            tag_layout.visibility = View.VISIBLE
        }
        brandAdapter.setList(t.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(2131099742)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    // Example: page 1 with 10 goods replaces the list and enables load-more; page 2 with 3 goods
    // appends to 13 rows and disables it. The empty state appears only when the whole list is
    // empty.
    override fun showSearchResult(t: ShopSearchData) {
        showSuccessState()
        base_refresh.finishLoadMore()
        if (page == 1) items.clear()
        items.addAll(t.data)
        adapter.notifyDataSetChanged()
        if (t.data.size < 10) {
            base_refresh.setEnableLoadMore(false)
        } else {
            base_refresh.setEnableLoadMore(true)
        }
        if (items.size == 0) {
            showEmptyState("暂无商品", 0, showButton = false)
        }
    }

    override fun getLayoutId(): Int = 2131492968
}
