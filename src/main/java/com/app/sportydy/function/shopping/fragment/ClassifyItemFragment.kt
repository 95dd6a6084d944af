/*
 * Shows a two-column staggered grid of products filtered by top-level category, category, hot and
 * new flags and brand, all passed in as fragment arguments. newInstance stores the filters in a
 * Bundle, and initData copies the non-empty ones into one shared ProductQueryParams before asking
 * the presenter for page 1. Pull-to-refresh resets the page to 1 and load-more increments it, and
 * both reuse the same query params. The presenter answers through showProductList or onError.
 * showProductList replaces the list on page 1 and appends on later pages, and it enables load-more
 * only when a page brings at least 10 items.
 */
package com.app.sportydy.function.shopping.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import lib.log.core.Logger
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.home.adapter.GoodDetailAdapter
import com.app.sportydy.function.home.bean.ProductItemListData
import com.app.sportydy.function.shopping.bean.ProductQueryParams
import com.app.sportydy.function.shopping.mvp.model.ProductListModel
import com.app.sportydy.shopping.presenter.ProductListPresenter
import com.app.sportydy.shopping.view.ProductListView
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ClassifyItemFragment : SportBaseFragment<ProductListModel, ProductListView, ProductListPresenter>(), ProductListView,
    OnRefreshLoadMoreListener {


    companion object {

        /**
         * isNew:是否新品
         * isHot:是否热品
         */
        fun newInstance(
            category1Id: String? = "",
            categoryId: String? = "",
            isHot: String? = "",
            isNew: String? = "",
            brandId: String? = ""
        ): ClassifyItemFragment {
            // The filters travel as fragment arguments so the system can rebuild the fragment with
            // them; empty strings are stored as they are and filtered out later in initData.
            val fragment = ClassifyItemFragment()
            val bundle = Bundle()
            bundle.putString("category1Id", category1Id)
            bundle.putString("categoryId", categoryId)
            bundle.putString("isHot", isHot)
            bundle.putString("isNew", isNew)
            bundle.putString("brandId", brandId)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Current page, counted from 1. The load, refresh and error paths all share it, and
     * showProductList reads it to choose between replacing and appending.
     */
    private var page = 1

    val goodAdapter = GoodDetailAdapter()

    /**
     * One params object lives as long as the fragment, so the filters set in initData carry into
     * every refresh and load-more request; only the page changes after that.
     */
    private val queryParams = ProductQueryParams()

    /**
     * The page goes up before the request. If the request fails, onError takes it back down, so
     * the next attempt asks for the same page: page 2 fails, page returns to 1, and the next
     * load-more asks for 2 again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        queryParams.page = page.toString()
        getPresenter()?.loadProducts(queryParams)
    }

    override fun initData() {
        showLoading()
        val scId = arguments?.getString("categoryId")
        val category1Id = arguments?.getString("category1Id")
        val isHot = arguments?.getString("isHot")
        val isNew = arguments?.getString("isNew")
        val brandId = arguments?.getString("brandId")
        // Only non-empty filters are copied, so an empty default from newInstance leaves that
        // field as ProductQueryParams holds it.
        if (!TextUtils.isEmpty(category1Id)) {
            queryParams.category1Id = category1Id
        }
        if (!TextUtils.isEmpty(scId)) {
            queryParams.categoryId = scId
        }
        // Starting from page 1 makes showProductList replace the adapter's list rather than append
        // to it.
        page = 1
        if (!TextUtils.isEmpty(isHot)) {
            queryParams.isHot = isHot
        }
        if (!TextUtils.isEmpty(isNew)) {
            queryParams.isNew = isNew
        }
        if (!TextUtils.isEmpty(brandId)) {
            queryParams.brandId = brandId
        }
        queryParams.page = page.toString()
        Logger.d("测试！！！！2222")
        getPresenter()?.loadProducts(queryParams)
    }

    /**
     * Returns null while the fragment has no view.
     */
    override fun getLoadTarget(): Any? = view?.findViewById<View>(R.id.base_layout)

    /**
     * Refresh keeps every filter and restarts at page 1, so the response replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        queryParams.page =page.toString()
        getPresenter()?.loadProducts(queryParams)
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        // The clicked item's detailType and id are handed to the product screen; nothing happens
        // if the fragment has no context.
        goodAdapter.setOnItemClickListener { adapter, view, position ->
            context?.let {
                JumpUtils.startProduceActivity(
                    it,
                    goodAdapter.data[position].detailType,
                    goodAdapter.data[position].id.toString()
                )
            }
        }
        requireView().findViewById<RecyclerView>(R.id.base_recycler).adapter = goodAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnRefreshLoadMoreListener(this)
        // Load-more starts disabled, and showProductList switches it on only after a full page
        // arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(true)
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.base_recycler).layoutManager = staggeredGridLayoutManager
        // 空数据布局
        goodAdapter.setEmptyView(2131493275)
    }

    override fun showProductList(t: ProductItemListData) {
        showSuccess()
        // Both finish calls run whichever gesture started the request, so the indicator that is
        // showing is always ended.
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Page 1 covers both the first load and a refresh, so it replaces the list; page 3 appends
        // to the items already shown.
        if (page == 1) {
            goodAdapter.setNewInstance(t.data.goodsList)
        } else {
            goodAdapter.addData(t.data.goodsList)
        }
        // A short page is taken as the last one: 7 items turn load-more off, while 10 keep it on.
        if (t.data.goodsList.size < 10) {
            requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        }
    }

    override fun onError(errorMsg: String?) {
        showSuccess()
        ToastUtils.showFormattedToast(errorMsg)
        // Undoes the increment from onLoadMore; page 1 is never lowered.
        if (page > 1) page--
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()

    }

    override fun getLayoutId(): Int = 2131493056


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
