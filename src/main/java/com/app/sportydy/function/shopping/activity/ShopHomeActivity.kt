/*
 * Builds the shop home page as one scrolling list of mixed rows, where each row's class picks the
 * delegate registered with the MultiTypeAdapter. loadData asks the presenter for a page. The
 * presenter's callbacks (banners, categories, two recommendation blocks and a paged goods list)
 * each append their block to the shared items list and notify only the new positions. The goods
 * callback ends refresh and load-more, adds a section title before the first page, and turns
 * load-more on or off depending on whether goods came back. onLoadMore then advances page and asks
 * again.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.function.shopping.adapter.delegate.ShopHomeBannerDelegate
import com.app.sportydy.function.shopping.adapter.delegate.ShopHomeGoodDelegate
import com.app.sportydy.function.shopping.adapter.delegate.ShopHomeRecommendDelegate
import com.app.sportydy.function.shopping.adapter.delegate.ShopHomeTitleDelegate
import com.app.sportydy.function.shopping.adapter.delegate.ShopHomeTransDelegate
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.app.sportydy.function.shopping.bean.ShopHomeNewRecommendData
import com.app.sportydy.function.shopping.bean.ShopHomeRecommend
import com.app.sportydy.function.shopping.bean.ShopHomeRecommendData
import com.app.sportydy.function.shopping.bean.ShopHomeTitle
import com.app.sportydy.function.shopping.bean.ZXRecommend
import com.app.sportydy.function.shopping.mvp.model.ShopHomeModel
import com.app.sportydy.shopping.presenter.HomePresenter
import com.app.sportydy.shopping.view.ShopHomeView
import com.app.sportydy.utils.JumpUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_shop_home.*

class ShopHomeActivity :
    SportBaseActivity<ShopHomeModel, ShopHomeView, HomePresenter>(),
    ShopHomeView,
    OnRefreshLoadMoreListener {
    // Rows of any bean type, in arrival order; the adapter is given this list, so every add is
    // followed by a matching notify call.
    private val items: ArrayList<Any> = ArrayList()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()
    // Page number sent with each request, starting at 1; onLoadMore increments it and onRefresh
    // resets it.
    private var page = 1
    private var pageSize = 4

    // Also switches from the loading state to the success state; a null or empty result adds no
    // banner row.
    override fun showBanners(t: BannerInfoData) {
        showSuccessState()
        if (!t.result.isNullOrEmpty()) {
            items.add(t)
            adapter.notifyItemInserted(items.size - 1)
        }
    }

    // Wrapped in ShopHomeRecommend like showRecommend's data; the type field, 2 here and 1 there,
    // is what separates the two rows.
    override fun showNewRecommend(t: ShopHomeNewRecommendData) {
        if (!t.data.isNullOrEmpty()) {
            val data = ShopHomeRecommend()
            data.data = t.data
            data.type = 2
            items.add(data)
            adapter.notifyItemInserted(items.size - 1)
        }
    }

    // Runs for every page. Example: items holds 4 rows and page 1 returns 6 goods, so the title
    // lands at 4, goods at 5 to 10, and the range notify is (4, 7); empty data disables load-more
    // and notifies a count of 0.
    override fun showZxRecommend(t: ZXRecommend) {
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        // Taken before anything is appended, so the range notify covers the title as well as the
        // goods.
        val start = items.size
        if (!t.data.isNullOrEmpty()) {
            if (page == 1) {
                val title = ShopHomeTitle()
                items.add(title)
            }
            items.addAll(t.data)
            base_refresh.setEnableLoadMore(true)
        } else {
            base_refresh.setEnableLoadMore(false)
        }
        adapter.notifyItemRangeInserted(start, items.size - start)
    }

    // Reachable only after showZxRecommend enabled load-more; page advances first, so the request
    // carries the next number.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        getPresenter()?.loadHomeData(page, pageSize)
    }

    override fun showRecommend(t: ShopHomeRecommendData) {
        if (!t.data.isNullOrEmpty()) {
            val data = ShopHomeRecommend()
            data.data = t.data
            data.type = 1
            items.add(data)
            adapter.notifyItemInserted(items.size - 1)
        }
    }

    override fun loadData() {
        showLoadingState()
        getPresenter()?.loadHomeData(page, pageSize)
    }

    override fun getLoadTarget(): Any {
        return base_layout
    }

    // Resetting page makes the next goods response insert the title again; refresh is switched off
    // in initView.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getPresenter()?.loadHomeData(page, pageSize)
    }

    // Both pull actions start disabled; load-more is turned on by showZxRecommend once goods
    // arrive.
    override fun initView() {
        iv_back.setOnClickListener { finish() }
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)
        val layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        // Goods take one column, every other row spans the full width
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Reads items by adapter position, so items and the adapter's notifications must
                // stay in step for the index to be valid.
                return if (items[position] is EquipmentItemBean) 1 else 2
            }
        }
        iv_search.setOnClickListener {
            JumpUtils.startSelfActivity(it.context, ShopSearchActivity::class.java).start()
        }
        base_refresh.setOnRefreshLoadMoreListener(this)
        base_recycler.layoutManager = layoutManager
        adapter.items = items
        base_recycler.adapter = adapter
        adapter.register(BannerInfoData::class.java, ShopHomeBannerDelegate())
        adapter.register(CategoryListData::class.java, ShopHomeTransDelegate())
        adapter.register(ShopHomeRecommend::class.java, ShopHomeRecommendDelegate())
        adapter.register(ShopHomeTitle::class.java, ShopHomeTitleDelegate())
        adapter.register(ZXRecommend.DataBean::class.java, ShopHomeGoodDelegate())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.transparentStatusBar()?.statusBarDarkFont(false)?.init()
    }

    // Appended only when the category's currentSubCategory list has entries.
    override fun showCategories(t: CategoryListData) {
        if (!t.data.currentSubCategory.isNullOrEmpty()) {
            items.add(t)
            adapter.notifyItemInserted(items.size - 1)
        }
    }

    override fun getLayoutId() = 2131492970
}
