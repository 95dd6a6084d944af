/*
 * Lists the goods tied to one coupon, whose id comes from the intent extra "ucid". The list is
 * loaded once in initData through CouponGoodListPresenter and shown by showCouponGoods. Refresh
 * and load-more are both disabled, and pageNum stays at 1 in this class. Tapping a row opens its
 * product page through JumpUtils.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.adapter.TransverseGoodAdapter
import com.app.sportydy.function.home.bean.CouponGoodListData
import com.app.sportydy.api.CouponGoodListRequest
import com.app.sportydy.presenter.CouponGoodListPresenter
import com.app.sportydy.view.CouponGoodListView
import com.app.sportydy.utils.JumpUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CouponGoodListActivity : SportBaseActivity<CouponGoodListRequest, CouponGoodListView, CouponGoodListPresenter>(), CouponGoodListView {
    /**
     * Other code can read the adapter, but only this class can replace it.
     */
    var goodAdapter = TransverseGoodAdapter()
        private set
    private var pageNum = 1
    override fun initData() {
        showLoadingState()
        // A missing extra gives null, which is passed to the presenter unchanged.
        val ucid = intent.getStringExtra("ucid")
        presenter?.loadCouponGoods(ucid)
    }

    override fun getLoadTarget(): Any? = findViewById<SmartRefreshLayout>(R.id.base_refresh)

    /**
     * Ends both spinners, as BrowsingHistoryActivity does, although neither gesture is enabled
     * here.
     */
    override fun showCouponGoods(t: CouponGoodListData) {
        showSuccessState()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Because pageNum is 1, each response clears the old rows first. Null data leaves the list
        // empty, so the empty view shows.
        if (pageNum == 1) {
            goodAdapter.data.clear()
            t.data?.let {
                goodAdapter.addData(it)
            }
        } else t.data?.let {
            goodAdapter.addData(it)
        }
    }

    override fun getLayoutId(): Int = 2131492910

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.base_recycler).adapter = goodAdapter
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(false)
        goodAdapter.setEmptyView(2131493275)
        // The row's detailType and goodsId, turned into a string, are passed to JumpUtils.
        goodAdapter.setOnItemClickListener { adapter, view, i ->
            JumpUtils.startProduceActivity(this, goodAdapter.getItem(i).detailType, goodAdapter.getItem(i).goodsId.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(2131099742)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

}
