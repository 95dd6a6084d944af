/*
 * Shows a paged list of matches that can be narrowed by city and by start month. initView wires
 * the refresh layout and the list adapter, initData requests page 1 and the filter options, and
 * onSearchType stores those options for the filter popup. fetchMatchList builds each request from
 * the shared page, keyword, matchType, matchStartMonth and cityName fields. The presenter answers
 * through onSearchResult, which replaces the list when page is 1 and appends otherwise. Load-more
 * increments page, while a confirmed or reset filter sets page back to 1 before fetching.
 */
package com.app.sportydy.function.match.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.match.model.MatchSearchTypeModel
import com.app.sportydy.match.presenter.MatchSearchTypePresenter
import com.app.sportydy.match.view.MatchSearchTypeView
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.match.adapter.MatchTagAdapter
import com.app.sportydy.function.match.bean.MatchItemBean
import com.app.sportydy.function.match.bean.MatchSearchData
import com.app.sportydy.function.match.bean.MatchSearchType
import com.app.sportydy.function.match.delegate.MatchPopularDelegate
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MatchListActivity: SportBaseActivity<MatchSearchTypeModel, MatchSearchTypeView, MatchSearchTypePresenter>(), MatchSearchTypeView, OnLoadMoreListener {
    private var matchType = 0
    private var searchType: MatchSearchType? = null
    /**
     * Backing list of the adapter. onSearchResult changes it in place and then notifies the
     * adapter.
     */
    private val items = arrayListOf<Any>()
    private val adapter = MultiTypeAdapter()
    /**
     * One-based page number sent as "page". onSearchResult treats 1 as a fresh list.
     */
    private var page = 1
    private var pageSize = 10
    private var keyword = ""
    /**
     * Current filters, sent on every request. Reset writes an empty string back into them.
     */
    private var matchStartMonth = ""
    private var cityName = ""

    /**
     * The page is advanced before the request, so the response lands in the append branch of
     * onSearchResult.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        fetchMatchList(false)
    }

    override fun initData() {
        fetchMatchList(true)
        // Filter options arrive through onSearchType. Until then searchType is null, and a popup
        // opened early is given null as its tag list.
        getPresenter()?.loadSearchTypes(false, matchType)
    }

    /**
     * Returns the refresh layout as this screen's load target.
     */
    override fun getLoadTarget(): Any? {
        return findViewById<SmartRefreshLayout>(R.id.base_refresh)
    }

    override fun onSearchType(dataBean: MatchSearchType) {
        searchType = dataBean
    }

    // type 为 1 时筛选地点，否则筛选时间
    private fun showTypePopup(type: Int) {
        // Builds a fresh popup on each call. The chosen filter's header label and arrow are
        // highlighted while it is open, and the dismiss listener restores them.
        var popupView = LayoutInflater.from(this)
            .inflate(R.layout.popup_match_type_layout, null)
        var popupWindow = PopupWindow(popupView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true)
        var tagRv = popupView.findViewById<RecyclerView>(R.id.tag_rv)
        var resetTv = popupView.findViewById<TextView>(R.id.reset_tv)
        var confirmTv = popupView.findViewById<TextView>(R.id.confirm_tv)
        var close = popupView.findViewById<View>(R.id.close)
        var popupTitle = popupView.findViewById<TextView>(R.id.popup_title)
        if (type == 1) {
            findViewById<TextView>(R.id.tv_place).setTextColor(resources.getColor(R.color.color_green_500))
            findViewById<ImageView>(R.id.iv_place_arrow).setImageResource(R.mipmap.icon_select_open)
            popupTitle.text = "选择地点"
        } else {
            findViewById<TextView>(R.id.tv_time).setTextColor(resources.getColor(R.color.color_green_500))
            findViewById<ImageView>(R.id.iv_time_arrow).setImageResource(R.mipmap.icon_select_open)
            popupTitle.text = "选择时间"
        }
        val layoutManager = FlexboxLayoutManager(this).apply {
            setFlexDirection(0)
            setFlexWrap(1)
            setJustifyContent(0)
        }
        tagRv.layoutManager = layoutManager
        var tagAdapter = MatchTagAdapter()

        // Type 1 lists the cities from searchType and any other type lists the months. The current
        // filter value is pre-selected.
        tagAdapter.setList(if (type == 1) searchType?.data?.citys else searchType?.data?.months)
        tagAdapter.setSelectedTag(if (type == 1) cityName else matchStartMonth)
        // Holds the tag tapped in this popup only. It starts empty, so confirming without a tap
        // leaves the current filter as it was.
        var typeSelected = ""
        tagAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                typeSelected = tagAdapter.getItem(position)
                tagAdapter.setSelectedTag(typeSelected)
                tagAdapter.notifyDataSetChanged()
            }
        })
        tagRv.adapter = tagAdapter
        confirmTv.setOnClickListener {
            if (type == 1) {
                if (typeSelected.isNotEmpty()) {
                    cityName = typeSelected
                }
            } else {
                if (typeSelected.isNotEmpty()) {
                    matchStartMonth = typeSelected
                }
            }
            // Confirm and reset both go back to page 1, so onSearchResult clears the list instead
            // of appending. Example: after two load-mores page is 3, and confirming a city sends
            // page 1 with the new cityName.
            popupWindow?.dismiss()
            page = 1
            fetchMatchList(true)
        }
        resetTv.setOnClickListener {
            if (type == 1) {
                // Reset clears only the filter this popup edits. The other filter stays in the
                // request.
                cityName = ""
            } else {
                matchStartMonth = ""
            }
            popupWindow?.dismiss()
            page = 1
            fetchMatchList(true)
        }
        close.setOnClickListener {
            // Closing does not change any filter or refetch.
            popupWindow?.dismiss()
        }
        popupWindow.setOnDismissListener {
            if (type == 1) {
                findViewById<TextView>(R.id.tv_place).setTextColor(resources.getColor(R.color.black))
                findViewById<ImageView>(R.id.iv_place_arrow).setImageResource(R.mipmap.icon_select_down)
            } else {
                findViewById<TextView>(R.id.tv_time).setTextColor(resources.getColor(R.color.black))
                findViewById<ImageView>(R.id.iv_time_arrow).setImageResource(R.mipmap.icon_select_down)
            }
        }
        var location = IntArray(2)

        findViewById<LinearLayout>(R.id.type_layout).getLocationOnScreen(location)
        popupWindow.isOutsideTouchable = true
        // The popup is anchored below the filter bar and also dismisses on outside touches.
        popupWindow.showAsDropDown(findViewById<LinearLayout>(R.id.type_layout))
    }

    /**
     * The keyboard is hidden first, and isReload is passed to the presenter unchanged.
     */
    fun fetchMatchList(isReload: Boolean) {
        hideKeyboard()
        var requestBean = HashMap<String, Any>()
        requestBean.put("page", page)
        requestBean.put("limit", pageSize)
        requestBean.put("keyword", keyword)
        requestBean.put("matchType", matchType)
        requestBean.put("matchStartMonth", matchStartMonth)
        requestBean.put("cityName", cityName)
        getPresenter()?.searchMatches(requestBean, isReload)
    }

    override fun onSearchResult(bean: MatchSearchData) {
        // Ends the load-more spinner before the list is updated.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        showSuccessState()
        // Page 1 replaces earlier results, and later pages are appended to them.
        if (page == 1) {
            items.clear()
        }
        items.addAll(bean.data!!)
        adapter?.notifyDataSetChanged()
        // 10 equals pageSize. A page with fewer than 10 items calls setEnableLoadMore(false), and a full page
        // calls setEnableLoadMore(true).
        if (bean.data!!.size < 10) {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        } else {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        }
        // The empty-state message shows only when the list is empty after the update. An empty
        // later page leaves the items already shown in place.
        if (items.size == 0) {
            showError("暂无赛事", 0, showButton = false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_match_list
    }



    override fun initView() {
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnLoadMoreListener(this)
        // Refresh stays off, and load-more stays off until onSearchResult receives a full page.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(false)
        // Only MatchItemBean rows have a delegate registered.
        adapter.items = items
        adapter.register(MatchItemBean::class.java, MatchPopularDelegate())
        var recyclerView = findViewById<RecyclerView>(R.id.base_recycler)
        recyclerView.setAdapter(adapter)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.place_layout).setOnClickListener {
            showTypePopup(1)
        }
        // The time filter listens on the label itself, while the place filter listens on its whole
        // layout.
        findViewById<TextView>(R.id.tv_time).setOnClickListener {
            showTypePopup(2)
        }

        findViewById<RelativeLayout>(R.id.search_layout).setOnClickListener {
            JumpUtils.startSelfActivity(this, MatchSearchActivity::class.java).start()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a white status bar with dark icons and keeps content out of the system bar area.
        getImmersionBar()?.statusBarColor(R.color.color_white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)
            ?.init()
    }


}
