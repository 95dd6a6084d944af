/*
 * Drives the flight booking screen. It restores cached cities, codes, trip type and dates, lets
 * the user pick cities and dates or swap the two ends, and launches one-way or round-trip search
 * screens. Data arrives in order: loadData runs initData, then the presenter delivers city groups,
 * which start a location permission check. Once granted, a location lookup fills the reserved
 * first history entry and loads travel recommendations. Flight recommendations fill the trident
 * pager and the pinyin city groups, while picks go to SpCache at once and both history lists are
 * saved only in onDestroy.
 */
package com.app.sportydy.function.ticket.fragment

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import lib.log.core.Logger
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.custom.view.BlurTransformation
import com.app.sportydy.custom.view.TridentTabView
import com.app.sportydy.custom.view.citypicker.CityPicker
import com.app.sportydy.custom.view.citypicker.adapter.OnPickListener
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.custom.view.citypicker.util.PinyinComparator
import com.app.sportydy.custom.view.citypicker.util.PinyinUtil
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.TrainH5Activity
import com.app.sportydy.function.ticket.activity.PlaneBackForthActivity
import com.app.sportydy.function.ticket.activity.PlaneOneWayActivity
import com.app.sportydy.function.ticket.adapter.FlightTipsAdapter
import com.app.sportydy.function.ticket.adapter.PlaneSelectHistoryAdapter
import com.app.sportydy.function.ticket.adapter.RecommendTravelAdapter
import com.app.sportydy.function.ticket.adapter.TridentDataAdapter
import com.app.sportydy.function.ticket.bean.FlightRecommendData
import com.app.sportydy.function.ticket.bean.PlaneSelectData
import com.app.sportydy.function.ticket.bean.TabEntity
import com.app.sportydy.function.ticket.utlis.ResourceCenter
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.flight.request.FlightInfoRequest
import com.app.sportydy.ticket.presenter.FlightCityPresenter
import com.app.sportydy.ticket.view.RecommendView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.LocationHelper
import com.app.sportydy.utils.SpCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Implements RecommendView so the presenter can hand results back through the show methods below.
 */
