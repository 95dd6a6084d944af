/*
 * Shows one-way flight results for a route. It loads a price calendar first, builds a horizontal
 * strip of dates around the departure day, and requests tickets for the selected date. The
 * returned flights can be filtered, are sorted, and are then listed. initView fills ticketRequest
 * and calls presenter.loadPriceCalendar, and showPriceCalendar fills priceByDate and calls
 * selectDate. selectDate builds dateList through prependDates and appendDates and calls
 * presenter.selectTickets. showTicketSelect then refills allFlights and filteredFlights, and
 * applySortState sorts the list and hands it to updateFlightList. EventBus is registered in
 * initView and unregistered in onDestroy, and a PayStatusEvent closes the screen.
 */
package com.app.sportydy.function.ticket.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.DropDownMenu
import com.app.sportydy.custom.view.citypicker.CityPicker
import com.app.sportydy.custom.view.citypicker.adapter.OnPickListenerImpl
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.ticket.adapter.DateOneWayAdapter
import com.app.sportydy.function.ticket.adapter.PlaneOneWayAdapter
import com.app.sportydy.function.ticket.bean.DateFilterBean
import com.app.sportydy.function.ticket.bean.PriceCalendarData
import com.app.sportydy.function.ticket.bean.request.TicketSelectRequest
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse.DataBean.FlightsBean
import com.app.sportydy.function.ticket.dialog.SelectConditionDialog
import com.app.sportydy.function.ticket.dialog.TravelRuleDialog
import com.app.sportydy.function.ticket.utlis.CenterLayoutManager
import com.app.sportydy.function.ticket.utlis.ResourceCenter
import com.app.sportydy.flight.request.PriceCalendarRequest
import com.app.sportydy.ticket.presenter.TicketSelectPresenter
import com.app.sportydy.ticket.view.PriceCalendarView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.FlightSorter
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout

import java.util.Calendar
import java.util.Date

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 单程机票
 */
