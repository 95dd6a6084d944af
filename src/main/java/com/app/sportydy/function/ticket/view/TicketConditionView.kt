/*
 * Provides a flight filter panel. A side menu switches between three option panels: departure-time
 * windows, departure and arrival airports, and airlines. `setFlights` stores the full flight list
 * and rebuilds every panel from it. Each option tap flips a `ConditionBean.isCheck` flag,
 * refreshes that panel's header and calls `applyFilter`. `applyFilter` recomputes `results`,
 * updates the result button and rebuilds the chips of selected options. The result button hands
 * `results` to `action`, so `action` must be assigned and `setFlights` called before the user
 * interacts.
 */
package com.app.sportydy.function.ticket.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.adapter.ConditionItemAdapter
import com.app.sportydy.function.ticket.adapter.ConditionSelectAdapter
import com.app.sportydy.function.ticket.adapter.MenuItemAdapter
import com.app.sportydy.function.ticket.bean.ConditionBean
import com.app.sportydy.function.ticket.bean.MenuBean
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse.DataBean.FlightsBean
import com.app.sportydy.utils.FlightSorter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class TicketConditionView : FrameLayout {
    /**
     * Each constructor inflates the same layout and wires the menu; the adapter properties below
     * are already initialised by then, because Kotlin runs property initialisers before a
     * secondary constructor's body.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_ticket_condition, null))
        setupMenu()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_ticket_condition, null))
        setupMenu()
    }

    constructor(context: Context) : super(context) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_ticket_condition, null))
        setupMenu()
    }

    /**
     * Five option adapters back the panels; `selectAdapter` shows the checked options from all of
     * them as removable chips.
     */
    private val menuAdapter = MenuItemAdapter()
    private val timeAdapter = ConditionItemAdapter()
    private val planeAdapter = ConditionItemAdapter()
    private val startAdapter = ConditionItemAdapter()
    private val endAdapter = ConditionItemAdapter()
    private val selectAdapter = ConditionSelectAdapter()
    /**
     * The three panel views are inflated anew on every `initialize`, so they are unset until
     * `setFlights` has run once.
     */
    private lateinit var startTimeView: View
    private lateinit var planeView: View
    private lateinit var airportView: View
    private var startCity: String = ""
    private var endCity: String = ""
    /**
     * Filtered subset of `primitiveData`; the same list instance is passed to `action`, and each
     * `applyFilter` clears and refills it.
     */
    private val results: ArrayList<FlightsBean> = ArrayList()

    /**
     * Receives the current filtered flights when the result button is tapped; it must be assigned
     * before that tap.
     */
    lateinit var action: (List<FlightsBean>) -> Unit
    private lateinit var primitiveData: List<FlightsBean>

    private fun setupMenu() {
        findViewById<RecyclerView>(R.id.menu_recycler).apply {
            adapter = menuAdapter
        }
        // Tapping the already-selected menu entry does nothing; otherwise positions 0, 1 and 2
        // swap in the time, airport and airline panels, matching the order the entries are added
        // in `initialize`.
        menuAdapter.setOnItemClickListener { _, _, position ->
            if (!menuAdapter.getItem(position).isCheck) {
                menuAdapter.selectIndex(position)
                when (position) {
                    0 -> {
                        findViewById<RelativeLayout>(R.id.content_layout).removeAllViews()
                        findViewById<RelativeLayout>(R.id.content_layout).addView(startTimeView)
                    }
                    1 -> {
                        findViewById<RelativeLayout>(R.id.content_layout).removeAllViews()
                        findViewById<RelativeLayout>(R.id.content_layout).addView(airportView)
                    }
                    2 -> {
                        findViewById<RelativeLayout>(R.id.content_layout).removeAllViews()
                        findViewById<RelativeLayout>(R.id.content_layout).addView(planeView)
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tv_result).setOnClickListener {
            action(results)
        }
    }

    /**
     * @param primitiveData 数据
     * @param startCity 出发城市
     * @param endCity 目的地 城市
     */
    fun setFlights(primitiveData: List<FlightsBean>, startCity: String, endCity: String) {
        // The fields must be assigned before `initialize`, which reads all three to build the
        // panels and labels.
        this.primitiveData = primitiveData
        this.startCity = startCity
        this.endCity = endCity
        initialize()
    }

    /**
     * Rebuilds the whole view from `primitiveData`: menu entries, fresh panels, the chip list
     * layout, the first tab, and finally a full reset of the conditions, which refilters.
     */
    fun initialize() {

        // Clearing first keeps repeated calls from stacking duplicate menu entries.
        menuAdapter.data.clear()

        findViewById<TextView>(R.id.tv_result).apply {
            text = "查看${primitiveData.size}个结果"
        }
        menuAdapter.addData(MenuBean("起飞时间"))
        menuAdapter.addData(MenuBean("机场"))
        menuAdapter.addData(MenuBean("航空公司"))
        results.clear()
        // Seeds the results with every flight; `clearAllConditions` below recomputes them through
        // `applyFilter` anyway.
        results.addAll(primitiveData)
        setupStartTimeView()
        setupAirportView()
        setupPlaneView()
        findViewById<RecyclerView>(R.id.checked_recycler).apply {
            // Chips flow left to right and wrap onto new rows as needed.
            layoutManager = FlexboxLayoutManager(context).apply {
                setFlexDirection(FlexDirection.ROW)
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = selectAdapter
        }
        menuAdapter.selectIndex(0)
        findViewById<RelativeLayout>(R.id.content_layout).removeAllViews()
        findViewById<RelativeLayout>(R.id.content_layout).addView(startTimeView)
        clearAllConditions()
        updateSelectLayout(false)
    }


    /**
     * Expanding only shows the chip area and switches the arrow up. Collapsing hides it, rebuilds
     * the chips, and shows either the selected count with a down arrow or a hint colour with no
     * arrow.
     */
    private fun updateSelectLayout(expand: Boolean) {

        if (expand) {
            findViewById<TextView>(R.id.tv_select_num).setTextColor(context.resources.getColor(R.color.theme_color))
            findViewById<RelativeLayout>(R.id.select_layout).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.icon_arrow).setImageResource(R.drawable.icon_select_arrow_up)
            findViewById<TextView>(R.id.tv_select_num).text = "收起"

        } else {
            findViewById<RelativeLayout>(R.id.select_layout).visibility = View.GONE
            rebuildSelectedItems()
            if (selectAdapter.data.size > 0) {
                findViewById<TextView>(R.id.tv_select_num).text = "已选${selectAdapter.data.size}"
                findViewById<TextView>(R.id.tv_select_num).setTextColor(context.resources.getColor(R.color.theme_color))
                findViewById<ImageView>(R.id.icon_arrow).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.icon_arrow).setImageResource(R.drawable.icon_select_arrow_down)
            } else {
                findViewById<TextView>(R.id.tv_select_num).setTextColor(context.resources.getColor(R.color.text_hint))
                findViewById<ImageView>(R.id.icon_arrow).visibility = View.GONE
                findViewById<TextView>(R.id.tv_select_num).text = "无已选"
                findViewById<LinearLayout>(R.id.select_num_layout).isEnabled =
                    selectAdapter.data.size > 0
            }

        }
        // The counter row is clickable only while at least one option is selected.
        findViewById<LinearLayout>(R.id.select_num_layout).isEnabled = selectAdapter.data.size > 0
    }


    /**
     * Offers four fixed departure windows. Their labels are parsed by `matchesTime`, so each must
     * keep the "start - end" shape with a spaced hyphen.
     */
    private fun setupStartTimeView() {
        timeAdapter.data.clear()

        startTimeView =
            LayoutInflater.from(context).inflate(R.layout.dialog_condition_base, null)
        timeAdapter.addData(ConditionBean("00:00 - 6:00"))
        timeAdapter.addData(ConditionBean("6:00 - 12:00"))
        timeAdapter.addData(ConditionBean("12:00 - 18:00"))
        timeAdapter.addData(ConditionBean("18:00 - 24:00"))
        startTimeView.findViewById<RecyclerView>(R.id.condition_recycler).apply {
            adapter = timeAdapter
        }
        startTimeView.findViewById<View>(R.id.clear_layout).setOnClickListener {
            // A clear tap with nothing checked is ignored, so it does not refilter needlessly.
            if (!timeAdapter.hasCheckedItems()) return@setOnClickListener
            timeAdapter.clearChecked()
            updateStartTimeView()
            applyFilter()
        }
        // Toggling keeps several windows checkable at once; they are combined with OR in
        // `matchesTime`.
        timeAdapter.setOnItemClickListener { adapter, view, position ->
            timeAdapter.getItem(position).apply { isCheck = !isCheck }
            updateStartTimeView()
            applyFilter()
        }
    }

    /**
     * Builds the departure and arrival airport lists from the flight data. The `LinkedHashSet`s
     * drop repeated names but keep first-seen order, so departures A, B, A give chips A then B.
     */
    private fun setupAirportView() {
        airportView = LayoutInflater.from(context).inflate(R.layout.dialog_condition_airport, null)
        val startAirPort = LinkedHashSet<String>()
        val endAirPort = LinkedHashSet<String>()
        startAdapter.data.clear()
        endAdapter.data.clear()
        val startRecycler = airportView.findViewById<RecyclerView>(R.id.condition_start_recycler)
        val endRecycler = airportView.findViewById<RecyclerView>(R.id.condition_end_recycler)
        val endClear = airportView.findViewById<View>(R.id.end_airport_clear)
        val startClear = airportView.findViewById<View>(R.id.start_airport_clear)
        val startCityView = airportView.findViewById<TextView>(R.id.tv_start_city)
        val endCityView =airportView.findViewById<TextView>(R.id.tv_end_city)
        startCityView.text= "${startCity}出发"
        endCityView.text= "${endCity}到达"
        primitiveData.forEach {
            startAirPort.add(it.depAirportName)
            endAirPort.add(it.arrAirportName)
        }
        startAirPort.forEach {
            startAdapter.addData(ConditionBean(it))
        }

        endAirPort.forEach {
            endAdapter.addData(ConditionBean(it))
        }
        startRecycler.adapter = startAdapter
        endRecycler.adapter = endAdapter
        // Both lists share one refresh, `updateAirportView`, which updates both headers and
        // redraws both lists.
        startAdapter.setOnItemClickListener { _, _, position ->
            startAdapter.getItem(position).apply { isCheck = !isCheck }
            updateAirportView()
            applyFilter()
        }
        endAdapter.setOnItemClickListener { _, _, position ->
            endAdapter.getItem(position).apply { isCheck = !isCheck }
            updateAirportView()
            applyFilter()
        }
        startClear.setOnClickListener {
            if (!startAdapter.hasCheckedItems()) return@setOnClickListener
            startAdapter.clearChecked()
            updateAirportView()
            applyFilter()
        }
        endClear.setOnClickListener {
            if (!endAdapter.hasCheckedItems()) return@setOnClickListener
            endAdapter.clearChecked()
            updateAirportView()
            applyFilter()
        }
    }

    /**
     * 机场的选中状态要进行跟随更新
     */
    private fun updateAirportView() {
        val startLabel = airportView.findViewById<TextView>(R.id.tv_start_label)
        val startClearIcon = airportView.findViewById<View>(R.id.iv_no_check)
        val endLabel = airportView.findViewById<TextView>(R.id.tv_end_label)
        val endClearIcon = airportView.findViewById<View>(R.id.iv_end_no_check)
        if (startAdapter.hasCheckedItems()) {
            startLabel.setTextColor(context.resources.getColor(R.color.ct_text_title))
            startClearIcon.visibility = View.GONE
        } else {
            startLabel.setTextColor(context.resources.getColor(R.color.theme_color))
            startClearIcon.visibility = View.VISIBLE
        }
        startAdapter.notifyDataSetChanged()

        if (endAdapter.hasCheckedItems()) {
            endLabel.setTextColor(context.resources.getColor(R.color.ct_text_title))
            endClearIcon.visibility = View.GONE
        } else {
            endLabel.setTextColor(context.resources.getColor(R.color.theme_color))
            endClearIcon.visibility = View.VISIBLE
        }
        endAdapter.notifyDataSetChanged()
    }

    /**
     * Builds one entry per airline name with its logo. Because of the `HashMap`, a name seen twice
     * keeps the last flight's logo, and entries come in hash order rather than flight order.
     */
    private fun setupPlaneView() {
        planeAdapter.data.clear()
        planeView = LayoutInflater.from(context).inflate(R.layout.dialog_condition_base, null)
        val map = HashMap<String, String>()
        primitiveData.forEach {
            map[it.airlineName] = it.airlineLogo
        }
        map.forEach { (t, u) ->
            planeAdapter.addData(ConditionBean(t,u))
        }
        val recyclerView = planeView.findViewById<RecyclerView>(R.id.condition_recycler)
        planeView.findViewById<View>(R.id.clear_layout).setOnClickListener {
            if (!planeAdapter.hasCheckedItems()) return@setOnClickListener
            planeAdapter.clearChecked()
            updatePlaneView()
            applyFilter()
        }
        recyclerView.adapter = planeAdapter
        // This panel filters before refreshing its header, the reverse of the other panels; the
        // two steps touch separate state.
        planeAdapter.setOnItemClickListener { _, _, position ->
            planeAdapter.getItem(position).apply { isCheck = !isCheck }
            applyFilter()
            updatePlaneView()
        }
    }


    /**
     * Mirrors `updateAirportView` for the airline panel's single header.
     */
    private fun updatePlaneView() {
        val airTitleView = planeView.findViewById<TextView>(R.id.title)
        val airTitleClear = planeView.findViewById<View>(R.id.iv_item_no_check)
        if (planeAdapter.hasCheckedItems()) {
            airTitleView.setTextColor(context.resources.getColor(R.color.ct_text_title))
            airTitleClear.visibility = View.GONE
        } else {
            airTitleView.setTextColor(context.resources.getColor(R.color.theme_color))
            airTitleClear.visibility = View.VISIBLE
        }
        planeAdapter.notifyDataSetChanged()
    }


    /**
     * 根据左边以及选中的来展示条目 已选也有选中状态
     */
    private fun rebuildSelectedItems() {
        selectAdapter.data.clear();
        selectAdapter.addData(timeAdapter.getCheckedItems())
        selectAdapter.addData(startAdapter.getCheckedItems())
        selectAdapter.addData(endAdapter.getCheckedItems())
        selectAdapter.addData(planeAdapter.getCheckedItems())
    }

    /**
     * Same header rule as the airport panel, applied to the time panel.
     */
    private fun updateStartTimeView() {
        timeAdapter.notifyDataSetChanged()
        val startTitleView = startTimeView.findViewById<TextView>(R.id.title)
        val startTitleClear = startTimeView.findViewById<View>(R.id.iv_item_no_check)
        if (timeAdapter.hasCheckedItems()) {
            startTitleView.setTextColor(context.resources.getColor(R.color.ct_text_title))
            startTitleClear.visibility = View.GONE
        } else {
            startTitleView.setTextColor(context.resources.getColor(R.color.theme_color))
            startTitleClear.visibility = View.VISIBLE
        }
    }

    /**
     * Unchecks every option in all four condition lists and refreshes each panel header. It then
     * refilters, which brings `results` back to every flight.
     */
    private fun clearAllConditions() {
        selectAdapter.data.clear()
        timeAdapter.clearChecked()
        startAdapter.clearChecked()
        endAdapter.clearChecked()
        planeAdapter.clearChecked()
        updatePlaneView()
        updateStartTimeView()
        updateAirportView()
        applyFilter()
    }

    /**
     * Keeps a flight only if it passes all four categories: AND across categories, OR within one.
     * For example, with 6:00 - 12:00 and 18:00 - 24:00 checked plus one airline, a flight must
     * depart in either window and be run by that airline.
     */
    private fun applyFilter() {
        results.clear()
        primitiveData.filter {
            matchesTime(it) && matchesEndAirport(it) && matchesStartAirport(it) && matchesAirline(it)
        }.forEach(results::add)
        // With no match, the result button is disabled and shows a hint, so `action` cannot fire
        // for an empty list.
        if (results.size > 0) {
            findViewById<TextView>(R.id.tv_result).text = "查看${results.size}个结果"
            findViewById<TextView>(R.id.tv_result).isEnabled = true
            findViewById<TextView>(R.id.tv_result).setTextColor(context.resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv_result).setBackgroundResource(R.drawable.shape_bottom_ticket_list)
        } else {
            findViewById<TextView>(R.id.tv_result).text = "无符合条件的结果"
            findViewById<TextView>(R.id.tv_result).isEnabled = false
            findViewById<TextView>(R.id.tv_result).setTextColor(context.resources.getColor(R.color.text_hint))
            findViewById<TextView>(R.id.tv_result).setBackgroundResource(R.drawable.shape_bottom_ticket_list_none)
        }
        // 已选区域的展开状态，每次重新筛选后从收起开始
        var expand = false
        // The chip listeners below are reattached on every run. Each set captures a fresh
        // `expand`, which starts collapsed.
        rebuildSelectedItems()
        // Flips the bean behind the tapped chip, refreshes all three panels and refilters. The
        // refilter also rebuilds the chips from the panel adapters' checked items.
        selectAdapter.setOnItemClickListener { _, _, position ->

            selectAdapter.getItem(position).apply { isCheck = !isCheck }
            selectAdapter.notifyDataSetChanged()
            updatePlaneView()
            updateStartTimeView()
            updateAirportView()
            applyFilter()
        }
        // Each tap on the counter row alternates between expanding and collapsing the chip area.
        findViewById<LinearLayout>(R.id.select_num_layout).setOnClickListener {
            expand = !expand
            updateSelectLayout(expand)
        }
        findViewById<RelativeLayout>(R.id.select_layout).setOnClickListener {
            expand = false
            updateSelectLayout(false)
        }
        // Clears every condition from the chip area and collapses it.
        findViewById<LinearLayout>(R.id.clear_layout).setOnClickListener {
            clearAllConditions()
            updateSelectLayout(false)
        }
        updateSelectLayout(false)
    }


    /**
     * 匹配出发时间
     */
    private fun matchesTime(item: FlightsBean): Boolean {
        val timeRanges = timeAdapter.getCheckedItems()
        if (timeRanges.isEmpty()) return true // 如果没有选中的时间段，不过滤

        return timeRanges.any { bean ->
            val (start, end) = bean.name.split(" - ")
            val departureTime = item.getDepTime() // 获取出发时间
            FlightSorter.isTimeInRange(departureTime, start, end)
        }
    }

    /**
     * 匹配出发机场
     */
    private fun matchesStartAirport(item: FlightsBean): Boolean {
        val airports = startAdapter.getCheckedItems()
        if (airports.isEmpty()) return true // 如果没有选中的机场，不过滤
        return airports.any { bean -> bean.name == item.depAirportName }
    }

    /**
     * 匹配到达机场
     */
    private fun matchesEndAirport(item: FlightsBean): Boolean {
        val airports = endAdapter.getCheckedItems()
        if (airports.isEmpty()) return true // 如果没有选中的机场，不过滤
        return airports.any { bean -> bean.name == item.arrAirportName }
    }

    /**
     * 匹配航空公司
     */
    private fun matchesAirline(item: FlightsBean): Boolean {
        val airlines = planeAdapter.getCheckedItems()
        if (airlines.isEmpty()) return true // 如果没有选中的航空公司，不过滤
        return airlines.any { bean -> bean.name == item.airlineName }
    }

}
