/*
 * Shows one leg of a two-leg flight search (outbound when planeDirection is 0, return when it is
 * 1) as a horizontal strip of days with fares above a sortable flight list. initFromArguments
 * reads the values packed by newInstance, fills the TicketSelectRequest and asks the presenter for
 * the price calendar. showPriceCalendar then fills priceMap and calls setupDateList, which builds
 * the strip and requests flights for the chosen day. showTicketSelect takes those flights, sets
 * the default selection and passes them to sortAndShowFlights. Day and flight choices go to the
 * hosting PlaneBackForthActivity through calendarListener and flightSelectListener, and the casts
 * to that activity throw under any other host.
 */
package com.app.sportydy.function.ticket.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.custom.view.PlaneHorizontalScrollView
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.ticket.activity.PlaneBackForthActivity
import com.app.sportydy.function.ticket.adapter.DateOneWayAdapter
import com.app.sportydy.function.ticket.adapter.PlaneForthBackAdapter
import com.app.sportydy.function.ticket.bean.DateFilterBean
import com.app.sportydy.function.ticket.bean.PriceCalendarData
import com.app.sportydy.function.ticket.bean.request.TicketSelectRequest
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.app.sportydy.function.ticket.dialog.PlaneOrderDialog
import com.app.sportydy.function.ticket.utlis.CenterLayoutManager
import com.app.sportydy.flight.request.PriceCalendarRequest
import com.app.sportydy.ticket.presenter.TicketSelectPresenter
import com.app.sportydy.ticket.view.PriceCalendarView
import com.app.sportydy.utils.FlightSorter
import com.app.sportydy.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.android.synthetic.main.fragment_select_ticket.*

class SelectTicketFragment : SportBaseFragment<PriceCalendarRequest, PriceCalendarView, TicketSelectPresenter>(), PriceCalendarView, PlaneHorizontalScrollView.OnViewChangedListener{
    // 0 marks the outbound leg and 1 the return leg. It picks the title prefix, the background,
    // whether a flight is preselected and whether day changes are reported to the activity.
    private var planeDirection = 0
    // Timestamp of the day currently selected in the strip, set by setupDateList and by taps on a
    // day.
    var selectDate: Long = 0
    // Day the strip is first built around; for the outbound leg initFromArguments makes it equal
    // to startTime.
    private var endTime: Long = 0
    // Days between the strip's earliest loaded day and the reference day that are not loaded yet.
    // Taps near the front of the strip load them in steps of at most dateFilterCount, and zero
    // means nothing more is loaded before.
    private var gapDay = 0
    val planeAdapter = PlaneForthBackAdapter()
    // Index of the selected flight in planeAdapter.data, which after sorting follows the order of
    // displayFlightList; -1 means no flight is selected.
    private var flightSelectPosition = -1
    //机票日历显示天数
    private val dateFilterCount = 5
    //航班过滤条件
    val request = TicketSelectRequest()
    // Day items of the strip in date order. lastLabelIndex points at the selected one and must
    // shift whenever days are inserted at the front.
    val dateBeans = ArrayList<DateFilterBean>()
    private val dateOneWayAdapter = DateOneWayAdapter()
    // Flights currently listed, sorted in place by sortAndShowFlights, while allFlightList keeps
    // the full result of the last query.
    private val displayFlightList = ArrayList<TicketSelectResponse.DataBean.FlightsBean>()
    val allFlightList = ArrayList<TicketSelectResponse.DataBean.FlightsBean>()
    val layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
    // Fare per day keyed by the calendar's flightTime string. Lookups use yyyy-MM-dd strings, so a
    // day with no matching key gets a null price.
    val priceMap = HashMap<String, String>()
    //航班选中回调
    var flightSelectListener: PlaneBackForthActivity.OnFlightSelectListener? = null
    
    // Receives picker requests from the calendar icon and, for the outbound leg only, notice that
    // the selected day changed.
    var calendarListener: PlaneBackForthActivity.OnDateActionListener? = null
    
