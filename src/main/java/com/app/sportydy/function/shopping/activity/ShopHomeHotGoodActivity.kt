/*
 * Shows a paged list of goods whose source depends on the "type" intent extra: 1 uses the
 * presenter's recommend call, and any other value uses its new-items call. initData reads the
 * type, sets the title and asks for the first page. Each reply goes to showEquipment, which either
 * replaces or appends the adapter data and decides whether load-more stays on. pageIndex is the
 * shared state: onRefresh resets it to 1, and onLoadMore advances it before loadGoods runs.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.function.shopping.adapter.ShopHomeHotAdapter
import com.app.sportydy.function.shopping.mvp.model.RecommendModel
import com.app.sportydy.shopping.presenter.RecommendPresenter
import com.app.sportydy.shopping.view.EquipmentView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_shop_home_more_goods.*

class ShopHomeHotGoodActivity : SportBaseActivity<RecommendModel, EquipmentView, RecommendPresenter>(),
    EquipmentView, OnLoadMoreListener, OnRefreshLoadMoreListener {

    override fun getLayoutId(): Int = R.layout.activity_shop_home_more_goods

    override fun getLoadTarget(): Any = base_refresh

    private var pageIndex: Int = 1

    //1 体育派推荐 2新品上线
    private var listType: Int = 1

    private var pageSize: Int = 10

    private var adapter: ShopHomeHotAdapter =
        ShopHomeHotAdapter()

    override fun initData() {
        listType = intent.getIntExtra("type", 1)
        showLoadingState()
        tv_title.text = if (listType == 1) "体育派推荐" else "新品上线"
        loadGoods()

    }

    override fun initView() {
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)
        iv_back.setOnClickListener {
            finish()
        }
        base_recycler.adapter = adapter
        base_refresh.setOnRefreshLoadMoreListener(this)
        // Load-more starts off and is switched on only by showEquipment after a full page arrives;
        // pull-to-refresh stays available.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(true)
        adapter.setEmptyView(R.layout.normal_page_empty_view)
    }

    // reload from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadGoods()
    }

    // load the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadGoods()
    }

    private fun loadGoods() {
        if (listType == 1) getPresenter()?.loadRecommend(pageIndex, pageSize)
        else getPresenter()?.loadNewRecommend(pageIndex, pageSize)
    }

    override fun showEquipment(data: List<EquipmentItemBean>) {
        showSuccessState()
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        // Page 1 replaces the whole list, including after a refresh, and later pages are appended;
        // toMutableList gives the adapter its own copy.
        if (pageIndex == 1) adapter.setNewInstance(data.toMutableList())
        else adapter.addData(data)
        // A short page is taken as the end. With pageSize 10, a reply of 7 items turns load-more
        // off, while 10 items keeps it on for the next page.
        if (data.size < pageSize) base_refresh.setEnableLoadMore(false)
        else base_refresh.setEnableLoadMore(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //全屏状态栏
        getImmersionBar()?.statusBarColor(R.color.color_191E)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

}
