/*
 * Lists the goods of a match in a RecyclerView. initData asks the presenter for one page of match
 * info, and the presenter answers through showMatchInfo, which loads the goods of the first result
 * into the adapter. Pull-to-refresh and load-more are both turned off, so page is never changed
 * from 1 and each response replaces the list.
 */
package com.app.sportydy.function.shopping.activity

import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.home.bean.MatchInfoData
import com.app.sportydy.function.shopping.adapter.MatchListAdapter
import com.app.sportydy.function.shopping.mvp.model.MatchModel
import com.app.sportydy.shopping.presenter.MatchInfoPresenter
import com.app.sportydy.shopping.view.MatchInfoView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MatchListFragment : SportBaseFragment<MatchModel, MatchInfoView, MatchInfoPresenter>(), MatchInfoView {

    /**
     * Chooses between replacing and appending in showMatchInfo. Nothing shown changes it from 1.
     */
    private var page: Int = 1
    private var pageSize: Int = 10
    private val adapter = MatchListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_match_list

    override fun initData() {
        getPresenter()?.loadMatchInfo(page, pageSize)
    }

    override fun getLoadTarget(): Any? {
        return requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh)
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(false)
    }

    /**
     * The loading state and the refresh indicators are closed first, so they stop even when the
     * result is null or empty. Only the goods of the first match are used. Page 1 replaces the
     * list and later pages append to it.
     */
    override fun showMatchInfo(t: MatchInfoData) {
        showSuccess()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        t.result?.let {
            if (it.isNotEmpty()) {
                if (page == 1) {
                    adapter.setNewInstance(it[0].goods)
                } else {
                    adapter.addData(it[0].goods)
                }
            }
        }
    }

}
