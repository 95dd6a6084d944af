/*
 * Golf venue booking search screen: it loads the server city list, tries to locate the user, then
 * searches venues page by page. The presenter's loadGolfCities reply arrives in showCities, which
 * merges the groups into cityMap and asks for location permission. Granting leads to locateCity,
 * and denying leads straight to loadData. Either way, the first search runs only once the
 * permission outcome is known. loadData builds the query from the city TextView, the search box,
 * the tab, the coordinates and the sort fields. The results go to showGolfItems or onError, and
 * every filter change first resets pageIndex to 1.
 */
package com.app.sportydy.function.shopping.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.citypicker.CityPicker
import com.app.sportydy.custom.view.citypicker.adapter.OnPickListener
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.custom.view.citypicker.util.PinyinUtil
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.adapter.GolfBookItemAdapter
import com.app.sportydy.function.shopping.bean.GolfSearchData
import com.app.sportydy.function.shopping.mvp.model.GolfModel
import com.app.sportydy.function.ticket.bean.TabEntity
import com.app.sportydy.shopping.presenter.GolfPresenter
import com.app.sportydy.shopping.view.CityView
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.LocationHelper
import com.app.sportydy.utils.ToastUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar

/**
 * Acts as the presenter's CityView callback target and as the refresh/load-more listener of the
 * SmartRefreshLayout, so presenter replies and pull gestures all land on this one object.
 */
class GolfBookingActivity : SportBaseActivity<GolfModel, CityView, GolfPresenter>(), CityView, OnRefreshLoadMoreListener {

    /**
     * One-based page sent as "page". It is reset to 1 by every filter or refresh, raised only by
     * onLoadMore and lowered again by onError.
     */
    private var pageIndex = 1

    /**
     * Sent as "limit". showGolfItems also treats a reply of at least this many rows as a sign that
     * more pages may exist.
     */
    private val pageSize = 15

    private var cityName: String = ""

    private var keyword: String = ""

    /**
     * Empty until locateCity reports a position. While empty, loadData leaves "lon" out of the
     * query, and the same holds for latitude and "lat".
     */
    private var longitude: String = ""

    private var latitude: String = ""

    /**
     * Defaults match orderTypeIndex 1 (distance, ascending), so the first search and the first
     * sort tap agree.
     */
    private var sortField: String = "distance"

    private var sortOrder: String = "asc"

    /**
     * Tab position plus one: the course tab gives 1 and the driving-range tab gives 2.
     */
    private var golfType: Int = 1

    /**
     * Sort mode index: 0 is hot descending, 1 is distance ascending and 2 is price ascending.
     */
    private var orderTypeIndex = 1

    /**
     * Kept as yyyy-MM-dd. It starts as today in initView and is passed to the detail screen as
     * "mSelectDay".
     */
    var selectedDate = ""

    private val mAdapter: GolfBookItemAdapter = GolfBookItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun initView() {
        // Tab order matters: position 0 and position 1 become golfType 1 and 2 in onTabSelect.
        var titles: ArrayList<CustomTabEntity> = ArrayList()
        titles.add(TabEntity("高尔夫球场"))
        titles.add(TabEntity("高尔夫练习场"))
        findViewById<CommonTabLayout>(R.id.booking_tab).setTabData(titles)

        // Placeholder for the located city until positioning succeeds
        val city = City("未定位", "#", "0")
        // historyCities[0] is the object stored under currentCityLabel. locateCity edits it in
        // place, so the picker's current-city group shows the located city without rebuilding
        // cityMap.
        city.setLocal(true)
        historyCities.add(city)
        cityMap[currentCityLabel] = historyCities
        setupCityPicker()

        findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnRefreshLoadMoreListener(this)
        // Load-more stays off until showGolfItems receives a full page.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)//是否启用上拉加载功能
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setBackgroundResource(R.mipmap.bg_sort_view)
        findViewById<RecyclerView>(R.id.base_recycler).adapter = mAdapter
        mAdapter.setEmptyView(R.layout.view_empty_default)
        // Opens the detail screen with the tapped row's id as a string and the currently chosen
        // booking date.
        mAdapter.setOnItemClickListener { _, _, position ->
            JumpUtils.startSelfActivity(this, GolfDetailActivity::class.java)
                ?.putExtra("id", mAdapter.data[position].id.toString())
                ?.putExtra("mSelectDay", selectedDate)?.start()
        }

        findViewById<CommonTabLayout>(R.id.booking_tab).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching tabs changes the venue type, so paging restarts at page 1.
                golfType = position + 1
                pageIndex = 1
                loadData(true)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // loadData reads the EditText, so clearing the text here is what drops "keyword" from the
        // next query.
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            pageIndex = 1
            loadData(true)
        }