    //0价格低→高 1价格高→低 2时间早→晚 3时间晚→早
    private var sortType = 0
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_select_ticket
    }
    
    override fun initData() {
        initFromArguments()
    }
    
    /**
     * 初始化点击事件
     */
    override fun initView() {
        iv_calendar.setOnClickListener {
            calendarListener?.onDatePickerRequested()
        }
        
        condition_layout.setOnClickListener {
            (activity as PlaneBackForthActivity).showConditionDialog(planeDirection)
        }
    }
    
    override fun firstViewShow(){
        // Only the fragment whose direction matches shows select_layout: the outbound one here,
        // the return one in secondViewShow.
        select_layout.visibility=if(planeDirection==0) View.VISIBLE else View.GONE
    }
    
    override fun secondViewShow(){
        select_layout.visibility=if(planeDirection==1) View.VISIBLE else View.GONE
    }
    
    override fun showTicketSelect(data: TicketSelectResponse.DataBean) {
        // 检查Activity状态，避免在已退出时访问UI
        val activity = activity
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        
        val bacActivity = activity as PlaneBackForthActivity
        // 显示航班提示
        val tips = data.tips
        if (tips != null && tips.isNotEmpty()) {
            bacActivity.showEpidemicTips(tips)
        }
        
        // 通知Activity fragment数据已加载完成
        bacActivity.onFragmentLoaded()
        
        val flights = data.flights
        // A null flight list stops here after the tips and the load notice, leaving the current
        // list and selection as they were.
        if (flights != null) {
            // An empty list clears the shown flights and the selection before returning.
            if (flights.isEmpty()) {
                flightSelectPosition = -1
                flightSelectListener?.onFlightSelected(planeDirection, null)
                allFlightList.clear()
                displayFlightList.clear()
                sortAndShowFlights()
                return
            }
            // Each flight is stamped with the response-level flightTime.
            for (flightsBean in flights) {
                flightsBean.flightTime = data.flightTime
            }
            // With the adapter cleared, sortAndShowFlights finds no previous selection to carry
            // over and sets flightSelectPosition to -1. The outbound branch at the end restores
            // the index.
            planeAdapter.data.clear()
            
            // 只有在去程时才默认选中第一个航班
            if (planeDirection == 0) {
                // The first flight of the response, taken before sorting, is the default outbound
                // choice; index 0 is used here only to mark it and notify the listener.
                flightSelectPosition = 0
                flights[flightSelectPosition].setItemIsSelect(true)
                flightSelectPosition = 0
                flightSelectListener?.onFlightSelected(planeDirection, flights[flightSelectPosition])
            } else {
                // 返程时不默认选中任何航班
                flightSelectPosition = -1
                // 通知 Activity 当前没有选中的航班
                flightSelectListener?.onFlightSelected(planeDirection, null)
            }
            
            // 将新数据添加到两个列表中
            allFlightList.clear()
            allFlightList.addAll(flights)
            
            displayFlightList.clear()
            displayFlightList.addAll(allFlightList)
            
            sortAndShowFlights()
            if (planeDirection == 0) {
                // Sorting moves the preselected flight, so its index is looked up again. For
                // example, if flights[0] is the dearest of 12 and sortType is 0, it ends at index
                // 11.
                flightSelectPosition = displayFlightList.indexOf(flights[0])
            }
        }
    }
    
    override fun onError(message: String) {
        ToastUtils.showFormattedToast(message)
        // 即使加载失败，也要通知Activity fragment数据加载完成
        val activity = activity
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            val bacActivity = activity as PlaneBackForthActivity
            bacActivity.onFragmentLoaded()
        }
    }
    
    override fun showPriceCalendar(data: PriceCalendarData) {
        // Each call adds or overwrites entries in priceMap and then rebuilds the strip so the
        // prices appear. Through setupDateList this also starts the first flight query.
        for (bean in data.data) {
            priceMap[bean.flightTime] = bean.ticketPrice
        }
        setupDateList(startTime, endTime)
        
    }
    
    private var startTime: Long = 0
    
    companion object {
        /**
         * Packs the search into arguments under the keys initFromArguments reads back, so the key
         * strings must match on both sides.
         */
        fun newInstance(cabinClass: Int, passengerType: Int, arrivalAirport: String, departureAirport: String, startCity: String, endCity: String, startTime: Long, endTime: Long, planeDirection: Int): SelectTicketFragment {
            val fragment = SelectTicketFragment()
            val args = Bundle()
            args.putInt("cabinClass", cabinClass)
            args.putInt("passengerType", passengerType)
            args.putString("arrivalAirport", arrivalAirport)
            args.putString("departureAirport", departureAirport)
            args.putString("startCity", startCity)
            args.putString("endCity", endCity)
            args.putLong("endTime", endTime)
            args.putLong("startTime", startTime)
            args.putInt("planeDirection", planeDirection)
            fragment.arguments = args
            return fragment
        }
    }
    
    // Index in dateBeans of the selected day.
    private var lastLabelIndex = 0
    
    // Rebuilds the strip from scratch: the chosen day goes in at index 0, earlier days are
    // inserted before it and later days are appended. For the return leg, now is the departure day
    // passed in; for the outbound leg it is replaced by the current time, and earlier days are
    // loaded back toward that reference day.
    private fun setupDateList(now: Long, dateTime: Long) {
        dateBeans.clear()
        dateOneWayAdapter.setNewInstance(dateBeans)
        dateOneWayAdapter.notifyDataSetChanged()
        updateTitle(dateTime)
        this.selectDate = dateTime
        var now = now
        if (planeDirection == 0) {
            now = System.currentTimeMillis()
        }
        // 创建当前选中的日期
        var bean = DateFilterBean()
        val yyyymmdd = TimeUtils.dateFormat(dateTime, "yyyy-MM-dd")
        bean.setTicketPrice(priceMap[yyyymmdd])
        bean.setDateTime(dateTime)
        bean.setSelected(true)
        dateBeans.add(bean)
        // 记录选中位置
        lastLabelIndex = 0
        // When TimeUtils.isSameData matches the two timestamps, no earlier days are added and the
        // chosen day stays at index 0.
        if (TimeUtils.isSameData(dateTime.toString(), now.toString())) {
            // 如果选中日期等于当前日期，则只需向后加载
            addDatesAfter(dateTime, dateFilterCount)
        } else {
            // 计算与当前日期的天数差
            gapDay = Math.abs(TimeUtils.getGapDay(dateTime, now))
            // Worked case: if the chosen day is 8 days from the reference, gapDay 8 is greater
            // than 5, so 5 earlier days are inserted, the chosen day moves to index 5 and gapDay
            // keeps 3 for later. With a gap of 3, all 3 earlier days load, the chosen day sits at
            // index 3 and gapDay becomes 0.
            if (gapDay > dateFilterCount) {
                // 如果差值大于5天，先加载前5天和后5天
                addDatesBefore(dateTime, -dateFilterCount)
                addDatesAfter(dateTime, dateFilterCount)
                // 更新剩余天数
                gapDay -= dateFilterCount
                // 当前选中位置为前5天之后
                lastLabelIndex = dateFilterCount
            } else {
                // 如果差值小于等于5天，加载到当前日期
                addDatesBefore(dateTime, -gapDay)
                addDatesAfter(dateTime, dateFilterCount)
                // 更新选中位置
                lastLabelIndex = gapDay
                // 重置剩余天数
                gapDay = 0
            }
        }
        dateOneWayAdapter.notifyDataSetChanged()
        // The listener is set again on each rebuild and reads the fields dateBeans, lastLabelIndex
        // and gapDay when a day is tapped, so it works on the current strip.
        dateOneWayAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // firstDate and lastDate are taken before any insertion, so they are the old ends
                // from which more days are loaded.
                val clickedBean = dateBeans[position]
                val firstDate = dateBeans[0]
                val lastDate = dateBeans[dateBeans.size - 1]
                // 如果当前选中位置不是点击的位置
                if (position != lastLabelIndex) {
                    // 更新之前选中的item
                    val oldBean = dateBeans[lastLabelIndex]
                    oldBean.setSelected(false)
                    adapter.notifyItemChanged(lastLabelIndex)
                    // 更新新选中的item
                    clickedBean.setSelected(true)
                    adapter.notifyItemChanged(position)
                    // 点击靠前的日期
                    if (position <= 5 && gapDay > 0) {
                        // A tap at positions 0 to 5 while unloaded days remain inserts more days
                        // in front. Every index then shifts by the number inserted, so the
                        // selection becomes the tapped position plus that count; for example, with
                        // gapDay 3 and a tap at 2, three days are inserted and the selection moves
                        // to 5.
                        if (gapDay > dateFilterCount) {
                            // 如果剩余天数大于5天，继续加载前5天
                            addDatesBefore(firstDate.getDateTime(), -dateFilterCount)
                            gapDay -= dateFilterCount
                            lastLabelIndex = position + dateFilterCount
                        } else {
                            // 加载剩余的天数
                            addDatesBefore(firstDate.getDateTime(), -gapDay)
                            // This is computed before gapDay is reset, because the shift equals
                            // the days just inserted.
                            lastLabelIndex = position + gapDay
                            gapDay = 0
                        }
                        adapter.notifyDataSetChanged()
                        // 使用智能滚动，将选中项滚动到一屏的中间位置
                        layoutManager.scrollToPositionWithOffset(lastLabelIndex, 0)
                        layoutManager.smoothScrollToPosition(date_recyclerview, RecyclerView.State(), lastLabelIndex)
                    } else if (position >= dateBeans.size - 6) {
                        // 点击靠后的日期
                        lastLabelIndex = position
                        // A tap within the last six positions appends dateFilterCount more days
                        // after the old last day. Earlier indices are unchanged, so the tapped
                        // position stays valid.
                        addDatesAfter(lastDate.getDateTime(), dateFilterCount)
                        adapter.notifyDataSetChanged()
                        layoutManager.smoothScrollToPosition(date_recyclerview, RecyclerView.State(), lastLabelIndex)
                    } else {
                        // 点击中间区域，保持当前位置
                        lastLabelIndex = position
                        // 使用智能滚动，将选中项滚动到一屏的中间位置
                        layoutManager.smoothScrollToPosition(date_recyclerview, RecyclerView.State(), position)
                    }
                    // 更新标题和加载数据
                    selectDate = clickedBean.getDateTime()
                    updateTitle(clickedBean.getDateTime())
                    val yyyymmdd = TimeUtils.dateFormat(clickedBean.getDateTime(), "yyyy-MM-dd")
                    // 按新日期查询航班
                    request.setFlightTime(yyyymmdd)
                    // Taps call selectTickets with only the request, while the first load in
                    // setupDateList also passes false.
                    presenter?.selectTickets(request)
                    // 重置航班列表
                    planeAdapter.removeAllFooterView()
                    // The old day's flights and footer are cleared right away, so they no longer
                    // show once another day is tapped.
                    planeAdapter.data.clear()
                    planeAdapter.notifyDataSetChanged()
                    
                    // 只有去程才切换选中日期时通知Activity联动
                    if (planeDirection == 0) {
                        calendarListener?.onDateChanged()
                    }
                }
            }
        })
        // Jumps to the selected day at once, then smooth-scrolls there 50 ms later. The delayed
        // step finds the RecyclerView through view and does nothing if the view is already gone.
        date_recyclerview.scrollToPosition(lastLabelIndex)
        // 延迟后平滑滚动到选中位置
        Handler().postDelayed({
            view?.findViewById<RecyclerView>(R.id.date_recyclerview)?.let { layoutManager.smoothScrollToPosition(it, RecyclerView.State(), lastLabelIndex) }
        }, 50)
        // 首次加载机票
        val depDate = TimeUtils.dateFormat(dateTime, "yyyy-MM-dd")
        // Every rebuild also queries flights for the chosen day.
        request.setFlightTime(depDate)
        presenter?.selectTickets(request, false)
    }
    
    // The title is 去程 or 返程, followed by the day as MM-dd and the weekday text from
    // TimeUtils.getWeek.
    private fun updateTitle(cachedTicketTime: Long) {
        val week = TimeUtils.getWeek(cachedTicketTime)
        val data = TimeUtils.dateFormat(cachedTicketTime, "MM-dd")
        if (planeDirection == 0) {
            tv_time.text = "去程 $data $week"
        } else {
            tv_time.text = "返程 $data $week"
        }
    }
    
    private fun initFromArguments() {
        // 从arguments中获取参数
        val cabinClass = arguments!!.getInt("cabinClass", 0)
        // arguments!! throws if the fragment was created without arguments, for example without
        // going through newInstance.
        val passengerType = arguments!!.getInt("passengerType", 0)
        val arrivalAirport = arguments!!.getString("arrivalAirport")
        val departureAirport = arguments!!.getString("departureAirport")
        val startCity = arguments!!.getString("startCity")
        val endCity = arguments!!.getString("endCity")
        val planeDirection = arguments!!.getInt("planeDirection", 0)
        val startTime = arguments!!.getLong("startTime", 0L)
        var endTime = arguments!!.getLong("endTime", 0L)
        this.planeDirection = planeDirection
        // 去程只使用出发日期
        if (planeDirection == 0) {
            endTime = startTime
        }
        
        // 设置舱位等级
        planeAdapter.setCheckedPosition(cabinClass)
        // 设置乘客类型
        planeAdapter.setTicketType(passengerType)
        // 设置机票背景
        time_title_layout.setBackgroundResource(if (planeDirection == 0) R.drawable.ic_go_bg else R.drawable.ic_back_bg)
        
        // 更新request对象
        request.setArrCityCode(arrivalAirport)
        request.setDepCityCode(departureAirport)
        request.setCabinClass(cabinClass)
        request.setPassengerType(passengerType)
        // startCity and endCity are forced non-null here. The calendar result later triggers
        // setupDateList with the times stored just below.
        presenter?.loadPriceCalendar(startCity!!, endCity!!)
        this.startTime = startTime
        this.endTime = endTime
        content_recyclerview.adapter = planeAdapter
        // A tap on a flight moves the single selection mark: the old item is unmarked and redrawn,
        // and the new one is marked and reported with the field planeDirection. Tapping the flight
        // already selected does nothing.
        planeAdapter.setOnItemClickListener { adapter, view, position ->
            if (flightSelectPosition != position) {
                if (flightSelectPosition != -1) {
                    planeAdapter.data[flightSelectPosition].setItemIsSelect(false)
                    planeAdapter.notifyItemChanged(flightSelectPosition)
                }
                // 选中当前position
                val flightsBean = planeAdapter.data[position]
                flightsBean.setItemIsSelect(true)
                planeAdapter.notifyItemChanged(position)
                flightSelectListener?.onFlightSelected(this.planeDirection, flightsBean)
                flightSelectPosition = position
            }
        }
        
        date_recyclerview.adapter = dateOneWayAdapter
        // All date-strip animations are off, so selection toggles and inserted days redraw without
        // motion. The cast throws if the animator is not a SimpleItemAnimator.
        date_recyclerview.itemAnimator?.addDuration = 0
        date_recyclerview.itemAnimator?.changeDuration = 0
        date_recyclerview.itemAnimator?.moveDuration = 0
        date_recyclerview.itemAnimator?.removeDuration = 0
        (date_recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        date_recyclerview.layoutManager = this.layoutManager
        
        planeAdapter.setEmptyView(R.layout.item_plane_empty_result)
        // The sort dialog opens on the current sortType, and its choice re-sorts the shown list in
        // place.
        order_layout.setOnClickListener {
            val dialog = PlaneOrderDialog(it.context)
            dialog.setPosition(sortType)
            dialog.action = { type ->
                sortType = type
                sortAndShowFlights()
            }
            dialog.show()
        }
    }
    
    override fun getLoadTarget(): Any?
        = null
    
    /**
     * 添加指定日期之后的日期
     * @param now 起始日期
     * @param day 添加的天数
     */
    private fun addDatesAfter(now: Long, day: Int) {
        // Appends the days from now up to now plus day: the first entry of the interval is dropped
        // and the rest are appended in the order returned.
        val addDay = TimeUtils.dateAddDay(now, day)
        val dates = TimeUtils.getIntervalDays(now, addDay.time)
        dates.removeAt(0)
        for (dayTime in dates) {
            val yyyymmdd = TimeUtils.dateFormat(dayTime, "yyyy-MM-dd")
            val bean = DateFilterBean()
            bean.setTicketPrice(priceMap[yyyymmdd])
            bean.setDateTime(dayTime)
            dateBeans.add(bean)
        }
    }
    
    /**
     * 添加指定日期之前的日期
     * @param now 起始日期
     * @param day 添加的天数（负数）
     */
    private fun addDatesBefore(now: Long, day: Int) {
        // Inserts the interval from now plus day (day is negative) up to now at the front of
        // dateBeans. The last entry is dropped, and inserting from last to first at index 0 keeps
        // the interval's own order.
        val addDay = TimeUtils.dateAddDay(now, day)
        val dates = TimeUtils.getIntervalDays(addDay.time, now)
        dates.removeAt(dates.size - 1)
        for (i in dates.indices.reversed()) {
            val dayTime = dates[i]
            val yyyymmdd = TimeUtils.dateFormat(dayTime, "yyyy-MM-dd")
            val bean = DateFilterBean()
            bean.setDateTime(dayTime)
            bean.setTicketPrice(priceMap[yyyymmdd])
            dateBeans.add(0, bean)
        }
    }
    
    /**
     * 显示航班列表
     * @param data 航班列表
     */
    private fun showFlights(data: List<TicketSelectResponse.DataBean.FlightsBean>) {
        // Expands the app bar without animation and scrolls to the top before the adapter's list
        // is replaced.
        appBarLayout.setExpanded(true, false)
        // 滑动到顶部
        content_recyclerview.scrollToPosition(0)
        planeAdapter.setList(data)
    }
    
    /**
     * 根据当前排序类型排序并显示航班
     */
    private fun sortAndShowFlights() {
        // The selected flight object is captured before sorting and looked up again afterwards, so
        // the selection follows the flight rather than the index. An empty adapter or an index of
        // -1 leaves the selection at -1, and a sortType outside 0 to 3 leaves both order and label
        // unchanged.
        val selectedFlight = planeAdapter.data.getOrNull(flightSelectPosition)
        when (sortType) {
            0 -> {
                tv_order_select.text = "价格低→高"
                FlightSorter.sortByPrice(displayFlightList)
            }
            1 -> {
                tv_order_select.text = "价格高→低"
                FlightSorter.sortByPrice(displayFlightList, 1)
            }
            2 -> {
                tv_order_select.text = "时间早→晚"
                FlightSorter.sortByDepTime(displayFlightList)
            }
            3 -> {
                tv_order_select.text = "时间晚→早  "
                FlightSorter.sortByDepTime(displayFlightList, 1)
            }
        }
        showFlights(displayFlightList)
        flightSelectPosition = if (selectedFlight != null) displayFlightList.indexOf(selectedFlight) else -1
    }
    
    /**
     * 更新航班列表
     * @param flights 航班列表
     */
    fun updateFlightList(flights: List<TicketSelectResponse.DataBean.FlightsBean>) {
        // Replaces the shown flights with the given list while allFlightList keeps the last full
        // query, then reapplies the current sort.
        displayFlightList.clear()
        displayFlightList.addAll(flights)
        sortAndShowFlights()
    }
    
    /**
     * 更新路线
     */
    fun updateRoute(startCode: String, endCode: String, departureTime: Long, returnTime: Long) {
        // 更新机场信息
        request.setDepCityCode(startCode)
        request.setArrCityCode(endCode)
        
        // 更新时间和日期列表
        updateTitle(returnTime)
        setupDateList(departureTime, returnTime)
    }
    
    /**
     * 更新选择日期
     */
    fun updateDates(departureTime: Long, returnTime: Long) {
        // Rebuilds the same way as updateRoute but keeps the route codes.
        updateTitle(returnTime)
        setupDateList(departureTime, returnTime)
    }
    
    /**
     * 调整返程日期：返程早于去程时顺延为去程后三天
     */
    fun adjustReturnDate(departureTime: Long, returnTime: Long) {
        // Acts only when returnTime is earlier than departureTime; otherwise nothing changes,
        // title included. The product 3*24*60*60*1000 is 259,200,000 ms, which fits in an Int
        // before it is added to the Long, and the strip is rebuilt on that day.
        if (returnTime < departureTime) {
            val adjustedTime = departureTime + 3 * 24 * 60 * 60 * 1000
            updateTitle(adjustedTime)
            setupDateList(departureTime, adjustedTime)
        }
    }
    
    override fun onScrollChanged(dx: Int, dy: Int, ratio: Float) {}
}
