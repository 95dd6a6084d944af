/*
 * Shows a paged, sortable list of hotels for a query handed over in the launching Intent, and lets
 * the user re-sort, clear the keyword or pick a new place before reloading. initData reads the
 * serialized HotelQueryParams and the stay dates and makes the first request. requestHotelList
 * stamps the current sort field and order onto params and hands them to the presenter, which
 * answers through showHotelList or onError. The single params object is mutated in place by every
 * path. Refresh sets pageNo to 1, load-more advances it, and onError steps a failed advance back
 * so a retry asks for the same page.
 */
package com.app.sportydy.function.hotel.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.mvp.hotel.search.view.HotelSearchView
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.download.utils.LogUtil
import com.app.sportydy.function.hotel.adapter.HotelSearchAdapter
import com.app.sportydy.function.hotel.bean.HotelInputTipData
import com.app.sportydy.function.hotel.bean.HotelListData
import com.app.sportydy.function.hotel.bean.HotelQueryParams
import com.app.sportydy.model.api.HotelListApi
import com.app.sportydy.mvp.presenter.HotelSearchPresenter
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class HotelSearchResultActivity :
    SportBaseActivity<HotelListApi, HotelSearchView, HotelSearchPresenter>(), HotelSearchView,
    OnRefreshLoadMoreListener {

    /**
     * Assigned only in initData; any handler that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var params: HotelQueryParams

    /**
     * Filled from the "start_date" extra, 0 when absent, and forwarded unchanged to
     * HotelInfoActivity as "check_in_date".
     */
    var checkInDate: Long = 0
        private set
    /**
     * Filled from the "end_date" extra, 0 when absent, and forwarded as "check_out_date".
     */
    var checkOutDate: Long = 0
        private set
    val adapter = HotelSearchAdapter()
    /**
     * Read only in initData, where any value other than 1 sets the adapter keyword after the first
     * request is sent.
     */
    private var searchType = 1 //1 搜索列表 2赛场酒店
    /**
     * Must be one of the three strings matched in updateSortArrows; any other value leaves the
     * sort labels and arrows unchanged.
     */
    var sortField: String = "distance" // 默认按距离排序
    var sortOrder: String = "asc" // 默认升序
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If getImmersionBar returns null, the run block is skipped and the status bar keeps its
        // default look.
        getImmersionBar()?.run {
            statusBarColor(R.color.list_bg)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 is what showHotelList checks to replace the list instead of appending to it.
        params.pageNo = 1
        requestHotelList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Nullable arithmetic: 2 becomes 3, but a null pageNo stays null.
        params.pageNo = params.pageNo?.plus(1)
        requestHotelList()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_hotel_search_result
    override fun getLoadTarget(): Any
        = findViewById<SmartRefreshLayout>(R.id.base_refresh)


    override fun initView() {
        LogUtil.d("HotelSearchResultActivity", "initView ... ")
        findViewById<ImageButton>(R.id.iv_back)?.setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.base_recycler)
        recyclerView.adapter = adapter
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.base_refresh)
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The hotel id is sent as a string, together with the city code and both stay dates.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            JumpUtils.startSelfActivity(this, HotelInfoActivity::class.java)
                .putExtra("hotel_id", item.hotelId.toString())
                .putExtra("city_code", params.cityCode)
                .putExtra("check_in_date", checkInDate)
                .putExtra("check_out_date", checkOutDate)
                .start()
        }
        adapter.setEmptyView(R.layout.view_empty)
        // Draws the initial state for the defaults, distance ascending.
        updateSortArrows()
        // Tapping the active column flips its order (distance asc to desc). Tapping another column
        // switches to it, starting at asc. Either way the list reloads from page 1.
        findViewById<LinearLayout>(R.id.distance_layout).setOnClickListener {
            if (sortField == "distance") {
                sortOrder = if (sortOrder == "asc") "desc" else "asc"
            } else {
                sortField = "distance"
                sortOrder = "asc"
            }
            updateSortArrows()
            onRefresh(refreshLayout)
        }

        findViewById<LinearLayout>(R.id.price_layout).setOnClickListener {
            if (sortField == "price") {
                sortOrder = if (sortOrder == "asc") "desc" else "asc"
            } else {
                sortField = "price"
                sortOrder = "asc"
            }
            updateSortArrows()
            onRefresh(refreshLayout)
        }

        // Unlike distance and price, switching to star rating starts at "desc".
        findViewById<LinearLayout>(R.id.star_layout).setOnClickListener {
            if (sortField == "starRating") {
                sortOrder = if (sortOrder == "asc") "desc" else "asc"
            } else {
                sortField = "starRating"
                sortOrder = "desc"
            }
            updateSortArrows()
            onRefresh(refreshLayout)
        }
        // The request code 10000 must match the check in onActivityResult, which applies the
        // chosen place.
        findViewById<RelativeLayout>(R.id.search_layout).setOnClickListener {
            JumpUtils.startSelfActivity(this, MapHotelSearchActivity::class.java)
                .putExtra("city", params.currentLocation)
                .startForResult(10000)
        }
        findViewById<ImageView>(R.id.iv_key_clear).setOnClickListener {
            // When the placeholder text is showing there is no keyword to clear, so no request is
            // made.
            if (findViewById<TextView>(R.id.tv_search_key).text.toString() == "关键字/位置/品牌/酒店名") {
              return@setOnClickListener
            }
            params.keyword = ""
            adapter.setKeyword("")
            findViewById<TextView>(R.id.tv_search_key).text =  "关键字/位置/品牌/酒店名"
            // With the keyword gone, the search falls back to the stored user position. If none
            // was stored, -1f is sent as "-1.0".
            val longitude = UserPrefs.getInstance().getValue("USER_LONGITUDE", -1f) as Float
            val latitude = UserPrefs.getInstance().getValue("USER_LATITUDE", -1f) as Float
            params.longitude = longitude.toString()
            params.latitude = latitude.toString()
            params.pageNo = 1
            requestHotelList()
        }


    }

    // 高亮当前排序项并更新各排序箭头
    private fun updateSortArrows() {
        // Each branch colours its own label blue and the other two grey. The active arrow shows up
        // for "desc" and down for "asc", and both inactive arrows are reset to the default icon.
        when (sortField) {
            "distance" -> {
                findViewById<TextView>(R.id.tv_distance_sort).setTextColor(
                    this.resources.getColor(R.color.color_3380FA)
                )
                findViewById<TextView>(R.id.tv_price_sort).setTextColor(
                    this.resources.getColor(R.color.gray_quotes_light)
                )
                findViewById<TextView>(R.id.tv_star_sort).setTextColor(
                    this.resources.getColor(R.color.gray_quotes_light)
                )
                if (sortOrder == "desc") {
                    findViewById<ImageView>(R.id.iv_distance_arrow)
                        .setImageResource(R.mipmap.sort_arrow_up)
                    findViewById<ImageView>(R.id.iv_price_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                    findViewById<ImageView>(R.id.iv_star_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                } else {
                    findViewById<ImageView>(R.id.iv_distance_arrow)
                        .setImageResource(R.mipmap.sort_arrow_down)
                    findViewById<ImageView>(R.id.iv_price_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                    findViewById<ImageView>(R.id.iv_star_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                }

            }

            "price" -> {
                findViewById<TextView>(R.id.tv_price_sort).setTextColor(
                    this.resources.getColor(R.color.color_3380FA)
                )
                findViewById<TextView>(R.id.tv_distance_sort).setTextColor(
                    this.resources.getColor(R.color.gray_quotes_light)
                )
                findViewById<TextView>(R.id.tv_star_sort).setTextColor(
                    this.resources.getColor(R.color.gray_quotes_light)
                )
                if (sortOrder == "desc") {
                    findViewById<ImageView>(R.id.iv_price_arrow)
                        .setImageResource(R.mipmap.sort_arrow_up)
                    findViewById<ImageView>(R.id.iv_distance_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                    findViewById<ImageView>(R.id.iv_star_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                } else {
                    findViewById<ImageView>(R.id.iv_price_arrow)
                        .setImageResource(R.mipmap.sort_arrow_down)
                    findViewById<ImageView>(R.id.iv_distance_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                    findViewById<ImageView>(R.id.iv_star_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                }

            }

            "starRating" -> {
                findViewById<TextView>(R.id.tv_star_sort).setTextColor(
                    this.resources.getColor(R.color.color_3380FA)
                )
                findViewById<TextView>(R.id.tv_distance_sort).setTextColor(
                    this.resources.getColor(R.color.gray_quotes_light)
                )
                findViewById<TextView>(R.id.tv_price_sort).setTextColor(
                    this.resources.getColor(R.color.gray_quotes_light)
                )
                if (sortOrder == "desc") {
                    findViewById<ImageView>(R.id.iv_star_arrow)
                        .setImageResource(R.mipmap.sort_arrow_up)
                    findViewById<ImageView>(R.id.iv_price_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                    findViewById<ImageView>(R.id.iv_distance_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                } else {
                    findViewById<ImageView>(R.id.iv_star_arrow)
                        .setImageResource(R.mipmap.sort_arrow_down)
                    findViewById<ImageView>(R.id.iv_price_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                    findViewById<ImageView>(R.id.iv_distance_arrow)
                        .setImageResource(R.mipmap.sort_arrow_default)
                }
            }
        }
    }

    override fun initData() {
        // The launching Intent must carry "search_params"; the non-null cast throws if it is
        // missing.
        params = intent.getSerializableExtra("search_params") as HotelQueryParams
        // A preset keyword is both highlighted by the adapter and shown in the search box.
        params.keyword?.let {
            adapter.setKeyword(it)
            findViewById<TextView>(R.id.tv_search_key).text = it
        }
        checkInDate = intent.getLongExtra("start_date", 0L)
        checkOutDate = intent.getLongExtra("end_date", 0L)
        searchType = intent.getIntExtra("type", 1)
        // The loading state stays until showHotelList or onError switches to the success state.
        showLoadingState()
        requestHotelList()
        // This runs after the request is already sent, so it affects only how the adapter renders
        // the results.
        if (searchType != 1) {
            adapter.setKeyword("赛场")
        }
    }

    override fun showHotelList(t: HotelListData) {
        showSuccessState()
        // Both spinners are stopped whichever gesture started the request.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Load-more is turned off first and re-enabled below only when a full page arrived.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        // 如果当前是第一页，直接替换数据
        if (params.pageNo == 1) {
            // setNewInstance replaces the data even with an empty or null list, which lets the
            // empty view appear.
            adapter.setNewInstance(t.result.items)
        } else {
            if (!t.result.items.isNullOrEmpty()) {
                adapter.addData(t.result.items)
            }
        }
        // 判断是否还有更多数据
        if (!t.result.items.isNullOrEmpty() && t.result.items.size >= params.pageSize!!) {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        } else {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        }
    }

    override fun onError(message: String?) {
        // Leaves the loading state so the error does not keep the page blocked.
        showSuccessState()
        ToastUtils.showFormattedToast(message)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore();
        // Undoes the advance made by onLoadMore. A failed load of page 3 resets pageNo to 2, while
        // page 1 is left as is.
        params.pageNo?.let { if (it > 1) params.pageNo = it - 1 }
    }

    private fun requestHotelList() {
        // The sort is copied here on every request, so the click handlers only need to change
        // sortField and sortOrder.
        params.sort = sortField
        params.order = sortOrder
        presenter?.loadHotelList(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the map search started with code 10000 is handled.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // 获取返回的 DataBean
            val selectedData = data?.getSerializableExtra("data") as HotelInputTipData.DataBean
            // 更新 params 并刷新列表
            params.longitude = selectedData.lon;
            // The selected place's coordinates replace the old search centre, and its name becomes
            // the new keyword.
            params.latitude = selectedData.lat;
            // Resetting to page 1 makes showHotelList replace the current list rather than append.
            params.pageNo = 1;
            params.keyword = selectedData.name;
            adapter.setKeyword(selectedData.name);
            findViewById<TextView>(R.id.tv_search_key).text = selectedData.name; // 更新显示名称
            requestHotelList()
        }
    }
}
