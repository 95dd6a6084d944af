/*
 * Shows a paged list of recommended match goods with pull-to-refresh and load-more. initData and
 * both refresh callbacks ask the presenter for the page held in page. The presenter answers
 * through showMatchInfo, which uses that same page value to decide whether to replace or append
 * items. showMatchInfo then enables load-more only while a full page came back.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.shopping.presenter.MatchInfoPresenter
import com.app.sportydy.shopping.view.MatchInfoView
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.bean.MatchInfoData
import com.app.sportydy.function.shopping.adapter.RecommendMatchAdapter
import com.app.sportydy.function.shopping.mvp.model.MatchModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RecommendMatchActivity :
    SportBaseActivity<MatchModel, MatchInfoView, MatchInfoPresenter>(), MatchInfoView,
    OnRefreshLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_match
    }

    private val adapter = RecommendMatchAdapter()

    /**
     * page is 1-based. onRefresh resets it to 1, onLoadMore increments it before requesting, and
     * showMatchInfo reads it to choose between replacing and appending.
     */
    private var page = 1
    private var pageSize = 15

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page ++
        presenter?.loadMatchInfo(page,pageSize)
    }

    override fun initData() {
        showLoadingState()
        presenter?.loadMatchInfo(page,pageSize)
    }


    override fun getLoadTarget(): Any? {
        return findViewById<SmartRefreshLayout>(R.id.base_refresh)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter?.loadMatchInfo(page,pageSize)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnRefreshLoadMoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(true)
    }

    /**
     * Both finish calls run whichever gesture started the request, which stops any running refresh
     * or load-more animation.
     */
    override fun showMatchInfo(t: MatchInfoData) {
        showSuccessState()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        // Only the goods of the first result entry are shown. Page 1 replaces the list and later
        // pages append to it, while a null or empty result leaves the adapter unchanged.
        t.result?.let {list ->
            if (list.size>0) if (page == 1) adapter.setNewInstance(list[0].goods) else adapter.addData(list[0].goods)
        }
        // Load-more stays on only if the first entry returned at least pageSize goods. For
        // example, 15 goods keeps it on and 9 turns it off; a null or empty result also turns it
        // off.
        if (t.result?.size?: 0 >0 ) findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(t.result!![0].goods.size>=pageSize)else findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.let {
            it.statusBarColor(R.color.color_white)
            it.fitsSystemWindows(true)
            it.statusBarDarkFont(true)
            it.init()
        }
    }
}
