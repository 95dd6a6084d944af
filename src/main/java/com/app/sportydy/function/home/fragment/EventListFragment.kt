/*
 * Shows a list of event entries fetched once from the presenter with page 1 and page size 10.
 * Refresh and load-more are both disabled and page never changes. As a result, each response takes
 * the page-1 branch of showActivityInfo and replaces the adapter's rows. Errors show a toast and
 * end the loading state.
 */
package com.app.sportydy.function.home.fragment

import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.home.adapter.EventListAdapter
import com.app.sportydy.function.home.bean.ActivityInfoData
import com.app.sportydy.api.ActivityInfoRequest
import com.app.sportydy.presenter.ActivityInfoPresenter
import com.app.sportydy.view.ActivityInfoView
import com.app.sportydy.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class EventListFragment : SportBaseFragment<ActivityInfoRequest, ActivityInfoView, ActivityInfoPresenter>(),
    ActivityInfoView {

    private var eventAdapter = EventListAdapter()

    /**
     * Only read in initData and showActivityInfo; nothing in this class increments it.
     */
    private var page = 1
    private var pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.fragment_event_list
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.base_recycler).apply {
            adapter = eventAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).apply {
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
    }


    override fun initData() {
        getPresenter()?.loadActivityInfo(page, pageSize)
    }

    override fun getLoadTarget(): Any {
        return requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh)
    }

    override fun onError(s: String?) {
        ToastUtils.showFormattedToast(s)
        showSuccess()
    }

    override fun showActivityInfo(t: ActivityInfoData) {
        showSuccess()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Clearing first stops a repeated first-page response from duplicating rows. The else
        // branch appends for later pages.
        if (page == 1) {
            //刷新
            eventAdapter.data.clear()
            eventAdapter.addData(t.data)
        } else {
            eventAdapter.addData(t.data)
        }
    }
}
