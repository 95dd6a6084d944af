/*
 * Shows a paged list of public welfare entries with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped entry. initData attaches the adapter and requests page 1.
 * showWelfareList replaces the list for page 1 or appends to it for later pages, then decides
 * whether more pages can load. pageNum is state shared by the refresh, load-more, result and error
 * callbacks, and onError rolls it back after a failed load-more.
 */
package com.app.sportydy.function.welfare.activity

import android.os.Bundle
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.welfare.adapter.PublicWelfareAdapter
import com.app.sportydy.function.welfare.bean.WelfareData
import com.app.sportydy.welfare.model.WelfareListModel
import com.app.sportydy.welfare.presenter.WelfareListPresenter
import com.app.sportydy.welfare.view.WelfareListView
import com.app.sportydy.utils.IntentBuilder
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_public_list.*

class WelfareListActivity : SportBaseActivity<WelfareListModel,WelfareListView,WelfareListPresenter>(),WelfareListView,OnRefreshLoadMoreListener {
    var welfareAdapter=PublicWelfareAdapter()
    // Page last requested, where 1 means the next result replaces the list instead of appending.
    private var pageNum=1
    override fun initView() {
        iv_back.setOnClickListener{
            finish()
        }
        base_refresh.setOnRefreshLoadMoreListener(this)
        // Load-more stays off until a full page arrives in showWelfareList.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(true)
        welfareAdapter.setEmptyView(R.layout.empty_view)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar: ImmersionBar? = getImmersionBar()
        immersionBar?.statusBarColor(R.color.color_75CCAB)
            ?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)
            ?.init()
    }
    override fun initData() {
        base_recycler.adapter=welfareAdapter
        welfareAdapter.setOnItemClickListener { adapter, view, position ->
            val builder: IntentBuilder = JumpUtils.startSelfActivity(this@WelfareListActivity,SpecialDetailActivity::class.java)
            // The tapped entry's id is passed to SpecialDetailActivity under "id".
            builder.putExtra("id",(welfareAdapter.data[position] as WelfareData.DataBean).id)
            builder.start()
        }
        showLoadingState()
        // The first request uses page 1, which matches pageNum's starting value.
        presenter?.loadWelfareList(1)
    }
    override fun showWelfareList(t: WelfareData) {
        showSuccessState()
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        if (pageNum==1){
            welfareAdapter.setNewInstance(t.data)
        }else{
            welfareAdapter.addData(t.data)
        }
        // A page shorter than 10 is taken as the last one, so 7 items turn load-more off while
        // exactly 10 keep it on.
        if (t.data.size<10){
            base_refresh.setEnableLoadMore(false)
        }else{
            base_refresh.setEnableLoadMore(true)
        }
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum=1
        presenter?.loadWelfareList(pageNum)
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        presenter?.loadWelfareList(pageNum)
    }
    override fun onError(message: String?) {
        ToastUtils.showFormattedToast(message)
        // Undoes the increment from onLoadMore so the next load-more retries the same page, and
        // page 1 is never decremented.
        if (pageNum > 1) pageNum--
        base_refresh.finishRefresh(false)
        base_refresh.finishLoadMore(false)
        showSuccessState()
    }
    override fun getLoadTarget(): Any? {
        return base_refresh
    }
    override fun getLayoutId(): Int = R.layout.activity_public_list
}
