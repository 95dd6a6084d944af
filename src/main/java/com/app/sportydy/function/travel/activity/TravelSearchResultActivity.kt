/*
 * Shows a paged list of goods for one category in one city, optionally narrowed to a single label.
 * initData reads categoryId, cityName and name from the intent, requests the label groups, and
 * loads the first page of results. Tapping a tag toggles the label filter and restarts from page
 * 1, while refresh and load-more move pageNo. showSearchGoods clears the list on page 1 and
 * appends otherwise. Tapping a result opens its detail screen through JumpUtils with the item's
 * detailType and id.
 */
package com.app.sportydy.function.travel.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.bean.SearchGoodData
import com.app.sportydy.function.travel.adapter.SearchResultAdapter
import com.app.sportydy.function.travel.adapter.SearchResultTagAdapter
import com.app.sportydy.function.travel.bean.LabelBean
import com.app.sportydy.function.travel.bean.TravelLabelData
import com.app.sportydy.travel.model.TravelLabelModel
import com.app.sportydy.travel.presenter.TravelPresenter
import com.app.sportydy.travel.view.TravelLabelView
import com.app.sportydy.utils.JumpUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_travel_search_result.*

class TravelSearchResultActivity : SportBaseActivity<TravelLabelModel, TravelLabelView, TravelPresenter>(),
    TravelLabelView, OnRefreshLoadMoreListener {
    // 1 marks a fresh result set; showSearchGoods clears old rows only when it is 1.
    private var pageNo = 1
    // Page size; a response with fewer items than this turns load-more off.
    private val limit = 15
    // Empty means no label filter, so labelName is left out of the request.
    private var label = ""
    private var cityName = ""
    val resultAdapter = SearchResultAdapter()
    val tagAdapter = SearchResultTagAdapter()
    // Fixed top-level category sent with both the label and goods requests; categoryId, from the
    // intent, picks which label group to show.
    private var categoryId1 = "1003"
    private var categoryId = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_travel_search_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.run {
            statusBarColor(R.color.c_e6e8e8)
            keyboardEnable(true)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun initView() {
        base_recycler.adapter = resultAdapter
        search_tag_recycler.adapter = tagAdapter
        setFlexLayoutManager(search_tag_recycler)
        base_refresh.setOnRefreshLoadMoreListener(this)
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)
        // Tapping the selected tag clears it and removes the filter. Tapping another tag first
        // calls clearSelection, then marks this tag and uses its text as the filter. Either way
        // the tag list is redrawn and results reload from page 1.
        tagAdapter.setOnItemClickListener { adapter, view, position ->
            val labelBean = tagAdapter.data.get(position)
            if (labelBean.isSelect) {
                label = ""
                labelBean.isSelect = false
            } else {
                tagAdapter.clearSelection()
                labelBean.isSelect = true
                label = tagAdapter.data[position].label
            }
            tagAdapter.notifyDataSetChanged()
            pageNo = 1
            requestResults(true)
        }
        //返回
        iv_back.setOnClickListener {
            finish()
        }
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtils.startProduceActivity(
                this@TravelSearchResultActivity,
                resultAdapter.getItem(position).detailType,
                resultAdapter.getItem(position).id.toString()
            )
        }
    }

    // Restarts from page 1 without the loading indicator.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        requestResults(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo++
        requestResults(false)
    }

    override fun initData() {
        categoryId = intent.getStringExtra("categoryId")
        cityName = intent.getStringExtra("cityName")
        // Labels are requested with categoryId1 and then narrowed to categoryId in
        // showTravelLabels.
        presenter?.loadTravelLabels(cityName, categoryId1)
        var name = intent.getStringExtra("name")
        tv_title.text = name
        requestResults(true)

    }

    override fun getLoadTarget(): Any? {
        return base_refresh
    }

    override fun showTravelLabels(t: TravelLabelData) {
        // Uses only the first group whose categoryId matches and stops there, even when that group
        // has no labels. Each label is added unselected, and the tag list is shown only if at
        // least one was added.
        for (labelData in t.data) {
            if (labelData.categoryId == categoryId) {
                if (!labelData.labels.isNullOrEmpty()) {
                    labelData.labels.forEach {
                        var labelBean = LabelBean()
                        labelBean.isSelect = false
                        labelBean.label = it
                        tagAdapter.addData(labelBean)
                    }
                    search_tag_recycler.visibility = View.VISIBLE
                }
                break
            }
        }
    }

    override fun showSearchGoods(t: SearchGoodData) {
        showSuccessState()
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        // On page 1 old rows are cleared before the new ones are appended, and the empty view is
        // set so an empty first page shows it.
        if (pageNo == 1) {
            resultAdapter.data.clear()
        }
        resultAdapter.addData(t.data.items)
        if (pageNo == 1) {
            resultAdapter.setEmptyView(R.layout.item_good_empty)
        }
        // For example, 15 items keep load-more enabled, while 9 items mark the last page and
        // disable it.
        if (t.data?.items!!.size < limit) {
            base_refresh.setEnableLoadMore(false)
        } else {
            base_refresh.setEnableLoadMore(true)
        }
    }

    // Results are sorted by isHot in descending order, with labelName added only while a tag is
    // selected.
    private fun requestResults(showLoading: Boolean) {
        val map = HashMap<String, Any>()
        map["category1Id"] = categoryId1
        map["categoryId"] = categoryId
        map["cityName"] = cityName
        map["page"] = pageNo
        map["limit"] = limit
        map["sort"] = "isHot"//排序字段
        map["order"] = "desc"//排序顺序 desc:降序 asc：升序
        if (label.isNotEmpty()) {
            map["labelName"] = label
        }
        presenter?.searchGoods(map, showLoading)
    }

    fun setFlexLayoutManager(recyclerView: RecyclerView) {
        val layoutManager = FlexboxLayoutManager(this@TravelSearchResultActivity)
        layoutManager.flexDirection = FlexDirection.ROW // 主轴为水平方向，起点在左端。
        layoutManager.flexWrap = FlexWrap.WRAP // 按正常方向换行
        layoutManager.alignItems = AlignItems.FLEX_START //交叉轴的起点对齐。
        recyclerView.layoutManager = layoutManager
    }
}
