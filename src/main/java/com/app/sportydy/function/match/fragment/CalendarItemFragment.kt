package com.app.sportydy.function.match.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.match.adapter.CalendarMatchItemAdapter
import com.app.sportydy.function.match.bean.MatchSearchData
import com.app.sportydy.match.model.MatchSearchModel
import com.app.sportydy.match.presenter.MatchSearchPresenter
import com.app.sportydy.match.view.MatchSearchResultView
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Lists matches for one month and match type, 10 per page, from the arguments that newInstance
 * sets.
 */
class CalendarItemFragment :
    SportBaseFragment<MatchSearchModel, MatchSearchResultView, MatchSearchPresenter>(),
    MatchSearchResultView, OnRefreshLoadMoreListener {
    val adapter = CalendarMatchItemAdapter()
    /**
     * Page 1 replaces the adapter contents; any higher page is appended to them.
     */
    private var pageIndex: Int = 1

    companion object {
        fun newInstance(time: String, matchType: Int): CalendarItemFragment =

            CalendarItemFragment().apply {
                arguments = Bundle().apply {
                    putString("time", time)
                    putInt("matchType", matchType)
                }
            }
    }

    override fun initData() {
        showLoading()
        loadMatches()
    }

    override fun getLoadTarget(): Any? {
        return view?.findViewById<View>(R.id.base_layout)
    }

    fun loadMatches() {
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = pageIndex
        // Keep in step with the 10 in onSearchResult, which treats a shorter page as the last one.
        hashMap["limit"] = 10
        // Throws if the fragment has no arguments or no "time" entry, so create it through
        // newInstance.
        val time = arguments?.getString("time")!!
        val matchType = arguments?.getInt("matchType")!!
        hashMap["matchStartMonth"] = time
        hashMap["matchType"] = matchType
        hashMap["sort"] = "matchStartDay"
        hashMap["order"] = "asc"
        getPresenter()?.searchMatches(hashMap)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number goes up before the request, and onError steps it back.
        pageIndex++
        loadMatches()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadMatches()
    }

    /** The day of the month of [matchStartTime], padded to two digits, so day 5 becomes "05" and labels compare and
     *  display alike. */
    private fun dayOf(matchStartTime: String?): String =
        TimeUtils.getDay(TimeUtils.stringToDate(matchStartTime,"yyyy-MM-dd HH:mm:ss")).toString().padStart(2, '0')

    override fun onSearchResult(result: MatchSearchData) {
        showSuccess()
        // Both calls run on every result, whether the request came from onRefresh or onLoadMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Only the first match of each day carries the day label
        var old = if (pageIndex > 1 && adapter.data.isNotEmpty()) dayOf(adapter.data.last().matchStartTime) else ""
        // old starts from the last loaded item's day on later pages, so a day continued from the
        // previous page gets no second label.
        result.data.forEach { item ->
            run {
                val str = dayOf(item.matchStartTime)
                if (old!=str){
                    item.currentDay=str
                    old = str
                }else{
                    item.currentDay=""
                }
            }
        }
        if (pageIndex == 1) {
            adapter.setNewInstance(result.data)
        } else {
            adapter.addData(result.data)
        }
        // A page of 10 gives setEnableLoadMore true, and anything shorter gives false; an exactly full last page
        // still gives true.
        if (result.data.size < 10) {
            requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        }
    }

    override fun initView() {
        adapter.setOnItemClickListener { _, _, position ->
            context?.let {
                // position indexes adapter.data, which holds every loaded page in order.
                JumpUtils.startProduceActivity(it, adapter.data[position].detailType, adapter.data[position].id.toString())
            }
        }
        requireView().findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnRefreshLoadMoreListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(true)
        adapter.setEmptyView(R.layout.empty_layout)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_calendar_item
    }

    override fun onError(message: String) {
        showSuccess()
        if (pageIndex > 1) pageIndex--
        ToastUtils.showFormattedToast(message)
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()

    }
}