class PlaneOneWayActivity :
    SportBaseActivity<PriceCalendarRequest, PriceCalendarView, TicketSelectPresenter>(),
    PriceCalendarView {

    /**
     * Created on the first tap of the condition layout and reused for every later tap.
     */
    private var selectConditionDialog: SelectConditionDialog? = null
    /**
     * 0 means no sort, 1 is time ascending, 2 is time descending, 3 is price ascending and 4 is
     * price descending. The time button moves to 1 from any state except 1, which moves to 2, and
     * the price button works the same way between 3 and 4.
     */
    private var sortType = 0
    lateinit var footerView: View
    /**
     * Days between today and the first date in the strip that have not been prepended yet. The
     * strip can grow backwards only by this many days, five at a time.
     */
    private var pendingDays: Int = 0
    /**
     * Timestamp of the date picked in the strip. The calendar icon opens the picker with it
     * preselected.
     */
    private var selectedDate: Long = 0
    /**
     * Index in dateList of the selected date. Every prepend must shift it by the number of
     * inserted days so that it still points at the same day.
     */
    private var lastLabelIndex = 0
    /**
     * Starts as the intent extra (0 if it is missing) and is replaced by the drop-down's
     * mStartTime on search. showPriceCalendar selects this day by default.
     */
    private var departureTime: Long = 0
    /**
     * Number of days added to either end of the date strip in one step.
     */
    private val dateRangeDays = 5
    /**
     * One request object that is changed in place (city codes, cabin, passenger type, flightTime)
     * and resent on every date change.
     */
    val ticketRequest: TicketSelectRequest = TicketSelectRequest()

    /** 机票数据 */
    private val allFlights = ArrayList<FlightsBean>()
    /**
     * The list actually shown. It is either a copy of allFlights or the condition dialog's result,
     * and applySortState sorts it in place.
     */
    private val filteredFlights = ArrayList<FlightsBean>()
    /**
     * Backing list of the date strip. selectDate hands it to dateAdapter, and later inserts are
     * followed only by notify calls.
     */
    val dateList = ArrayList<DateFilterBean>()
    private val dateAdapter: DateOneWayAdapter = DateOneWayAdapter()
    val flightAdapter: PlaneOneWayAdapter = PlaneOneWayAdapter()
    /**
     * Drives the horizontal date strip. Its scroll calls keep the selected date in view after
     * items are added.
     */
    val layoutManager: CenterLayoutManager = CenterLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)

    // 存储日期-价格映射
    private val priceByDate = HashMap<String, String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_one_way_plane
    }

    /**
     * Styles the status bar after the base setup. This step is skipped when immersionBar is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar?.let {
            it.statusBarColor(R.color.white)
            it.fitsSystemWindows(true)
            it.statusBarDarkFont(true)
            it.init()
        }
    }

    /**
     * Pairs with the register call in initView so that payment events stop reaching a destroyed
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Wires back navigation, opens the drop-down search menu from the title, and sets up the two
     * sort toggles.
     */
    override fun initData() {
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener{ _ ->
            finish()
        }

        findViewById<LinearLayout>(R.id.title_layout)!!.setOnClickListener{ _ ->
            findViewById<DropDownMenu>(R.id.drop_down_menu)!!.visibility = View.VISIBLE
            findViewById<DropDownMenu>(R.id.drop_down_menu)!!.showMenu()
        }

        // Example: from state 3 (price ascending), a tap gives 1, and a second tap gives 2.
        findViewById<LinearLayout>(R.id.time_order_layout)!!.setOnClickListener { view: View? ->
            sortType = if (sortType == 1) 2 else 1
            applySortState()
        }

        // Example: from state 1, a tap gives 3, and a second tap gives 4.
        findViewById<LinearLayout>(R.id.price_order_layout)!!.setOnClickListener { view: View? ->
            sortType = if (sortType == 3) 4 else 3
            applySortState()
        }
    }

    /**
     * Reads the route and passenger settings from the intent, with cabinClass defaulting to 1 and
     * passengerType to 0. It then sets up both lists and the drop-down menu callbacks.
     */
    override fun initView() {
        // 注册EventBus
        EventBus.getDefault().register(this)

        val cabinClass = intent.getIntExtra("cabinClass", 1)
        val passengerType = intent.getIntExtra("passengerType", 0)
        val arrivalAirport = intent.getStringExtra("arrivalAirport")
        val departureAirport = intent.getStringExtra("departureAirport")
        val startCity = intent.getStringExtra("startCity")
        val endCity = intent.getStringExtra("endCity")
        departureTime = intent.getLongExtra("departureTime", 0L)
        findViewById<TextView>(R.id.tv_title)!!.setText("$startCity-$endCity")

        /** 底部固定提示 */
        footerView = View.inflate(baseContext, R.layout.layout_plane_recommend_bottom, null)

        // 初始化请求参数
        ticketRequest.arrCityCode = arrivalAirport
        // The airport codes from the intent become the request's city codes. clickSearch later
        // overwrites them with the codes chosen in the drop-down.
        ticketRequest.depCityCode = departureAirport
        // 仓位等级
        ticketRequest.cabinClass = cabinClass
        ticketRequest.passengerType = passengerType

        // Mode 0 sets the drop-down up for a one-way trip, per the comment.
        val item = findViewById<DropDownMenu>(R.id.drop_down_menu)!!
        // 单程
        item.initData(0, startCity, endCity, departureAirport, arrivalAirport, departureTime)

        // The loading state lasts until showPriceCalendar reports success. No ticket request is
        // sent before then, because only selectDate sends it.
        showLoadingState()
        // 加载机票价格日期
        presenter?.loadPriceCalendar(startCity, endCity)

        // 保留选中
        flightAdapter.setCheckedPosition(cabinClass)
        // 保留舱位
        flightAdapter.setTicketType(passengerType)
        // The tap handler below wraps the tapped flight in a one-item list for the detail screen.
        // It passes the cities and types captured from the intent, so a later drop-down search
        // does not change these values.
        findViewById<RecyclerView>(R.id.content_recyclerview)!!.adapter = flightAdapter
        flightAdapter.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val bean =
                flightAdapter.data[position] as FlightsBean
            val flightsList = ArrayList<FlightsBean>()
            flightsList.add(bean)
            val jump = JumpUtils.startSelfActivity(this@PlaneOneWayActivity, PlaneTicketInfoActivity::class.java)
            jump.putParcelableList("dataList", flightsList)
            jump.putBundleValue("startCity", startCity)
            jump.putBundleValue("endCity", endCity)
            jump.putBundleValue("passengerType", passengerType)
            jump.putBundleValue("cabinClass", cabinClass)
            jump.start()
        })
        // Every item animation on the date strip is set to zero and change animations are turned
        // off. Selection swaps and bulk inserts therefore redraw at once instead of cross-fading.
        findViewById<RecyclerView>(R.id.date_recyclerview)!!.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.date_recyclerview)!!.adapter = dateAdapter
        findViewById<RecyclerView>(R.id.date_recyclerview)!!.itemAnimator?.addDuration = 0
        findViewById<RecyclerView>(R.id.date_recyclerview)!!.itemAnimator?.changeDuration = 0
        findViewById<RecyclerView>(R.id.date_recyclerview)!!.itemAnimator?.moveDuration = 0
        findViewById<RecyclerView>(R.id.date_recyclerview)!!.itemAnimator?.removeDuration = 0
        (findViewById<RecyclerView>(R.id.date_recyclerview)!!
            .itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 空布局
        flightAdapter.setEmptyView(R.layout.empty_list_view)

        // Opens the filter dialog over the unfiltered flights of the current date.
        findViewById<LinearLayout>(R.id.condition_layout)!!.setOnClickListener{ _ ->
            if (selectConditionDialog == null) {
                selectConditionDialog = SelectConditionDialog(this@PlaneOneWayActivity)
            }
            selectConditionDialog?.let {
                // The action is set again on each open. It replaces filteredFlights with the
                // dialog's result and re-sorts it with the current sortType.
                it.action = { list ->
                    filteredFlights.clear()
                    filteredFlights.addAll(list)
                    applySortState()
                    selectConditionDialog?.let { it.dismiss() }
                }
            }

            selectConditionDialog?.let {
                // allFlights is passed rather than filteredFlights, so each filter starts from
                // every flight of the date.
                it.showConditions(allFlights, startCity, endCity)
            }

            selectConditionDialog?.let { it.show() }
        }

        // Handles the drop-down's city, date and search buttons. Picked values stay in the
        // drop-down until clickSearch copies them into the request.
        findViewById<DropDownMenu>(R.id.drop_down_menu)!!.menuCallBack = object :
            DropDownMenu.MenuCallBack {
            override fun clickCity(i: Int) {
                val cityData: LinkedHashMap<String, List<City>> =
                    ResourceCenter.center.mCityData
                // Leaves the city picker closed when the city data has at most one entry.
                if (cityData.size <= 1) {
                    return
                }
                val dropDownMenu = findViewById<DropDownMenu>(R.id.drop_down_menu)!!
                // i == 0 edits the departure city, and any other value edits the arrival city.
                val city = if (i == 0) dropDownMenu.mStartCity else dropDownMenu.mEndCity
                CityPicker.from(this@PlaneOneWayActivity) //activity或者fragment
                    .setCities(cityData) //设置数据
                    .setTitle("选择出发地")
                    .enableAnimation(true)
                    .setSelectCity(
                        city
                    ).setOnPickListener(object : OnPickListenerImpl() {
                        // A null pick is ignored. Otherwise the city's name and code go into the
                        // start or end fields of the drop-down.
                        override fun onPick(position: Int, data: City?) {
                            if (data != null) {
                                if (i == 0) {
                                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mStartCity =
                                        data.name
                                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mTvStartCode =
                                        data.code
                                } else {
                                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mEndCity =
                                        data.name
                                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mTvEndCode =
                                        data.code
                                }
                            }
                        }
                    }).show()
            }

            // Copies the drop-down's codes and start time into the request and into departureTime,
            // and then reloads the price calendar. The next showPriceCalendar rebuilds the date
            // strip around the new departureTime.
            override fun clickSearch() {
                // 修改参数
                val startCity: String =
                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mStartCity
                val endCity: String =
                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mEndCity
                findViewById<TextView>(R.id.tv_title)!!.text = "$startCity-$endCity"
                ticketRequest.arrCityCode =
                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mTvEndCode
                ticketRequest.depCityCode =
                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mTvStartCode
                departureTime = findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mStartTime
                findViewById<DropDownMenu>(R.id.drop_down_menu)!!.closeMenu()
                // 加载机票价格日期
                presenter?.loadPriceCalendar(startCity, endCity, true)
            }

            // Filter 1 makes the picked day update only the drop-down's mStartTime, without
            // rebuilding the strip.
            override fun clickTime() {
                showDatePicker(
                    findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mStartTime,
                    1
                )
            }
        }
    }

    /**
     * The loading and success states are shown over the coordinator layout.
     */
    override fun getLoadTarget(): Any? {
        return findViewById<CoordinatorLayout?>(R.id.base_layout)
    }

    /**
     * Rebuilds the date-to-price map from the response, with a later entry for the same day
     * overwriting an earlier one. It then rebuilds the strip at departureTime and sets the
     * calendar icon's listener again.
     */
    override fun showPriceCalendar(bean: PriceCalendarData) {
        showSuccessState()
        priceByDate.clear()
        bean.data.forEach { item ->
            priceByDate[item.flightTime] = item.ticketPrice
        }
        // 默认选中起飞日期
        selectDate(departureTime)
        // 手动选择日期
        findViewById<ImageView>(R.id.iv_calendar)!!.setOnClickListener { _ ->
            showDatePicker(selectedDate)
        }
    }

    /**
     * Rebuilds dateList around the timestamp with that day selected. If it is today, five later
     * days are added (6 items, index 0). If it is more than five days from today, five days on
     * each side are added. Example: departure 8 days ahead gives 11 items, the selected day at
     * index 5 and pendingDays 3. Otherwise the strip starts at today. Example: 3 days ahead gives
     * 9 items, the selected day at index 3 and pendingDays 0.
     */
    private fun selectDate(timestamp: Long) {
        dateList.clear()
        dateAdapter.setNewInstance(dateList)
        dateAdapter.notifyDataSetChanged()

        val currentDate = System.currentTimeMillis()

        // 添加初始日期
        val firstDate = DateFilterBean()
        val flightTime = TimeUtils.dateFormat(timestamp, "yyyy-MM-dd")
        firstDate.ticketPrice = priceByDate[flightTime]
        firstDate.setDateTime(timestamp)
        firstDate.setSelected(true)
        dateList.add(firstDate)
        lastLabelIndex = 0

        // The gap is measured with abs, so the count of days before the timestamp is the same
        // whichever side of today it falls on.
        if (TimeUtils.isSameData(timestamp.toString(), currentDate.toString())) {
            pendingDays = 0
            appendDates(timestamp, dateRangeDays)
        } else {
            val daysDifference = abs(TimeUtils.getGapDay(timestamp, currentDate))
            pendingDays = daysDifference

            if (daysDifference > dateRangeDays) {
                // 在开始日期前添加5天
                prependDates(timestamp, -dateRangeDays)
                // 在结束日期后添加5天
                appendDates(timestamp, dateRangeDays)
                // 更新待添加的日期数（剩余未添加的天数）
                pendingDays -= dateRangeDays
                lastLabelIndex = dateRangeDays
            } else {
                // 添加到今天
                prependDates(timestamp, -daysDifference)
                // 在结束日期后添加5天
                appendDates(timestamp, dateRangeDays)
                // 更新待添加的日期数
                lastLabelIndex = pendingDays
                pendingDays = 0
            }
        }
        dateAdapter.notifyDataSetChanged()

        // Set again on every selectDate call. A tap on the already selected index does nothing.
        dateAdapter.setOnItemClickListener({ adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val currentItem = dateList[position]
            // First and last items are read before any insert, because a prepend changes what
            // dateList[0] refers to.
            val firstItem = dateList[0]
            val lastItem = dateList[dateList.size - 1]
            // 点击了不同的日期项
            if (position != lastLabelIndex) {
                // 取消之前选中的日期
                val lastSelectedItem = dateList[lastLabelIndex]
                lastSelectedItem.setSelected(false)
                adapter.notifyItemChanged(lastLabelIndex)

                // 选中当前日期
                currentItem.setSelected(true)
                adapter.notifyItemChanged(position)

                // 处理日期边界滚动
                if (position <= 5 && pendingDays > 0) {
                    // 点击了前6个日期，且还有剩余日期待添加,点击开始位置，向前加载
                    if (pendingDays > dateRangeDays) {
                        prependDates(
                            firstItem.getDateTime(),
                            -dateRangeDays
                        ) // 从第一个日期前添加5天
                        pendingDays -= dateRangeDays // 减少剩余日期数
                        // Example: in 11 items with pendingDays 8, a tap at index 2 prepends 5
                        // days, so the selection moves to index 7 and pendingDays drops to 3.
                        lastLabelIndex = position + dateRangeDays
                    } else {
                        // 剩余的日期不足5天，全部添加
                        prependDates(
                            firstItem.getDateTime(),
                            -pendingDays
                        ) // 从第一个日期前添加剩余天数
                        // Example: with pendingDays 3, a tap at index 2 prepends 3 days and moves
                        // the selection to index 5.
                        lastLabelIndex = position + pendingDays
                        pendingDays = 0
                    }
                    adapter.notifyDataSetChanged()
                    // 重新定位滚动位置
                    layoutManager.scrollToPositionWithOffset(lastLabelIndex, 0)
                    layoutManager.smoothScrollToPosition(
                        findViewById<RecyclerView>(R.id.date_recyclerview)!!,
                        RecyclerView.State(),
                        lastLabelIndex
                    )
                } else if (position >= dateList.size - 6) {
                    // 点击了最后6个日期，自动追加更多日期,点击末尾，向后加载
                    lastLabelIndex = position
                    appendDates(lastItem.getDateTime(), dateRangeDays)
                    adapter.notifyDataSetChanged()
                    layoutManager.smoothScrollToPosition(
                        findViewById<RecyclerView>(R.id.date_recyclerview)!!,
                        RecyclerView.State(),
                        lastLabelIndex
                    )
                } else {
                    // 普通情况下，保持滚动到当前选中日期
                    lastLabelIndex = position
                    layoutManager.smoothScrollToPosition(
                        findViewById<RecyclerView>(R.id.date_recyclerview)!!,
                        RecyclerView.State(),
                        position
                    )
                }

                // The rest of the handler records the tapped day and sends a ticket request for
                // it.
                selectedDate = currentItem.getDateTime()

                // 更新机票数据
                val flightTime1 = TimeUtils.dateFormat(
                    currentItem!!.getDateTime(),
                    "yyyy-MM-dd"
                )
                ticketRequest.flightTime = flightTime1
                presenter?.selectTickets(ticketRequest)

                // Empties the flight list, so the previous date's flights are not shown while the
                // new request is pending.
                flightAdapter.removeAllFooterView()
                flightAdapter.data.clear()
                flightAdapter.notifyDataSetChanged()
            }
        })
        // 滚动到指定位置
        findViewById<RecyclerView>(R.id.date_recyclerview)!!.scrollToPosition(lastLabelIndex)
        // 平滑滚动到指定位置（延迟以确保UI更新）
        Handler().postDelayed(Runnable {
            // Posted 10 ms later so that the layout pass from the notify calls above runs before
            // the smooth scroll.
            layoutManager.smoothScrollToPosition(
                findViewById<RecyclerView>(R.id.date_recyclerview)!!,
                RecyclerView.State(),
                lastLabelIndex
            )
        }, 10)

        // The closing lines of selectDate send the first ticket request for the rebuilt strip.
        selectedDate = timestamp

        // 获取机票数据
        val requestTime = TimeUtils.dateFormat(
            timestamp,
            "yyyy-MM-dd"
        )
        ticketRequest.flightTime = requestTime
        presenter?.selectTickets(ticketRequest)
    }

    // 日历选择日期
    private fun showDatePicker(select: Long, filter: Int = 0) {
        // 开始时间
        val instance = Calendar.getInstance()
        // The picker allows dates from now up to 12 months ahead.
        val startDate = instance.time
        // 结束时间
        instance.add(Calendar.MONTH, 12)
        val endDate = instance.time
        // 默认选择
        instance.clear()
        // The current selection is split into year, month and day. The month is Calendar's
        // zero-based value, passed on unchanged.
        instance.time = Date(select)
        val month = instance[Calendar.MONTH]
        val year = instance[Calendar.YEAR]
        val day = instance[Calendar.DATE]
        val firstDay = CalendarDay(year, month, day)
        instance.clear()

        // Single-selection picker that shows priceByDate under each day.
        TimePicker.from(this)
            .enableAnimation(true) //全局动画
            .isStick(true) //是否吸顶
            .isShowMonthTitleView(true) //是否显示月份头
            .setDateRange(startDate, endDate)
            .setSelectionMode(SelectionMode.SINGLE)
            .setSelectCalendar(firstDay, null)
            .setTitleText("选择出发日期")
            .setFirstSelectDayText("去程")
            .setSelectSame(true)
            .setBottomStringList(priceByDate)
            .setLastSelectDayText("返程")
            .setCalendarSelectDayListener(object :
                OnCalendarSelectDayListener<CalendarDay> {
                // A null first day is ignored and the picker stays open. With filter 0 the day
                // rebuilds the strip through selectDate. Otherwise it only goes into the
                // drop-down, and the next search applies it.
                override fun onCalendarSelectDay(calendarSelectDay: CalendarSelectDay<CalendarDay>) {
                    val firstSelectDay = calendarSelectDay.firstSelectDay
                    if (firstSelectDay != null) {
                        if (filter == 0) {
                            selectDate(firstSelectDay.toDate().time)
                            TimePicker.from(this@PlaneOneWayActivity).dismiss()
                        } else {
                            findViewById<DropDownMenu>(R.id.drop_down_menu)!!.mStartTime =
                                firstSelectDay.toDate().time
                            TimePicker.from(this@PlaneOneWayActivity).dismiss()
                        }
                    }
                }

            })
            .show()
    }

    // 向前追加日期（在开始日期前添加指定天数）
    private fun prependDates(startDate: Long, daysToAdd: Int) {
        // The days from startDate + daysToAdd to startDate are fetched, and the last one is
        // dropped. Each remaining day is then put at index 0 in reverse order. Example: from [a,
        // b, c, d], d is dropped and c, b, a are inserted in turn, which leaves a, b, c in
        // ascending order before the existing items. daysToAdd is negative here.
        val endDate = TimeUtils.dateAddDay(startDate, daysToAdd)
        val dates = TimeUtils.getIntervalDays(endDate.time, startDate)
        dates.removeAt(dates.size - 1)
        for (date in dates.reversed()) {
            val dateItem = DateFilterBean()
            dateItem.setDateTime(date)
            val flightTime = TimeUtils.dateFormat(date, "yyyy-MM-dd")
            dateItem.ticketPrice = priceByDate[flightTime]
            // 插入最前面
            dateList.add(0, dateItem)
        }
    }

    // 向后追加日期（在结束日期后添加指定天数）
    private fun appendDates(endDate: Long, daysToAdd: Int) {
        // The days from endDate to endDate + daysToAdd are fetched and the first one is dropped.
        // The rest are appended in order, each with its price looked up by its yyyy-MM-dd key.
        val dateTime = TimeUtils.dateAddDay(endDate, daysToAdd)
        val dates = TimeUtils.getIntervalDays(endDate, dateTime.time)
        dates.removeAt(0)
        for (date in dates) {
            val dateItem = DateFilterBean()
            val flightTime = TimeUtils.dateFormat(date, "yyyy-MM-dd")
            dateItem.ticketPrice = priceByDate[flightTime]
            dateItem.setDateTime(date)
            dateList.add(dateItem)
        }
    }

    /**
     * Shows up to two travel tips, and tapping the tip area opens every tip in a dialog. The tip
     * area's visibility is left as it was when the list is empty. The flights then replace
     * allFlights and become filteredFlights again, which clears any earlier condition filter, and
     * the current sort is applied.
     */
    override fun showTicketSelect(ticketSelectBean: TicketSelectResponse.DataBean) {
        if(!ticketSelectBean.getTips().isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.epidemic_situation_tips)!!.visibility = View.VISIBLE
            val bean0 = ticketSelectBean.getTips()[0] as TicketSelectResponse.DataBean.TipsBean
            findViewById<TextView>(R.id.tv_tips_1)!!.text =
                "【" + bean0.getTitle().getText() + "】 " + bean0.getContent().getText()
            if (ticketSelectBean.getTips().size >= 2) {
                findViewById<TextView>(R.id.tv_tips_2)!!.visibility = View.VISIBLE
                val bean1 = ticketSelectBean.getTips()[1] as TicketSelectResponse.DataBean.TipsBean
                findViewById<TextView>(R.id.tv_tips_2)!!.text =
                    "【" + bean1.getTitle().getText() + "】 " + bean1.getContent().getText()
            } else {
                findViewById<TextView>(R.id.tv_tips_2)!!.visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.epidemic_situation_tips)!!
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // 弹窗展示出行规定
                        val dialog = TravelRuleDialog(this@PlaneOneWayActivity)
                        dialog.adapter.setList(ticketSelectBean.getTips())
                        dialog.show()
                    }
                })
        }

        flightAdapter.removeAllFooterView()
        flightAdapter.data.clear()
        for (bean in ticketSelectBean.getFlights()) {
            // Each flight gets the response's flightTime, which the detail and filter screens
            // receive along with the flight.
            bean.flightTime = ticketSelectBean.getFlightTime()
        }
        allFlights.clear()
        for (flight in ticketSelectBean.getFlights()) {
            flight.flightTime = ticketSelectBean.getFlightTime()
            allFlights.add(flight)
        }
        filteredFlights.clear()
        filteredFlights.addAll(allFlights)
        applySortState()
    }

    /**
     * 更新航班列表
     */
    private fun updateFlightList(flights: List<FlightsBean>) {

        // Expands the header without animation and scrolls to the top, so that a new list starts
        // at its first flight.
        findViewById<AppBarLayout>(R.id.appBarLayout)!!.setExpanded(true, false)
        findViewById<RecyclerView>(R.id.content_recyclerview)!!.scrollToPosition(0)

        // The footer is removed before the list is reset and then added once, so repeated updates
        // never stack footers.
        flightAdapter.removeAllFooterView()
        flightAdapter.setList(flights)
        flightAdapter.addFooterView(footerView)
        // The footer opens an in-app web page built from the H5 base URL.
        footerView.setOnClickListener { v->
            val endUrl = ApiConfig.H5_BASE_URL + "/ensureTip"
            val jump = JumpUtils.startSelfActivity(this@PlaneOneWayActivity, CommonlyH5Activity::class.java)
            jump.putExtra("url",endUrl)
            jump.putExtra("title","放心飞")
            jump.start()
        }

    }

    /**
     * Updates the selected state and labels of both sort buttons, and then sorts filteredFlights
     * in place. The second argument 1 is used for the descending states. sortType 0 matches no
     * branch, so the list keeps the order it was received in.
     */
    private fun applySortState() {
        when (sortType) {
            1 -> {
                // 选中时间升序
                findViewById<TextView>(R.id.tv_price_order)!!.isSelected = false
                findViewById<TextView>(R.id.tv_time_order)!!.isSelected = true
                findViewById<ImageView>(R.id.iv_time_order)!!.isSelected = true
                findViewById<ImageView>(R.id.iv_price_order)!!.isSelected = false
                findViewById<TextView>(R.id.tv_time_order)!!.text = "时间早-晚"
                findViewById<TextView>(R.id.tv_price_order)!!.text = "价格排序"

                FlightSorter.sortByDepTime(filteredFlights)    // 按起飞时间排序
            }

            2 -> {
                // 选中时间降序
                findViewById<TextView>(R.id.tv_price_order)!!.isSelected = false
                findViewById<TextView>(R.id.tv_time_order)!!.isSelected = true
                findViewById<ImageView>(R.id.iv_time_order)!!.isSelected = true
                findViewById<ImageView>(R.id.iv_price_order)!!.isSelected = false
                findViewById<TextView>(R.id.tv_time_order)!!.text = "时间晚-早"
                findViewById<TextView>(R.id.tv_price_order)!!.text = "价格排序"

                FlightSorter.sortByDepTime(filteredFlights, 1)    // 按起飞时间排序
            }

            3 -> {
                // 选中价格升序
                findViewById<TextView>(R.id.tv_price_order)!!.isSelected = true
                findViewById<ImageView>(R.id.iv_price_order)!!.isSelected = true
                findViewById<TextView>(R.id.tv_time_order)!!.isSelected = false
                findViewById<ImageView>(R.id.iv_time_order)!!.isSelected = false
                findViewById<TextView>(R.id.tv_time_order)!!.text = "时间排序"
                findViewById<TextView>(R.id.tv_price_order)!!.text = "价格低-高"

                FlightSorter.sortByPrice(filteredFlights)    // 按价格排序
            }

            4 -> {
                // 选中价格降序
                findViewById<TextView>(R.id.tv_price_order)!!.isSelected = true
                findViewById<ImageView>(R.id.iv_price_order)!!.isSelected = true
                findViewById<TextView>(R.id.tv_time_order)!!.isSelected = false
                findViewById<ImageView>(R.id.iv_time_order)!!.isSelected = false
                findViewById<TextView>(R.id.tv_time_order)!!.text = "时间排序"
                findViewById<TextView>(R.id.tv_price_order)!!.text = "价格高-低"

                FlightSorter.sortByPrice(filteredFlights, 1)    // 按价格排序
            }
        }
        // Every sort state, including 0, ends by refreshing the list from filteredFlights.
        updateFlightList(filteredFlights)   // 更新列表
    }

    override fun onError(tipMsg: String?) {
        // Errors from the presenter are shown as a toast.
        ToastUtils.showFormattedToast(tipMsg)
    }

    /**
     * Any payment status event closes this screen. It is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(dataEvent: PayStatusEvent) {
        finish()
    }
}
