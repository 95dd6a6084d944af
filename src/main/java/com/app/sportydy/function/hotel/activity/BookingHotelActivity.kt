/*
 * Runs the hotel search start screen. It collects a city, a check-in/check-out range, a keyword or
 * map-picked place, and price/star filters into one HotelQueryParams object, then passes that
 * object and the raw timestamps to the result screen. initData loads the banner, restores saved
 * city history and dates, and asks the presenter for the city list and recommended hotels. When
 * the city map arrives, it triggers a location permission request; a granted permission starts
 * locating, and the fix fills history slot 0 and loads recommended trips. The picker callbacks
 * share historyCities, cityMap, queryParams and the located coordinates, and dates and city
 * history persist through UserPrefs between launches.
 */
package com.app.sportydy.function.hotel.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import lib.log.core.Logger
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.model.api.HomeApi
import com.app.sportydy.mvp.presenter.HomePresenter
import com.app.sportydy.mvp.hotel.booking.view.HomeView
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.banner.IndicatorView
import com.app.sportydy.custom.view.citypicker.CityPicker
import com.app.sportydy.custom.view.citypicker.adapter.OnPickListener
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.custom.view.citypicker.util.PinyinUtil
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.hotel.adapter.MatchHotelAdapter
import com.app.sportydy.function.hotel.bean.HotelInputTipData
import com.app.sportydy.function.hotel.bean.HotelPriceData
import com.app.sportydy.function.hotel.bean.HotelQueryParams
import com.app.sportydy.function.hotel.bean.HotelStarData
import com.app.sportydy.function.hotel.bean.RecommendHotelData
import com.app.sportydy.function.hotel.fragment.HotelPriceDialogFragment
import com.app.sportydy.function.ticket.adapter.BannerImageAdapter
import com.app.sportydy.function.ticket.bean.TabEntity
import com.app.sportydy.function.travel.adapter.TravelActivityAdapter
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.LocationHelper
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_hotel_booking.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class BookingHotelActivity : SportBaseActivity<HomeApi, HomeView, HomePresenter>(), HomeView, View.OnClickListener {

    /**
     * Stays 0 until initDates runs from initData; from then on every date change goes through
     * updateDateViews.
     */
    private var checkInTime = 0L//入住时间时间戳
    private var checkOutTime = 0L//离店时间戳
    /**
     * Set true only when the user taps locate inside the city picker. It lets onPermissionDenied
     * pass the denial on and makes onResume retry locating; locateCity clears it again.
     */
    private var waitingLocation = false //是否处在等待定位状态
    /**
     * Key of the history group in cityMap. findCityCode skips this group, so a located name is
     * matched only against the loaded city list.
     */
    private val historyCityKey = "当前/历史城市"
    /**
     * One mutable search state shared by the date, city, keyword and filter handlers, and sent as
     * is by the query button.
     */
    private val queryParams = HotelQueryParams()
    /**
     * Insertion-ordered, so the history group put in initData stays ahead of the groups merged in
     * onCityMapLoaded. A size above one therefore means the city list has arrived.
     */
    private val cityMap = LinkedHashMap<String, List<City>>()
    /**
     * Index 0 holds the placeholder or located city created in initData; the later entries are
     * picked cities, newest first.
     */
    private val historyCities = ArrayList<City>()
    private val matchAdapter = MatchHotelAdapter()
    private val bannerAdapter = BannerImageAdapter(2131493115)
    /**
     * Empty until a location fix arrives. onPick compares picked names with it to decide whether
     * to restore the device coordinates.
     */
    private var locatedCity = ""
    private var longitude = ""//经度
    private var latitude = ""//纬度

    /**
     * Slot 0 is reserved for the current/located city, so history entries are always inserted at
     * index 1. A city already in the list is not added again. The size check runs before the
     * insert and removes the oldest entry, at the end of the list.
     */
    private fun addHistoryCity(city: City) {
        if (!historyCities.contains(city)) {
            // Worked case: with 12 entries (slot 0 plus 11), the last is dropped to leave 11 and
            // the insert brings it back to 12, so the list never grows past 12.
            if (historyCities.size > 11) {
                historyCities.removeAt(historyCities.size - 1)
            }
            historyCities.add(1, city)
        }
        // Puts the same list object back under the existing key; a LinkedHashMap keeps the key's
        // original position on such a put.
        cityMap[historyCityKey] = historyCities
    }

    /**
     * 初始化日期控件
     */
    private fun initDates() {
        val currentTime = System.currentTimeMillis()
        // -1 is the default when nothing was saved, so any value not above zero means there is no
        // stored date.
        val spStart: Long = UserPrefs.get().getValue("HOTEL_START_DATE", -1L) as Long
        val spEnd: Long = UserPrefs.get().getValue("HOTEL_END_DATE", -1L) as Long
        // A stored start in the past is replaced by the current time, so check-in is never earlier
        // than now.
        checkInTime = if (spStart>0){
            if (spStart>currentTime) spStart else currentTime
        }else currentTime
        // The saved end is used only when it falls after the chosen check-in; otherwise check-out
        // is one day after check-in.
        checkOutTime = if (spEnd>0 && spEnd>checkInTime) spEnd else TimeUtils.dateAddDay(checkInTime,1).time
        updateDateViews()
    }

    /**
     * 定位当前城市
     */
    private fun locateCity() {
        // The callback may run later; waitingLocation is cleared below as soon as the request
        // starts, not when a fix arrives.
        LocationHelper.instance.locate(object : LocationHelper.LocationCallback {
            override fun onLocated(cityName: String, longitude: String, latitude: String) {
                locatedCity = cityName
                this@BookingHotelActivity.longitude = longitude
                this@BookingHotelActivity.latitude = latitude
                // Without a fix the position is empty and -1 is stored, the mark of a missing one.
                UserPrefs.get().putValue("USER_LONGITUDE", longitude.toFloatOrNull() ?: -1F)
                UserPrefs.get().putValue("USER_LATITUDE", latitude.toFloatOrNull() ?: -1F)
                // Yields a code only after the city list has been merged into cityMap. An unknown
                // name still updates locatedCity and the stored coordinates above, but leaves slot
                // 0, queryParams and the label unchanged.
                val cityCode = findCityCode(cityName)
                if (!TextUtils.isEmpty(cityCode)) {
                    // Overwrites the initData placeholder in place, so the picker's current-city
                    // entry shows the located city.
                    historyCities[0].name = cityName
                    historyCities[0].code = cityCode
                    historyCities[0].pinyin =
                        PinyinUtil.toPinYin(cityName, "", PinyinUtil.Type.LOWERCASE)
                    historyCities[0].local = true
                    queryParams.apply {
                        currentLocation = cityName
                        this.cityCode = cityCode
                        this.latitude = latitude
                        this.longitude = longitude
                    }
                    tv_location.text = cityName

                    CityPicker.from(this@BookingHotelActivity).locateComplete()

                    //加载推荐游玩
                    presenter?.loadRecommendTravel(locatedCity, 8)
                }
            }
        })
        waitingLocation = false
    }

    /**
     * 时间选择器
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based and is passed to CalendarDay unchanged, for both range
        // ends.
        calendar.time = Date(checkInTime)
        val defaultStartDay = CalendarDay(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Clears the fields before the same Calendar is reused for the check-out day.
        calendar.clear()
        calendar.time = Date(checkOutTime)
        val defaultEndDay = CalendarDay(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        TimePicker.from(this@BookingHotelActivity)
            .setTitleText("选择日期")
            .setSelectCalendar(defaultStartDay, defaultEndDay)
            .setSelectionMode(SelectionMode.RANGE)
            .setSelectSame(false)
            .setCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                override fun onCalendarSelectDay(day: CalendarSelectDay<CalendarDay>?) {
                    // A call with only one end of the range set does nothing here; dates are
                    // stored and the picker dismissed only once both days are present.
                    if (day?.firstSelectDay != null && day.lastSelectDay != null) {
                        val startTime = day.firstSelectDay.toCalendar().timeInMillis
                        val endTime = day.lastSelectDay!!.toCalendar().timeInMillis
                        checkInTime = startTime
                        checkOutTime = endTime
                        updateDateViews()
                        //存储本地
                        UserPrefs.get().putValue("HOTEL_START_DATE", checkInTime)
                        UserPrefs.get().putValue("HOTEL_END_DATE", checkOutTime)
                        TimePicker.from(this@BookingHotelActivity).dismiss()
                    }
                }
            })
            .show()
    }

    /**
     * 更新日期控件
     */
    private fun updateDateViews() {
        // The labels, weekday and night count all come from the same two timestamps. queryParams
        // is updated here too, so every date change reaches the search.
        val startDate: String = TimeUtils.dateFormat(checkInTime, "MM月dd日")
        tv_begin_date.text = startDate
        tv_begin_date_in_week.text = TimeUtils.getWeek(checkInTime)
        val endDate: String = TimeUtils.dateFormat(checkOutTime, "MM月dd日")
        tv_end_date.text = endDate
        tv_end_date_in_week.text = TimeUtils.getWeek(checkOutTime)
        val count = TimeUtils.getGapDay(checkInTime, checkOutTime)
        // The night count is shown with the 晚 suffix; for example, a count of 2 reads "2晚".
        tv_total_date.text = "${count}晚"
        //保存起始时间
        queryParams.checkInDate = TimeUtils.dateFormat(checkInTime, "yyyy-MM-dd")
        queryParams.checkOutDate = TimeUtils.dateFormat(checkOutTime, "yyyy-MM-dd")
    }

    override fun onPermissionDeniedAgain(
        activity: Activity,
        requestCode: Int,
        vararg deniedPermissions: String?
    ) {
        // A repeat denial is always passed to permissionHelper, whether or not the user asked to
        // locate.
        permissionHelper?.handleDenied(*deniedPermissions)
    }

    override fun getLayoutId() = R.layout.activity_hotel_booking

    override fun initData() {
        // The banner id comes from the launching intent's "id" extra, read as a string and parsed
        // to Int.
        presenter?.loadBanner(intent.getStringExtra("id")!!.toInt())
        // Saved history is a JSON array of City; the "[]" default makes a first launch parse to an
        // empty list.
        val cityHistory = UserPrefs.get().getValue("HOTEL_CITY_HISTORY", "[]")
        val list = JSON.parseArray(cityHistory.toString(), City::class.java)
        // Placeholder for slot 0 with code "0". Picking it sets queryParams.cityCode to "0", which
        // the query button rejects.
        val city = City("未定位", "#", "0")
        city.local = true
        historyCities.add(city)
        historyCities.addAll(list)
        // The history group is in cityMap before loadHotelCity is called, which keeps it first in
        // the map's order.
        cityMap[historyCityKey] = historyCities
        initDates()
        presenter?.loadHotelCity()
        presenter?.loadRecommendHotel()
    }

    override fun onPermissionDenied(
        activity: Activity,
        requestCode: Int,
        vararg deniedPermissions: String?
    ) {
        // A denial of the automatic request from onCityMapLoaded is ignored; only a locate tap
        // inside the picker leads to handling the denial.
        if (waitingLocation) permissionHelper?.handleDenied(*deniedPermissions)
    }

    /**
     * 加载城市列表回调
     */
    override fun onCityMapLoaded(t: Map<String, List<City>>) {
        // This merge lets the picker open (see the size check in initView) and lets findCityCode
        // resolve the located city. The location request follows it, so a fix can be matched
        // against the full list.
        cityMap.putAll(t)
        requestPermissions(
            10000,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        // Any granted request, whether the automatic one or the picker's, leads to a locate.
        locateCity()
    }

    override fun initView() {
        val params = title_layout.layoutParams as LinearLayout.LayoutParams
        // The top margin equals the status bar height because onCreate makes the status bar
        // transparent and the title sits under it.
        params.topMargin = ImmersionBar.getStatusBarHeight(this)
        title_layout.layoutParams = params

        iv_back.setOnClickListener { finish() }


        val tabNameList = ArrayList<String>().apply {
            add("国内")
        }
        val tabList = ArrayList<TabEntity>()

        for (name in tabNameList) {
            tabList.add(TabEntity(name))
        }

        btn_query.setOnClickListener(this)
        // This registration is replaced by the lambda set later in initView; onClick has no branch
        // for ll_location.
        ll_location.setOnClickListener(this)
        tv_hotel_price.setOnClickListener(this)
        iv_back.setOnClickListener { finish() }

        //banner
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Places the indicator at the bottom-end corner of the banner.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp.addRule(RelativeLayout.ALIGN_PARENT_END)
        lp.bottomMargin = resources.getDimension(2131165575).toInt()
        val indicatorView = IndicatorView(this)
            .setIndicatorRatio(1f)
            .setIndicatorRadius(2f)
            .setIndicatorSelectedRatio(3f)
            .setIndicatorSelectedRadius(2f)
            .setIndicatorSpacing(3f)
            .setIndicatorStyle(1)
            .setIndicatorColor(Color.GRAY)
            .setIndicatorSelectorColor(Color.WHITE)
            .setParams(lp)

        banner.setAutoPlay(true)
            .setIndicator(indicatorView)
            .setOrientation(0)
            .setPagerScrollDuration(1800)
        banner.setAdapter(bannerAdapter)

        //时间
        tv_end_date.setOnClickListener { showDatePicker() }
        tv_begin_date.setOnClickListener { showDatePicker() }

        //选择城市
        ll_location.setOnClickListener {
            // Until onCityMapLoaded runs, only the history group exists, so the picker does not
            // open before the city list arrives.
            if (cityMap.size > 1) {
                CityPicker.from(this@BookingHotelActivity)
                    .setCities(cityMap)
                    .setTitle("选择地点")
                    .setSelectCity(tv_location.text.toString())
                    .enableAnimation(true)
                    .setOnPickListener(object : OnPickListener {
                        override fun onLocate() {
                            //定位城市
                            waitingLocation = true
                            // Uses the same request code as onCityMapLoaded. A grant leads to
                            // locateCity, and onResume also retries while waitingLocation is true.
                            requestPermissions(
                                10000,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        }

                        override fun onPick(position: Int, city: City?) {
                            if (city == null) return
                            addHistoryCity(city)

                            val pickCity = city.name
                            // Choosing the placeholder entry puts "0" here, which btn_query treats
                            // as no place chosen.
                            queryParams.cityCode = city.code
                            //如果现有的和新加的不同,清空酒店关键字
                            if (tv_location.text.toString() != pickCity) {
                                tv_choosed_hotel_name.text = "关键字/位置/品牌/酒店名"
                                queryParams.keyword = ""
                                // This reads currentLocation before it is updated below. The
                                // branch after it sets the coordinates again, so the final values
                                // depend on locatedCity compared with the picked name.
                                if (queryParams.currentLocation == locatedCity) {
                                    //从选择市区切换回当前市区,设置坐标
                                    queryParams.longitude = longitude
                                    queryParams.latitude = latitude
                                } else {
                                    queryParams.longitude = ""
                                    queryParams.latitude = ""
                                }
                            }
                            tv_location.text = pickCity

                            // Example: with the fix in city A, picking A restores the device
                            // coordinates, while picking B clears them, leaving only B's city code
                            // in queryParams.
                            if (locatedCity != pickCity) {
                                //切换到其他城市,清除坐标
                                queryParams.currentLocation = pickCity
                                queryParams.longitude = ""
                                queryParams.latitude = ""
                            } else {
                                //切换到当前市区,重新设置坐标
                                queryParams.currentLocation = pickCity
                                queryParams.longitude = longitude
                                queryParams.latitude = latitude
                            }
                        }

                        override fun onCancel() {}
                    })
                    .show()
            }

        }


        recommend_recycler.adapter = matchAdapter

        //地图选择酒店
        tv_choosed_hotel_name.setOnClickListener {
            // Request code 10000 is checked in onActivityResult; the map screen receives the
            // current city name as "city".
            with(JumpUtils.startSelfActivity(this, MapHotelSearchActivity::class.java)) {
                putExtra("city", queryParams.currentLocation)
                startForResult(10000)
            }
        }

        iv_key_clear.setOnClickListener {
            // The hint text doubles as the empty marker, so clearing when no keyword is set does
            // nothing.
            if (tv_choosed_hotel_name.text.toString() == "关键字/位置/品牌/酒店名") return@setOnClickListener
            queryParams.keyword = ""
            tv_choosed_hotel_name.text = "关键字/位置/品牌/酒店名"
            // Coordinates return to the device fix only when the current city is the located one.
            if (queryParams.currentLocation == locatedCity) {
                //从选择市区切换回当前市区,设置坐标
                queryParams.longitude = longitude
                queryParams.latitude = latitude
            } else {
                queryParams.longitude = ""
                queryParams.latitude = ""
            }
        }




        val nestScrollView = findViewById<NestedScrollView>(R.id.nestScroll)
        nestScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val maxOffset = top_layout.height
            Logger.log("verticalOffset: $scrollY")
            if (scrollY <= maxOffset){
                // Alpha rises linearly with scroll. With a 200 px top_layout, scrollY 100 gives
                // 100/200*255, which truncates to 127, and scrollY 200 gives 255. If the height is
                // 0 at scrollY 0, 0f/0 is NaN, and toInt turns it into 0.
                val alpha = (scrollY.toFloat()/maxOffset*255).toInt()
                top_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                tv_title.setTextColor(Color.argb(alpha, 51, 51, 51))
            }else {
                // Past the top area, a fixed background resource replaces the computed alpha.
                top_layout.setBackgroundResource(2131099986)
                tv_title.setTextColor(Color.argb(255, 51, 51, 51))
            }
        })

    }

    //推荐酒店
    override fun onRecommendHotelLoaded(t: RecommendHotelData) {
        // A null or empty list hides the whole recommendation section instead of showing an empty
        // list.
        if (t.data.isNullOrEmpty()){
            content_layout.visibility = View.GONE
        }else{
            content_layout.visibility = View.VISIBLE
            matchAdapter.setList(t.data)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            val data = intent?.getSerializableExtra("data") as HotelInputTipData.DataBean
            if (data == null) return
            // A map-picked place sets coordinates and keyword together, replacing any that came
            // from city selection.
            queryParams.longitude = data.lon
            queryParams.latitude = data.lat
            queryParams?.keyword = data.name
            tv_choosed_hotel_name.text = data.name
        }
    }

    override fun onClick(v: View?) {
        hideKeyboard()
        when (v?.id) {
            R.id.tv_hotel_price -> {
                // The filters are cleared as soon as the dialog opens, but the label keeps its old
                // text until onSelected reports a choice.
                queryParams?.startPrice = ""
                queryParams?.finishPrice = ""
                queryParams?.starRating = ""
                //价格/星级筛选
                val dialog = HotelPriceDialogFragment.newInstance(true)
                dialog.setOnPriceSelectedListener(object :
                    HotelPriceDialogFragment.OnHotelPriceSelectedListener {
                    override fun onSelected(priceBean: HotelPriceData?, starBean: HotelStarData?) {
                        val stringBuilder = StringBuilder()
                        if (priceBean != null) {
                            queryParams?.startPrice = priceBean.beginPrice
                            queryParams?.finishPrice = priceBean.endPrice
                            stringBuilder.append(priceBean.priceStr)
                        }
                        if (starBean != null) {
                            queryParams?.starRating = starBean.star.toString()
                            // Example: a price plus a star gives "price/star", a star alone gives
                            // the star text with no slash, and neither restores the "价格/星级" hint.
                            if (!TextUtils.isEmpty(stringBuilder)) stringBuilder.append("/")
                            stringBuilder.append(starBean.starText)
                        }
                        if (stringBuilder.isEmpty()) {
                            tv_hotel_price?.text = "价格/星级"
                        } else {
                            tv_hotel_price?.text = stringBuilder.toString()
                        }
                    }
                })
                dialog.show(supportFragmentManager, "price")

            }

            R.id.btn_query -> {
                // "0" is the code of the unlocated placeholder city from initData, so picking that
                // entry blocks the search with a toast.
                if (queryParams.cityCode == "0") {
                    ToastUtils.showFormattedToast("请选择地点")
                    return
                }
                val hotelQueryParamsIntent =
                    JumpUtils.startSelfActivity(this, HotelSearchResultActivity::class.java)
                hotelQueryParamsIntent.putExtra("search_params", queryParams)
                // The raw timestamps travel alongside queryParams, which holds the same dates only
                // as formatted strings.
                hotelQueryParamsIntent.putExtra("start_date", checkInTime)
                hotelQueryParamsIntent.putExtra("end_date", checkOutTime)
                hotelQueryParamsIntent.start()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a transparent status bar with dark icons, which matches the margin added in
        // initView and the top bar that fades in on scroll.
        getImmersionBar()?.transparentStatusBar()?.statusBarDarkFont(true)?.init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops slot 0 so that only picked cities are saved; initData rebuilds slot 0 on each
        // launch, leaving at most 11 stored entries.
        historyCities.removeAt(0)
        val jsonString = JSON.toJSONString(historyCities)
        UserPrefs.get().putValue("HOTEL_CITY_HISTORY", jsonString)
    }


    override fun onResume() {
        super.onResume()
        Logger.log("onResume")
        //需要先设置权限,再定位
        if (waitingLocation) {
            locateCity()
        }
    }

    override fun onBannerLoaded(t: BannerInfoData) {
        // With an empty result, the banner keeps whatever visibility the layout gives it.
        if (t.result.isNotEmpty()) {
            banner.visibility = View.VISIBLE
            bannerAdapter.setList(t.result)
        }
    }

    fun findCityCode(name: String): String {
        // Groups are scanned in cityMap order and the first name match wins. An empty string comes
        // back before the list has loaded or when no name matches.
        cityMap.entries.forEach {
            val pinyin = it.key
            val data = it.value
            if (pinyin != historyCityKey) {
                data.forEach { cityBean ->
                    if (name == cityBean.name) {
                        return cityBean.code
                    }
                }
            }
        }

        return ""
    }

    fun getQueryParams(): HotelQueryParams {
        // Returns the live object, so a caller that changes it also changes the next search.
        return queryParams
    }

    override fun onRecommendTravelLoaded(t: RecommendTravelList) {
        if (t.data.items.isNullOrEmpty()) {
            recommend_layout.visibility = View.GONE
        } else {
            tv_travel_title.text = t.data.name
            recommend_layout.visibility = View.VISIBLE
            // A new horizontal adapter is created on each load rather than reused.
            val activityAdapter = TravelActivityAdapter()
            activity_recycle.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
            activity_recycle.adapter = activityAdapter
            activityAdapter.setList(t.data.items)
        }

    }

    override fun provideObject(): Any? = null


}