class PlaneTicketFragment : SportBaseFragment<FlightInfoRequest?, RecommendView?, FlightCityPresenter?>(),
    RecommendView {
    /**
     * Set to true whenever the user taps a picker's locate entry. While true, a first permission
     * denial shows a dialog and onResume retries location. Nothing in this class sets it back to
     * false.
     */
    private var locating: Boolean = false
    /**
     * Flight recommendation groups from the last showFlightRecommend. setupTridentData reads it,
     * so that method must only run after this callback has assigned it.
     */
    private lateinit var allData: List<FlightRecommendData.DataBean>
    private lateinit var startCity: TextView
    private lateinit var endCity: TextView
    /**
     * Departure and return dates in epoch milliseconds. updateDates sets them from the cached
     * picks and today's date, and the search screens receive them.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * 0 for one-way and 1 for round trip, matching the tab index of booking_tab and the
     * PLANE_PLACE_SELECT cache entry.
     */
    private var tripType: Int = 0
    private var childrenChecked = false
    /**
     * Sent as arrivalAirport; swapCities exchanges it with departureCode together with the
     * displayed names.
     */
    private var arrivalCode: String = ""
    /**
     * Sent as departureAirport; the departure picker and swapCities keep it in step with the
     * departure label.
     */
    var departureCode: String = ""

    /**
     * 1 for the economy button and 2 for the other class button; passed as cabinClass to the
     * search screens.
     */
    private var cabinClass: Int = 1

    /**
     * 城市分组列表
     */
    private var cityGroups: LinkedHashMap<String, List<City>> =
        LinkedHashMap()

    /**
     * 拼音分组列表
     */
    private var pinyinGroups: LinkedHashMap<String, List<City>> =
        LinkedHashMap()

    /**
     * Index 0 holds the location entry: the placeholder created in initData, later overwritten in
     * place by requestLocation. Indexes from 1 on are past city picks. This same list object is
     * the value stored under historyTitle in cityGroups.
     */
    private var historyCities: ArrayList<City> = ArrayList()
    /**
     * Past searches shown in history_recycler. When the list is non-empty, its last element is
     * clearItem, which acts as the clear-all row.
     */
    private var selectHistory: ArrayList<PlaneSelectData> = ArrayList()
    /**
     * Sentinel history row. The click handler treats any type other than 0 or 1 as clear-all, so
     * tapping this row wipes the list; it is stripped before saving.
     */
    private var clearItem: PlaneSelectData = PlaneSelectData()
    private var historyAdapter: PlaneSelectHistoryAdapter =
        PlaneSelectHistoryAdapter()
    /**
     * Key of the history group in cityGroups. getCityCode skips this key, so only real city groups
     * answer a name lookup.
     */
    private var historyTitle: String = "当前/历史城市"
    /**
     * City the trident and travel recommendations are for. It stays empty until a location, a
     * default-flagged city or a pick sets it.
     */
    private var currentCity: String = ""
    /**
     * Kept so the previous callback can be unregistered before a new one is registered when travel
     * recommendations arrive again.
     */
    private var recommendPageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Asks LocationHelper for the position. When getCityCode resolves the located name to a code,
     * the entry at index 0 of historyCities is rewritten in place and the picker is told locating
     * finished. Travel recommendations are requested in every case with currentCity, which stays
     * unchanged if no code was found. Requires initData to have put the placeholder at index 0.
     */
    private fun requestLocation() {
        LocationHelper.getInstance()
            .requestLocation(object : LocationHelper.LocationCallback {
                override fun onLocated(
                    cityName: String,
                    longitude: String,
                    latitude: String
                ) {
                    val cityCode = getCityCode(cityName)
                    if (!TextUtils.isEmpty(cityCode)) {
                        currentCity = cityName
                        historyCities.get(0).setName(cityName)
                        historyCities.get(0).setCode(cityCode)
                        historyCities.get(0)
                            .setPinyin(
                                PinyinUtil.toPinYin(
                                    cityName,
                                    "",
                                    PinyinUtil.Type.LOWERCASE
                                )
                            )
                        historyCities.get(0).setLocal(true)
                        CityPicker.from(getActivity()!!).locateComplete()
                    }
                    presenter?.loadRecommendTravels(currentCity, 4)
                }
            })
    }

    /**
     * Shows the return-date widgets for type 1 or hides them for type 0. It then derives startTime
     * and endTime from the cached picks and the current time, and writes them to the labels. The
     * cached values are never rewritten here, so the same fallback rules apply on every call.
     */
    private fun updateDates(type: Int) {
        if (type == 0) {
            requireView().findViewById<TextView>(R.id.tv_time_interval).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_end_time).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_end_time_week).setVisibility(View.GONE)
        } else {
            requireView().findViewById<TextView>(R.id.tv_time_interval).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_end_time).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_end_time_week).setVisibility(View.VISIBLE)
        }
        // Captured once so every comparison below uses the same instant.
        val currentTime = System.currentTimeMillis()
        val storedStartTime: Long =
            SpCache.getInstance().getValue("PLANE_START_TIME", -1L) as Long
        val storedEndTime: Long =
            SpCache.getInstance().getValue("PLANE_END_TIME", -1L) as Long

        // Departure rules: a cached date later than now, or falling on today, is kept. An earlier
        // day, or no cache (the -1 default), falls back to now plus one day. Example: a cached
        // date of yesterday gives tomorrow.
        if (storedStartTime > 0) {
            // 出发日期与当前时间比较
            if (storedStartTime > currentTime) {
                //设置的时间大于当前时间,那就走设置的时间,不会有时分显示
                requireView().findViewById<TextView>(R.id.tv_start_time)
                    .setText(TimeUtils.dateFormat(storedStartTime, "MM月dd日"))
                requireView().findViewById<TextView>(R.id.tv_start_time_week)
                    .setText(TimeUtils.getWeek(storedStartTime))
                startTime = storedStartTime
            } else {
                //设置的时间小于当前时间
                //出发时间是否为今天
                if (TimeUtils.isToday(storedStartTime)) {
                    requireView().findViewById<TextView>(R.id.tv_start_time)
                        .setText(TimeUtils.dateFormat(storedStartTime, "MM月dd日"))
                    requireView().findViewById<TextView>(R.id.tv_start_time_week)
                        .setText(TimeUtils.getWeek(storedStartTime))
                    startTime = storedStartTime
                } else {
                    val dateAdd: Date = TimeUtils.dateAddDay(currentTime, 1)
                    requireView().findViewById<TextView>(R.id.tv_start_time)
                        .setText(TimeUtils.dateFormat(dateAdd.getTime(), "MM月dd日"))
                    requireView().findViewById<TextView>(R.id.tv_start_time_week)
                        .setText(TimeUtils.getWeek(dateAdd.getTime()))
                    startTime = dateAdd.getTime()
                }
            }
        } else {
            val dateAdd: Date = TimeUtils.dateAddDay(currentTime, 1)
            requireView().findViewById<TextView>(R.id.tv_start_time)
                .setText(TimeUtils.dateFormat(dateAdd.getTime(), "MM月dd日"))
            requireView().findViewById<TextView>(R.id.tv_start_time_week)
                .setText(TimeUtils.getWeek(dateAdd.getTime()))
            startTime = dateAdd.getTime()
        }
        // Return rules, checked against the startTime just chosen. A cached date later than it is
        // kept. Otherwise it becomes departure plus 3 days, unless it is today or the same day as
        // the departure, in which case it is kept. Example: with nothing cached, start is tomorrow
        // and return is tomorrow plus 3 days.
        if (storedEndTime > 0) {
            if (storedEndTime > startTime) {
                //返程时间晚于出发时间,那就走设置的时间,不会有时分显示
                requireView().findViewById<TextView>(R.id.tv_end_time)
                    .setText(TimeUtils.dateFormat(storedEndTime, "MM月dd日"))
                requireView().findViewById<TextView>(R.id.tv_end_time_week)
                    .setText(TimeUtils.getWeek(storedEndTime))
                endTime = storedEndTime
            } else {
                // isSameData receives both millisecond values as decimal strings.
                if (!TimeUtils.isToday(storedEndTime) && !TimeUtils.isSameData(
                        storedEndTime.toString(),
                        startTime.toString()
                    )
                ) {
                    //如果返程不是今天,且返程和出发不是同一天,则取出发后3天
                    val dateAdd: Date = TimeUtils.dateAddDay(startTime, 3)
                    requireView().findViewById<TextView>(R.id.tv_end_time)
                        ?.setText(TimeUtils.dateFormat(dateAdd.getTime(), "MM月dd日"))
                    requireView().findViewById<TextView>(R.id.tv_end_time_week)
                        .setText(TimeUtils.getWeek(dateAdd.getTime()))
                    endTime = dateAdd.getTime()
                } else {
                    requireView().findViewById<TextView>(R.id.tv_end_time)
                        .setText(TimeUtils.dateFormat(storedEndTime, "MM月dd日"))
                    requireView().findViewById<TextView>(R.id.tv_end_time_week)
                        .setText(TimeUtils.getWeek(storedEndTime))
                    endTime = storedEndTime
                }
            }
        } else {
            // No cached return: three days after the departure chosen above.
            val dateAdd: Date = TimeUtils.dateAddDay(startTime, 3)
            requireView().findViewById<TextView>(R.id.tv_end_time)
                ?.setText(TimeUtils.dateFormat(dateAdd.getTime(), "MM月dd日"))
            requireView().findViewById<TextView>(R.id.tv_end_time_week)
                .setText(TimeUtils.getWeek(dateAdd.getTime()))
            endTime = dateAdd.getTime()
        }
        // The interval label appears only for round trips with a positive gap. One-way always
        // hides it, although endTime is still computed.
        val gapDay: Int = TimeUtils.getGapDay(startTime, endTime)
        if (gapDay > 0 && type == 1) {
            requireView().findViewById<TextView>(R.id.tv_time_interval).setText(gapDay.toString() + "天")
            requireView().findViewById<TextView>(R.id.tv_time_interval).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<TextView>(R.id.tv_time_interval).setVisibility(View.GONE)
        }
    }

    /**
     * Records a search at the front of selectHistory. With more than 10 elements, the one just
     * before the trailing clearItem (the oldest search) is removed first. Then clearItem is taken
     * out, the new entry goes to index 0 unless an equal one exists, and clearItem is appended
     * again. Example: 10 searches plus clearItem is 11 elements, so index 9 is dropped.
     */
    private fun addSelectHistory(planeData: PlaneSelectData) {
        if (selectHistory.size > 10) {
            selectHistory.removeAt(selectHistory.size - 2)
        }
        selectHistory.remove(clearItem)
        if (!selectHistory.contains(planeData)) {
            selectHistory.add(0, planeData)
        }
        selectHistory.add(clearItem)
        historyAdapter.notifyDataSetChanged()
        // clearItem was just appended, so the size is at least 1 here and the layout is shown.
        if (selectHistory.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.history_city_layout).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.history_city_layout).setVisibility(View.GONE)
        }
    }

    /**
     * Wires both city labels to CityPicker. Each picker shows cityGroups and preselects the
     * label's current text. On a pick it adds the city to the history group, then updates the
     * label, the in-memory code and both cached values.
     */
    private fun setupCityPickers() {
        startCity!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // cityGroups holds only the history group until showCityGroups merges the
                // presenter's groups. A size of 1 or less means the city list has not loaded, so
                // the tap is ignored.
                if (cityGroups.size <= 1) return

                CityPicker.from(getActivity())
                    .setCities(cityGroups)
                    .setTitle("选择出发地") //标题
                    .enableAnimation(true) //开启动画效果
                    .setSelectCity(startCity!!.getText().toString())
                    .setOnPickListener(object : OnPickListener {
                        override fun onLocate() {
                            locating = true
                            // Request code 10000 is used for every location permission check in
                            // this fragment. On grant, onPermissionGranted starts requestLocation.
                            checkPermissions(
                                10000,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        }

                        override fun onPick(position: Int, city: City?) {
                            if (city != null) {
                                addHistoryCity(city)
                                startCity!!.setText(city.getName())
                                // Name and code are cached under separate keys so initData can
                                // restore both on the next start.
                                SpCache.getInstance().putValue("PLANE_CITY_START", city.getName())
                                departureCode = city.getCode()
                                //将出发地城市code写入缓存
                                SpCache.getInstance().putValue("PLANE_CITY_START_CODE", city.getCode())
                            }
                        }

                        override fun onCancel() {
                        }
                    }) //条目点击事件
                    .show()
            }
        })
        endCity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same guard as the departure picker: taps are ignored until the full city groups
                // have arrived.
                if (cityGroups.size <= 1) return

                CityPicker.from(getActivity())
                    .setCities(cityGroups)
                    .setTitle("选择目的地") //标题
                    .enableAnimation(true) //开启动画效果
                    .setSelectCity(endCity.getText().toString())
                    .setOnPickListener(object : OnPickListener {
                        override fun onLocate() {
                            locating = true
                            checkPermissions(
                                10000,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        }

                        override fun onPick(position: Int, city: City?) {
                            if (city != null) {
                                addHistoryCity(city)
                                endCity.setText(city.getName())
                                SpCache.getInstance().putValue("PLANE_CITY_END", city.getName())
                                arrivalCode = city.getCode()
                                //将目的地城市code写入缓存
                                SpCache.getInstance().putValue("PLANE_CITY_END_CODE", city.getCode())
                            }
                        }

                        override fun onCancel() {
                        }
                    }) //条目点击事件
                    .show()
            }
        })
    }

    /**
     * Rebuilds the trident pager from the recommendation group whose name equals currentCity. It
     * adds that group's low, match and hot lists in that order, treating a null list as empty,
     * then selects the first tab. Only exact name matches count; with no match the adapter stays
     * empty.
     */
    private fun setupTridentData() {
        val adapter: TridentDataAdapter = TridentDataAdapter()
        for (dataBean in allData) {
            if ((currentCity == dataBean.name)) {
                val array: List<FlightRecommendData.DataBean.FlightBean> =
                    if (dataBean.lowList != null) dataBean.lowList else ArrayList()
                adapter.addData(array)
                val medium: List<FlightRecommendData.DataBean.FlightBean> =
                    if (dataBean.matchList != null) dataBean.matchList else ArrayList()
                adapter.addData(medium)
                val hotList: List<FlightRecommendData.DataBean.FlightBean> =
                    if (dataBean.hotList != null) dataBean.hotList else ArrayList()
                adapter.addData(hotList)
            }
        }
        requireView().findViewById<ViewPager2>(R.id.trident_data_page).setAdapter(adapter)
        // Resets the tab strip to its first position after the adapter is replaced.
        requireView().findViewById<TridentTabView>(R.id.trident_tab).tabOnClick(0)
    }

    /**
     * Opens the TimePicker limited to now through 12 months ahead, preselecting startTime and, for
     * round trips, endTime. Selections are written to SpCache and then passed through updateDates.
     * A picked date therefore goes through the same fallback rules before it reaches startTime and
     * endTime.
     */
    private fun showDatePicker() {
        val instance: Calendar = Calendar.getInstance()
        val minDate = instance.getTime()
        instance.add(Calendar.MONTH, 12)
        val maxDate = instance.getTime()
        // clear() wipes all fields before each setTime, so one Calendar is reused for both
        // preselected days.
        instance.clear()

        instance.setTime(Date(startTime))
        val selectStartDay: CalendarDay =
            CalendarDay(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH))
        instance.clear()
        instance.setTime(Date(endTime))
        val selectLastDay: CalendarDay =
            CalendarDay(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH))

        TimePicker.from(getActivity())
            .enableAnimation(true)
            .isStick(true)
            .isShowMonthTitleView(true)
            .setDateRange(minDate, maxDate) //可选择日历范围
            .setSelectionMode(if (tripType == 0) SelectionMode.SINGLE else SelectionMode.RANGE) //选择类型
            .setSelectCalendar(selectStartDay, if (tripType == 0) null else selectLastDay) //回显日期
            .setTitleText(if (tripType == 0) "选择出发日期" else "选择往返日期")
            .setFirstSelectDayText("去程")
            .setSelectSame(tripType != 0)
            .setLastSelectDayText("返程")
            .setCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                override fun onCalendarSelectDay(selectDay: CalendarSelectDay<CalendarDay>?) {
                    if (tripType == 0) {
                        // One-way: the start is cached if one was picked, the picker is closed,
                        // and the dates are re-derived.
                        if (selectDay!!.getFirstSelectDay() != null) {
                            val calendar: Calendar? = selectDay.getFirstSelectDay().toCalendar()
                            SpCache.getInstance()
                                .putValue("PLANE_START_TIME", calendar!!.getTimeInMillis())
                        }
                        TimePicker.from(getActivity()).dismiss()
                        updateDates(tripType)
                    } else {
                        val start: CalendarDay? = selectDay!!.getFirstSelectDay()
                        val end: CalendarDay? = selectDay.getLastSelectDay()
                        // Returns without saving or closing while either end is missing, so the
                        // picker stays open until a full range is chosen.
                        if (start == null || end == null) return
                        if (selectDay.getFirstSelectDay() != null) {
                            val calendar: Calendar = selectDay.getFirstSelectDay().toCalendar()
                            SpCache.getInstance().putValue(
                                "PLANE_START_TIME",
                                calendar.getTimeInMillis()
                            )
                        }
                        if (selectDay.getLastSelectDay() != null) {
                            val calendar: Calendar = selectDay.getLastSelectDay().toCalendar()
                            SpCache.getInstance().putValue(
                                "PLANE_END_TIME",
                                calendar.getTimeInMillis()
                            )
                        }
                        // updateDates runs before dismiss here, the reverse of the one-way branch.
                        updateDates(tripType)
                        TimePicker.from(getActivity()).dismiss()
                    }
                }
            }) //日期范围选择监听
            .show()
    }

    /**
     * Animates the swap of the two city labels over 300 ms. The centre icon spins once, the
     * departure label slides right by the gap between the right edges, and the arrival label
     * slides left by the gap between the left edges. When the arrival animation ends, the texts
     * and the two codes are exchanged and both labels are shown again.
     */
    private fun swapCities() {
        val animation = RotateAnimation(
            0f,  //开始角度
            359f,  //结束角度
            Animation.RELATIVE_TO_SELF,  //相对于自己
            0.5f,  //中轴点X位置
            Animation.RELATIVE_TO_SELF,  //相对于自己
            0.5f //中轴点Y位置
        )
        val center = requireView().findViewById<ImageView>(R.id.iv_center)
        // Disabling the icon blocks further taps until onAnimationEnd re-enables it, so two swaps
        // cannot overlap.
        center.setEnabled(false)
        animation.setDuration(300) //设置动画的时间
        // setFillAfter keeps the icon at the final angle of 359 degrees instead of snapping back.
        animation.setFillAfter(true)
        requireView().findViewById<ImageView>(R.id.iv_center).startAnimation(animation)
        // Example: if endCity's right edge is at 900 px and startCity's at 300 px, the departure
        // label moves 600 px right.
        var distance: Int = endCity.getRight() - startCity.getRight()
        startCity.setVisibility(View.INVISIBLE)
        var trans = TranslateAnimation(
            0.0f,
            distance.toFloat(),
            0.0f,
            0.0f
        )
        trans.setDuration(300)
        startCity.startAnimation(trans)

        // Example: left edges at 700 px and 100 px give 600, applied as -600 so the arrival label
        // moves left.
        distance = endCity.getLeft() - startCity.getLeft()
        endCity.setVisibility(View.INVISIBLE)
        trans = TranslateAnimation(0.0f, -distance.toFloat(), 0.0f, 0.0f)
        trans.setDuration(300)
        trans.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                requireView().findViewById<ImageView>(R.id.iv_center).setEnabled(true)
                // The departure text is saved first because setText on startCity overwrites it.
                val startCityStr: CharSequence? = startCity.getText()
                startCity.setText(endCity.getText())
                endCity.setText(startCityStr)
                val startCityCode: String = departureCode
                departureCode = arrivalCode
                arrivalCode = startCityCode
                endCity.setVisibility(View.VISIBLE)
                startCity.setVisibility(View.VISIBLE)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        endCity.startAnimation(trans)
    }

    /**
     * Restores screen state from SpCache: city names and codes (with defaults when nothing is
     * cached), the trip type and its tab, and the dates. It then builds historyCities with the
     * location placeholder at index 0 followed by the saved history, registers it in cityGroups,
     * and loads search history. Runs from loadData before the presenter calls, which the later
     * callbacks rely on.
     */
    override fun initData() {
        val startCityCache: Any? =
            SpCache.getInstance().getValue("PLANE_CITY_START", "北京")
        val endCityCache: Any? = SpCache.getInstance().getValue("PLANE_CITY_END", "上海")

        //获取出发地缓存
        departureCode = SpCache.getInstance().getValue("PLANE_CITY_START_CODE", "PEK").toString()
        //获取目的地缓存
        arrivalCode = SpCache.getInstance().getValue("PLANE_CITY_END_CODE", "SHA").toString()
        startCity.setText(startCityCache.toString())
        endCity.setText(endCityCache.toString())
        // The cast assumes PLANE_PLACE_SELECT holds an Int, which is how onTabSelect stores it.
        tripType = SpCache.getInstance().getValue("PLANE_PLACE_SELECT", 0) as Int
        val de: CommonTabLayout = requireView().findViewById(R.id.booking_tab)
        de.setCurrentTab(tripType)
        updateDates(tripType)

        // Type 3 is neither one-way (0) nor round trip (1), which is what makes this row clear the
        // list when tapped.
        clearItem.setType(3)
        //初始化当前城市列表和历史城市列表
        val historyList = JSON.parseArray(
            SpCache.getInstance().getValue("PLANE_CITY_HISTORY", "[]").toString(),
            City::class.java
        )
        // Placeholder location entry; requestLocation later overwrites its name, code and pinyin
        // in place.
        val city: City = City("未定位", "#", "0")
        city.setLocal(true)
        historyCities.add(city)
        // historyList comes from the JSON saved in onDestroy; the "[]" default parses as an empty
        // list.
        historyCities.addAll(historyList)
        // On a first call cityGroups is empty, so the history group becomes the first key of the
        // LinkedHashMap. It keeps that place when later groups are added.
        cityGroups.set(historyTitle, historyCities)
        loadSelectHistory()

        // The same map object is handed over, so groups merged in later by showCityGroups are also
        // visible through ResourceCenter.
        ResourceCenter.center.mCityData = cityGroups
    }

    private fun addHistoryCity(city: City) {
        // Index 0 is reserved for the location entry, so history entries live at index 1 and
        // above. Once the list holds more than 11 entries, the oldest, at the end, is dropped before
        // a new city goes there. A city already present, as judged by contains, is not inserted
        // again and drops nothing.
        if (!historyCities.contains(city)) {
            if (historyCities.size > (11)) {
                historyCities.removeAt(historyCities.size - 1)
            }
            historyCities.add(1, city)
        }
        // Writing the same list under the existing key keeps its position in the LinkedHashMap;
        // the list itself was already changed in place.
        cityGroups.set(historyTitle, historyCities)
    }


    /**
     * 推荐数据信息
     *
     * @param t
     */
    override fun showFlightRecommend(t: FlightRecommendData) {
        // Turns each recommended departure city into a City whose group letter is the first
        // character of its uppercase pinyin, and marks which one is selected. The cities are
        // sorted and grouped into pinyinGroups by that letter in lower case. It then shows the
        // current city label and rebuilds the trident pager.
        val citiesWithP: MutableList<City> = ArrayList<City>()
        allData = t.data
        if (t.data != null) {
            for (dataBean in t.data) {
                val python = PinyinUtil.toPinYin(dataBean.getName(), "", PinyinUtil.Type.UPPERCASE)
                val city: City =
                    City(dataBean.getName(), python.get(0).toString(), dataBean.getCode())
                // A city equal to currentCity is selected. Otherwise the isDefault flag (1)
                // decides, and a default city becomes currentCity. With several defaults and no
                // match, the last one in the list ends up as currentCity.
                if ((currentCity == dataBean.getName())) {
                    city.setSelect(true)
                } else {
                    city.setSelect((dataBean.getIsDefault() == 1))
                    if (city.isSelect()) currentCity = city.getName()
                }
                citiesWithP.add(city)
            }
        }
        Collections.sort(citiesWithP, PinyinComparator())
        //抽取所有拼音分组
        val names: MutableSet<String> =
            HashSet<String>()
        for (item: City in citiesWithP) {
            names.add(item.getPinyin().lowercase(Locale.getDefault()))
        }
        for (key: String in names) {
            val list: MutableList<City> = ArrayList<City>()
            for (city: City in citiesWithP) {
                val p: String = city.getPinyin().lowercase(Locale.getDefault())
                if ((key == p)) {
                    list.add(city)
                }
            }
            // set replaces any earlier list for the same letter rather than appending to it.
            pinyinGroups.set(key, list)
        }
        // Uses currentCity as just resolved; it may still be empty if nothing matched and no city
        // was flagged default.
        requireView().findViewById<TextView>(R.id.tv_trident_location).setText(currentCity + "出发")


        setupTridentData()
    }

    /**
     * Hides the recommendation block when the item list is null or empty. Otherwise it fills the
     * pager with the items and titles it with the list name. It also registers a page callback
     * that shows the selected item's name and a blurred copy of its picture as background.
     */
    override fun showTravelRecommend(t: RecommendTravelList) {
        if (t.data.getItems() == null || t.data.getItems().isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.recommend_layout).setVisibility(View.GONE)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.recommend_layout).setVisibility(View.VISIBLE)

            val allBean: ArrayList<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean> =
                ArrayList<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean>()
            allBean.addAll(t.data.getItems())
            requireView().findViewById<TextView>(R.id.tv_page_title).setText(t.data.getName())
            val adapter: RecommendTravelAdapter =
                RecommendTravelAdapter()
            adapter.setList(allBean)
            requireView().findViewById<ViewPager2>(R.id.recommend_page).setAdapter(adapter)
            JumpUtils.setPageMargin(
                requireView().findViewById<ViewPager2>(R.id.recommend_page),
                CommonUtils.dpToPx(28.0f),
                CommonUtils.dpToPx(12.0f)
            )
            // The previous callback is removed first; otherwise each new result would add another
            // listener to the same pager.
            recommendPageCallback?.let {
                requireView().findViewById<ViewPager2>(R.id.recommend_page).unregisterOnPageChangeCallback(it)
            }
            recommendPageCallback = object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val itemsBean: TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean =
                        allBean.get(position)
                    requireView().findViewById<TextView>(R.id.tv_recommend_title).setText(itemsBean.getName())
                    Glide.with(getContext()!!).load(itemsBean.getPicUrl())
                        .centerCrop().dontAnimate()
                        .placeholder(R.drawable.ic_default_running).error(R.drawable.ic_default_running)
                        .apply(
                            RequestOptions.bitmapTransform(BlurTransformation(getContext()!!, 10))
                        ).into(requireView().findViewById<RoundedImageView>(R.id.item_bg))
                }
            }
            requireView().findViewById<ViewPager2>(R.id.recommend_page).registerOnPageChangeCallback(recommendPageCallback!!)
        }
    }


    /**
     * Location runs only after the permission is granted, whether the check came from
     * showCityGroups or from a locate tap.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        requestLocation()
    }

    override fun onPermissionDenied(activity: Activity, requestCode: Int, vararg deniedPermissions: String) {
        // The dialog is shown only after the user asked to locate, so a plain denial of the
        // automatic check from showCityGroups stays silent.
        if (locating) {
            getPermissionDialog()?.showPermissionDenied(*deniedPermissions)
        }
    }

    override fun onPermissionDeniedAgain(activity: Activity, requestCode: Int, vararg deniedPermissions: String) {
        // A repeated denial always shows the dialog, whatever locating holds.
        getPermissionDialog()?.showPermissionDenied(*deniedPermissions)
    }

    /**
     * Binds views and listeners only; the data comes later from initData and the presenter.
     * startCity and endCity must be assigned here before setupCityPickers and initData use them.
     */
    override fun initView() {
        val tabList: MutableList<String> = ArrayList<String>()
        tabList.add("单程")
        tabList.add("往返")
        startCity = requireView().findViewById<TextView>(R.id.tv_start)
        endCity = requireView().findViewById<TextView>(R.id.tv_end)
        val mTabEntities: ArrayList<CustomTabEntity> = ArrayList<CustomTabEntity>()
        for (tab: String in tabList) {
            mTabEntities.add(TabEntity(tab))
        }
        // Tab order defines tripType: index 0 is one-way and index 1 is round trip.
        val tabLayout_2: CommonTabLayout = requireView().findViewById<CommonTabLayout>(R.id.booking_tab)
        tabLayout_2.setTabData(mTabEntities)

        requireView().findViewById<ImageView>(R.id.iv_center).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                swapCities()
            }
        })

        setupCityPickers()


        requireView().findViewById<RelativeLayout>(R.id.select_time_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDatePicker()
            }
        })

        requireView().findViewById<LinearLayout>(R.id.booking_train).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Starts the train web screen only while the fragment has a context.
                if (getContext() != null) {
                    JumpUtils.startSelfActivity(getContext()!!, TrainH5Activity::class.java)?.start()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 3 when the children box is ticked, otherwise 1. The same mapping is used when a
                // history row is tapped.
                val passengerType: Int = if (childrenChecked) 3 else 1
                val planeData: PlaneSelectData = PlaneSelectData()
                // The search screen is started first; then the same values go into a
                // PlaneSelectData so the search appears in history. One-way rows carry no end
                // time.
                if (tripType == 0) { //单程
                    if (getContext() != null) {
                        JumpUtils.startSelfActivity(getContext()!!, PlaneOneWayActivity::class.java)
                            ?.putBundleValue("cabinClass", cabinClass)
                            ?.putBundleValue("passengerType", passengerType)
                            ?.putBundleValue("arrivalAirport", arrivalCode)
                            ?.putBundleValue("departureAirport", departureCode)
                            ?.putBundleValue("departureTime", startTime)
                            ?.putBundleValue("startCity", startCity.getText().toString().trim())
                            ?.putBundleValue("endCity", endCity.getText().toString().trim())?.start()
                    }
                    planeData.setStartCity(startCity.getText().toString().trim())
                    planeData.setEndCity(endCity.getText().toString().trim())
                    planeData.setArrivalAirport(arrivalCode)
                    planeData.setDepartureAirport(departureCode)
                    planeData.setType(tripType)
                    planeData.setStartTime(startTime)
                } else {
                    // Round trips pass the dates under mStartTime and mEndTime instead of
                    // departureTime.
                    if (getContext() != null) {
                        JumpUtils.startSelfActivity(getContext()!!, PlaneBackForthActivity::class.java)
                            ?.putBundleValue("cabinClass", cabinClass)
                            ?.putBundleValue("passengerType", passengerType)
                            ?.putBundleValue("arrivalAirport", arrivalCode)
                            ?.putBundleValue("departureAirport", departureCode)
                            ?.putBundleValue("mStartTime", startTime)
                            ?.putBundleValue("mEndTime", endTime)
                            ?.putBundleValue("startCity", startCity.getText().toString().trim())
                            ?.putBundleValue("endCity", endCity.getText().toString().trim())?.start()
                    }
                    planeData.setStartCity(startCity.getText().toString().trim())
                    planeData.setEndCity(endCity.getText().toString().trim())
                    planeData.setArrivalAirport(arrivalCode)
                    planeData.setDepartureAirport(departureCode)
                    planeData.setType(tripType)
                    planeData.setStartTime(startTime)
                    planeData.setEndTime(endTime)
                }
                // History is recorded even when no context was available to start the search
                // screen.
                addSelectHistory(planeData)
            }
        })


        requireView().findViewById<CommonTabLayout>(R.id.booking_tab)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Caching the tab lets initData restore the trip type; updateDates then shows
                    // or hides the return date for it.
                    SpCache.getInstance().putValue("PLANE_PLACE_SELECT", position) //将选择结果缓存
                    tripType = position
                    updateDates(position)
                }

                override fun onTabReselect(position: Int) {
                }
            }) //切换

        requireView().findViewById<RelativeLayout>(R.id.children_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Toggles only the flag and the icon; the flag is read when a search starts.
                childrenChecked = !childrenChecked
                requireView().findViewById<ImageView>(R.id.iv_children_check).setImageResource(
                    if ((childrenChecked)) R.drawable.ic_check_ok else R.drawable.ic_check_nor
                )
            }
        })

        // Checking economy before the listener is attached fires no callback, so cabinClass keeps
        // its initial 1.
        requireView().findViewById<RadioGroup>(R.id.radioGroup_class).check(R.id.rbEconomyClass)

        requireView().findViewById<RadioGroup>(R.id.radioGroup_class).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // The economy button sets cabin class 1 and the other button 2, as the flight
                // screens read it.
                when (checkedId) {
                    R.id.rbEconomyClass -> {
                        cabinClass = 1
                    }

                    R.id.rbSuperClass -> {
                        cabinClass = 2
                    }
                }
            }
        })

        //禁止手动滑动
        requireView().findViewById<ViewPager2>(R.id.trident_data_page).setUserInputEnabled(false)
        // Pages change only through the tab strip, whose tabAction scrolls the pager to the tapped
        // index with animation.
        requireView().findViewById<TridentTabView>(R.id.trident_tab).tabAction = { position ->
            requireView().findViewById<ViewPager2>(R.id.trident_data_page)
                .setCurrentItem(position, true)
        }

        requireView().findViewById<LinearLayout>(R.id.trident_location).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // pinyinGroups is filled only by showFlightRecommend, so this guard also ensures
                // allData is set before setupTridentData runs.
                if (pinyinGroups.size <= 0) return
                CityPicker.from(getActivity())
                    .setCities(pinyinGroups)
                    .setTitle("选择出发地") //标题
                    .enableAnimation(true) //开启动画效果
                    .setSelectCity(currentCity)
                    .setOnPickListener(object : OnPickListener {
                        override fun onLocate() {
                            locating = true
                            checkPermissions(
                                10000,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        }

                        override fun onPick(position: Int, city: City?) {
                            // A pick here changes only currentCity and the trident data; the
                            // departure label and its cache are untouched.
                            currentCity = city!!.getName()
                            requireView().findViewById<TextView>(R.id.tv_trident_location).setText(currentCity + "出发")
                            setupTridentData()
                        }

                        override fun onCancel() {
                        }
                    }) //条目点击事件
                    .show()
            }
        })

        // Four static tip images, shown in the order added.
        val adapter: FlightTipsAdapter = FlightTipsAdapter()
        adapter.addData(R.drawable.ticket_vip_get)
        adapter.addData(R.drawable.ticket_price_warn)
        adapter.addData(R.drawable.ticket_choose_position)
        adapter.addData(R.drawable.ticket_free_miss)
        requireView().findViewById<ViewPager2>(R.id.tips_page).setAdapter(adapter)
        //调整 item 间距
        JumpUtils.setPageMargin(
            requireView().findViewById<ViewPager2>(R.id.tips_page),
            CommonUtils.dpToPx(25f),
            CommonUtils.dpToPx(10f)
        )

        // The shared listener object opens the in-app guarantee page from the footer.
        requireView().findViewById<View>(R.id.foot_view).setOnClickListener(EnsureTipClickListener)
    }

    /**
     * Saves both histories. The entry at index 0 is dropped first so only picked cities are
     * stored, and initData can put a fresh placeholder in front. clearItem is removed so only real
     * searches are stored.
     */
    override fun onDestroy() {
        super.onDestroy()
        historyCities.removeAt(0)
        val historyCityString: String = JSON.toJSONString(historyCities)
        SpCache.getInstance().putValue("PLANE_CITY_HISTORY", historyCityString)

        selectHistory.remove(clearItem)
        val selectHistoryString: String = JSON.toJSONString(selectHistory)
        SpCache.getInstance().putValue("PLANE_SELECT_HISTORY", selectHistoryString)
    }

    /**
     * initData must run first because the presenter's city callback leads to requestLocation,
     * which writes into historyCities at index 0.
     */
    override fun loadData() {
        initData()
        presenter?.loadCities()
        presenter?.loadRecommendations()
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("onResume")
        // Once any locate tap has happened, location is requested again on every resume.
        if (locating) requestLocation()
    }

    /**
     * Merges the loaded groups into cityGroups, where existing keys keep their position and new
     * ones follow the history group. It then checks location permission; the check comes after the
     * merge because requestLocation resolves the located name against these groups.
     */
    override fun showCityGroups(cities: LinkedHashMap<String, List<City>>) {
        cityGroups.putAll(cities!!)
        checkPermissions(
            10000,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    /**
     * 根据城市名在城市分组中查找城市code，找不到时返回空串
     *
     * @param cityName
     */
    fun getCityCode(cityName: String): String {
        // Walks the groups in insertion order, skipping the history group, and returns the first
        // code whose city name matches exactly. requestLocation treats the empty result as not
        // found.
        for ((key, value) in cityGroups) {
            if (key != historyTitle) {
                for (city: City in value) {
                    if ((cityName == city.getName())) {
                        return city.getCode()
                    }
                }
            }
        }
        return ""
    }

    /**
     * Restores saved searches whose start time is still in the future, appends clearItem when any
     * remain, and binds the horizontal list. Tapping a row reopens its search using the current
     * cabin class and passenger setting rather than saved ones.
     */
    fun loadSelectHistory() {
        val historyList = JSON.parseArray(
            SpCache.getInstance().getValue("PLANE_SELECT_HISTORY", "[]").toString(),
            PlaneSelectData::class.java
        )
        val currentTime: Long = System.currentTimeMillis()
        // Example: a saved search starting an hour ago is skipped, while one starting tomorrow is
        // kept. Round trips are filtered by start time only.
        for (history: PlaneSelectData? in historyList!!) {
            if (history!!.getStartTime() > (currentTime)) {
                selectHistory.add(history)
            }
        }
        if (selectHistory.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.history_city_layout).setVisibility(View.VISIBLE)
            selectHistory.add(clearItem)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.history_city_layout).setVisibility(View.GONE)
        }

        val historyRecycler: RecyclerView = requireView().findViewById<RecyclerView>(R.id.history_recycler)
        val mLayoutManager: LinearLayoutManager =
            LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        historyRecycler.setLayoutManager(mLayoutManager)
        historyRecycler.setAdapter(historyAdapter)
        // The adapter is given selectHistory itself, so addSelectHistory and the clear branch edit
        // this list and then only notify the adapter.
        historyAdapter.setNewInstance(selectHistory)
        historyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val historyData: PlaneSelectData = historyAdapter.data.get(position)
                val passengerType: Int = if (childrenChecked) 3 else 1
                // Type 0 reopens a one-way search and type 1 a round trip with both dates.
                // clearItem's type 3 falls into the last branch.
                if (historyData.getType() == 0) {
                    if (getContext() != null) {
                        JumpUtils.startSelfActivity(getContext()!!, PlaneOneWayActivity::class.java)
                            ?.putBundleValue("cabinClass", cabinClass)
                            ?.putBundleValue("passengerType", passengerType)
                            ?.putBundleValue("arrivalAirport", historyData.getArrivalAirport())
                            ?.putBundleValue("departureAirport", historyData.getDepartureAirport())
                            ?.putBundleValue("departureTime", historyData.getStartTime())
                            ?.putBundleValue("startCity", historyData.getStartCity())
                            ?.putBundleValue("endCity", historyData.getEndCity())?.start()
                    }
                } else if (historyData.getType() == 1) {
                    if (getContext() != null) {
                        JumpUtils.startSelfActivity(getContext()!!, PlaneBackForthActivity::class.java)
                            ?.putBundleValue("cabinClass", cabinClass)
                            ?.putBundleValue("passengerType", passengerType)
                            ?.putBundleValue("arrivalAirport", historyData.getArrivalAirport())
                            ?.putBundleValue("departureAirport", historyData.getDepartureAirport())
                            ?.putBundleValue("mStartTime", historyData.getStartTime())
                            ?.putBundleValue("mEndTime", historyData.getEndTime())
                            ?.putBundleValue("startCity", historyData.getStartCity())
                            ?.putBundleValue("endCity", historyData.getEndCity())?.start()
                    }
                } else {
                    // Clearing also removes clearItem; addSelectHistory adds it back with the next
                    // search. Nothing is saved until onDestroy.
                    selectHistory.clear()
                    historyAdapter.notifyDataSetChanged()
                    requireView().findViewById<RelativeLayout>(R.id.history_city_layout).setVisibility(View.GONE)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_plane_ticket
    }
}