        // Only the IME search action triggers a query. Returning false leaves the event
        // unconsumed.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1
                loadData(true)
            }
            false
        }

        val calendar = Calendar.getInstance()
        // The label shows the date followed directly by the weekday text from TimeUtils.getWeek.
        selectedDate = TimeUtils.dateFormat(calendar.timeInMillis, "yyyy-MM-dd")
        val week = TimeUtils.getWeek(calendar.timeInMillis)
        findViewById<TextView>(R.id.tv_time).text = "${selectedDate}$week"

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.time_layout).setOnClickListener {
            showDatePicker()
        }
        findViewById<LinearLayout>(R.id.order_layout).setOnClickListener {
            cycleSortOrder()
        }
    }

    private fun setupCityPicker() {
        findViewById<LinearLayout>(R.id.city_layout).setOnClickListener {
            // Before showCities runs, cityMap holds only the current-city entry (size 1), so taps
            // are ignored until server cities have arrived.
            if (cityMap.size > 1) {
                CityPicker.from(this@GolfBookingActivity)
                    .setCities(cityMap)
                    .setTitle("选择出发地")
                    .enableAnimation(true)
                    .setSelectCity(findViewById<TextView>(R.id.tv_city).text.toString())
                    .setOnPickListener(object : OnPickListener {
                        // Re-requests the same permissions with code 10000. Granting them runs
                        // locateCity again, which calls locateComplete on the picker.
                        override fun onLocate() {
                            requestPermission(
                                10000, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        }

                        override fun onCancel() {}

                        // The picked name is written to tv_city, and loadData reads it back from
                        // there as the "city" value.
                        override fun onPick(position: Int, data: City?) {
                            findViewById<TextView>(R.id.tv_city).text = data?.name
                            pageIndex = 1
                            loadData(true)
                        }
                    }).show()

            }
        }
    }

    /**
     * The views are the source of truth for city and keyword. For example, on the driving-range
     * tab with no keyword, no location and the placeholder city, the query is page=1, limit=15,
     * golfType=2, sort=distance, order=asc.
     */
    private fun loadData(showLoading: Boolean) {
        cityName = findViewById<TextView>(R.id.tv_city).text.toString()
        keyword = findViewById<EditText>(R.id.et_search).text.toString().trim()
        val map = HashMap<String, Any>()
        if (keyword.isNotEmpty()) {
            map["keyword"] = keyword
        }
        // The placeholder name means no city is known yet, so the city filter is left out instead
        // of sending the placeholder text.
        if (cityName != "未定位") {
            map["city"] = cityName
        }
        map["page"] = pageIndex
        map["limit"] = pageSize
        map["golfType"] = golfType
        if (longitude.isNotEmpty()) {
            map["lon"] = longitude
        }
        if (latitude.isNotEmpty()) {
            map["lat"] = latitude
        }
        map["sort"] = sortField
        map["order"] = sortOrder

        getPresenter()?.searchGolf(map, showLoading)
    }

    /**
     * Scans every group except the current-city one, so the placeholder or located entry never
     * matches itself. It returns the first matching code, or an empty string when the name is
     * absent.
     */
    private fun findCityCode(cityName: String): String {
        cityMap.entries.forEach {
            val key = it.key
            val value = it.value
            if (key != currentCityLabel) {
                value.forEach {
                    if (cityName == it.name) {
                        return it.code
                    }
                }
            }
        }
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_golfbooking
    }

    override fun getLoadTarget(): Any {
        return findViewById<LinearLayout>(R.id.base_layout)
    }

    /**
     * Only cities are requested here; the venue search waits for the permission result that
     * showCities triggers.
     */
    override fun initData() {
        showLoadingState()
        getPresenter()?.loadGolfCities()
    }

    override fun onError(msg: String?) {
        // An error can follow either a pull-refresh or a load-more, so both indicators are
        // stopped.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        // Only onLoadMore moves past page 1, so step back to let a retry ask for the same page.
        if (pageIndex > 1) {
            pageIndex--
        }
        ToastUtils.showFormattedToast(msg)
        showErrorState()
    }

    private val currentCityLabel = "当前城市"
    private var cityMap: LinkedHashMap<String, MutableList<City>> = LinkedHashMap()
    private var historyCities = ArrayList<City>()

    override fun showCities(items: LinkedHashMap<String, MutableList<City>>?) {
        showSuccessState()
        // This throws if the presenter passes null. Because the current-city entry was inserted
        // first, LinkedHashMap keeps it ahead of the merged groups.
        cityMap.putAll(items!!)

        // The outcome decides whether the first search carries coordinates and a located city.
        requestPermission(
            10000, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Page 1 replaces the list and later pages append. An empty reply clears the list only on page
     * 1, which lets the empty view show, and otherwise keeps what is loaded. Load-more turns on
     * only for a full page: 15 rows enables it, while 9 rows disables it.
     */
    override fun showGolfItems(list: List<GolfSearchData.DataBean.ItemsBean>?) {
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishLoadMore()
        if (list != null && list.isNotEmpty()) {
            if (pageIndex == 1) {
                mAdapter.setNewInstance(list.toMutableList())
            } else {
                mAdapter.addData(list)
            }
        } else {
            if (pageIndex == 1) {
                mAdapter.data.clear()
            }
            mAdapter.notifyDataSetChanged()
        }
        if (list != null && list.isNotEmpty() && list.size >= pageSize) {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(true)
        } else {
            findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        }
    }

    /**
     * A pull-refresh restarts from page 1 without the full-screen loading state.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadData(false)
    }

    /**
     * The page is advanced before the request, and onError undoes this if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadData(false)
    }

    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)

        locateCity()
    }

    override fun onPermissionDeniedAgain(activity: Activity, requestCode: Int, vararg deniedPermissions: String?) {
        super.onPermissionDeniedAgain(activity, requestCode, *deniedPermissions)

        // Without permission the search runs with no coordinates, and with the placeholder city it
        // also runs without a city filter.
        loadData(true)
    }

    override fun onPermissionDenied(activity: Activity, requestCode: Int, vararg deniedPermissions: String?) {
        super.onPermissionDenied(activity, requestCode, *deniedPermissions)

        loadData(true)
    }

    private fun locateCity() {
        LocationHelper.getInstance().startLocation(object : LocationHelper.LocationCallback {
            // The coordinates are stored before loadData so they reach the query.
            override fun onLocated(city: String, longitude: String, latitude: String) {
                this@GolfBookingActivity.longitude = longitude
                this@GolfBookingActivity.latitude = latitude

                // Both branches overwrite the placeholder in place. The code is the matching
                // server code, or "-1" when the located city is not in the server list.
                val findCityCode = findCityCode(city)
                if (!TextUtils.isEmpty(findCityCode)) {
                    val location = historyCities[0]
                    location.name = city
                    location.code = findCityCode
                    // The lowercase pinyin lets the picker sort and index the located city like
                    // the others.
                    location.pinyin = PinyinUtil.toPinYin(city, "", PinyinUtil.Type.LOWERCASE)
                    location.setLocal(true)
                    // Tells any open picker that locating finished, so its current-city entry can
                    // refresh.
                    CityPicker.from(this@GolfBookingActivity).locateComplete()
                    findViewById<TextView>(R.id.tv_city).text = city
                } else {
                    val location = historyCities[0]
                    location.name = city
                    location.code = "-1"
                    location.pinyin = PinyinUtil.toPinYin(city, "", PinyinUtil.Type.LOWERCASE)
                    location.setLocal(true)
                    CityPicker.from(this@GolfBookingActivity).locateComplete()
                    findViewById<TextView>(R.id.tv_city).text = city
                }

                // pageIndex is not reset here; this relies on it still being 1 from the first
                // load.
                loadData(true)
            }
        })
    }

    /**
     * Each tap advances the mode 1 → 2 → 0 → 1. Starting from the default 1, the first tap
     * switches to price ascending.
     */
    private fun cycleSortOrder() {
        when (orderTypeIndex) {
            0 -> orderTypeIndex = 1
            1 -> orderTypeIndex = 2
            else -> orderTypeIndex = 0
        }

        when (orderTypeIndex) {
            0 -> {
                sortField = "isHot"
                sortOrder = "desc"
                findViewById<TextView>(R.id.tv_order_type).text = "推荐球场"
            }

            1 -> {
                sortField = "distance"
                sortOrder = "asc"
                findViewById<TextView>(R.id.tv_order_type).text = "距离最近"
            }

            2 -> {
                sortField = "price"
                sortOrder = "asc"
                findViewById<TextView>(R.id.tv_order_type).text = "价格最低"
            }
        }

        // A new sort order invalidates loaded pages, so paging restarts.
        pageIndex = 1
        loadData(true)
    }

    /**
     * Offers dates from now to 31 days ahead. The preselected day is the parsed selectedDate, or
     * today when selectedDate is empty.
     */
    private fun showDatePicker() {
        val curCalendar = Calendar.getInstance()
        // The Date is captured before add below changes the same Calendar, so min stays at now
        // while max becomes now plus 31 days.
        val min = curCalendar.time
        val calendarDay = if (selectedDate.isEmpty()) {
            CalendarDay(
                curCalendar[Calendar.YEAR],
                curCalendar[Calendar.MONTH],
                curCalendar[Calendar.DAY_OF_MONTH]
            )
        } else {
            Calendar.getInstance().also {
                it.time = TimeUtils.stringToDate(selectedDate, "yyyy-MM-dd")
            }.let {
                CalendarDay(
                    it[Calendar.YEAR],
                    it[Calendar.MONTH],
                    it[Calendar.DAY_OF_MONTH]
                )
            }
        }
        curCalendar.add(Calendar.DAY_OF_MONTH, 31)
        val max = curCalendar.time
        curCalendar.clear()
        TimePicker.from(this)
            .enableAnimation(true)
            .isStick(true)
            .isShowMonthTitleView(true)
            .setDateRange(min, max)
            .setSelectionMode(SelectionMode.SINGLE)
            .setSelectCalendar(calendarDay, null)
            .setTitleText("选择预约日期")
            .setFirstSelectDayText("预约")
            .setSelectSame(true)
            .setCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                // In single mode only firstSelectDay matters. Choosing a date updates selectedDate
                // and the label but does not run a new search; the date only travels to the detail
                // screen.
                override fun onCalendarSelectDay(selectCalendarDay: CalendarSelectDay<CalendarDay>) {
                    val calendarDay = selectCalendarDay.firstSelectDay
                    calendarDay?.let {
                        val toDate = calendarDay.toDate()
                        selectedDate = TimeUtils.dateFormat(toDate.time, "yyyy-MM-dd")
                        val week = TimeUtils.getWeek(calendarDay.toDate().time)
                        findViewById<TextView>(R.id.tv_time).text = "${selectedDate}$week"
                        TimePicker.from(this@GolfBookingActivity).dismiss()
                    }
                }
            }).show()
    }
}
