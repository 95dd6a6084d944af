/*
 * Shows a round-trip flight search as two ticket fragments, outbound and return, inside a
 * horizontal scroll view. initView reads the route, dates, cabin and passenger type from the
 * intent and builds both fragments with airports and cities swapped. It also wires their selection
 * and date callbacks back here. Each chosen flight is kept in local variables captured by the
 * listeners and passed to updateBottomBar, which shows the total price and enables the next step
 * only once both legs are set. The loading view waits for two onFragmentLoaded calls after each
 * resetLoadState, and any PayStatusEvent closes the screen.
 */
package com.app.sportydy.function.ticket.activity

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.DropDownMenu
import com.app.sportydy.custom.view.PlaneHorizontalScrollView
import com.app.sportydy.custom.view.citypicker.CityPicker
import com.app.sportydy.custom.view.citypicker.adapter.OnPickListenerImpl
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.app.sportydy.function.ticket.dialog.FlightInfoDialog
import com.app.sportydy.function.ticket.dialog.ReturnConditionDialog
import com.app.sportydy.function.ticket.dialog.TravelRuleDialog
import com.app.sportydy.function.ticket.fragment.SelectTicketFragment
import com.app.sportydy.function.ticket.utlis.ResourceCenter
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.miteria.common.baseUI.BaseView

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaneBackForthActivity : SportBaseActivity<Any, Any, Any>(), BaseView {
private lateinit var forthFragment: SelectTicketFragment
private lateinit var backFragment: SelectTicketFragment
private var returnConditionDialog: ReturnConditionDialog? = null
private var cabinClass = 0
/**
 * Number of fragments that reported a finished load since the last resetLoadState; loading is
 * dismissed when it reaches 2.
 */
private var loadedCount = 0
private var passengerType = 1
private var startCity = ""
private var endCity = ""

/**
 * Grows with each showEpidemicTips call and is read back through getTipsList when the tips dialog
 * opens.
 */
private val tipsList = ArrayList<TicketSelectResponse.DataBean.TipsBean>()

override fun getLayoutId(): Int {
return R.layout.activity_plane_back_forth
}

override fun initData() {}

override fun initView() {

// Paired with the unregister in onDestroy so the PayStatusEvent subscriber lives only as long as
// the activity.
EventBus.getDefault().register(this)
findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

// These locals shadow the fields, which are copied below so the next-step click in updateBottomBar
// can forward them.
val cabinClass = intent.getIntExtra("cabinClass", 0)
val passengerType = intent.getIntExtra("passengerType", 1)
val arrivalAirport = intent.getStringExtra("arrivalAirport")
val departureAirport = intent.getStringExtra("departureAirport")
val startTime = intent.getLongExtra("mStartTime", 0)
val endTime = intent.getLongExtra("mEndTime", 0)
val startCity = intent.getStringExtra("startCity")
val endCity = intent.getStringExtra("endCity")
// Loading is shown and the counter zeroed before the fragments are added, so both of their loads
// are counted.
resetLoadState()
findViewById<TextView>(R.id.tv_title).text = "$startCity-$endCity"

this.passengerType = passengerType
// The startCity and endCity extras must be present; the !! throws if either is missing, as do the
// airport extras below.
this.startCity = startCity!!
this.endCity = endCity!!
this.cabinClass = cabinClass

forthFragment = SelectTicketFragment.newInstance(
cabinClass = cabinClass,
passengerType = passengerType,
arrivalAirport = arrivalAirport!!,
departureAirport = departureAirport!!,
startCity = startCity,
endCity = endCity,
startTime = startTime,
endTime = endTime,
planeDirection = 0
)

// The return leg swaps departure and arrival airports and cities and uses planeDirection 1; both
// legs receive the same start and end times.
backFragment = SelectTicketFragment.newInstance(
cabinClass = cabinClass,
passengerType = passengerType,
arrivalAirport = departureAirport,
departureAirport = arrivalAirport,
startCity = endCity,
endCity = startCity,
startTime = startTime,
endTime = endTime,
planeDirection = 1
)

findViewById<DropDownMenu>(R.id.drop_down_menu).initData(1, startCity, endCity, departureAirport, arrivalAirport, startTime, endTime)

// Both listener closures capture these two variables, so each listener passes the other leg's
// latest choice to updateBottomBar.
var forthFlight: TicketSelectResponse.DataBean.FlightsBean? = null
var backFlight: TicketSelectResponse.DataBean.FlightsBean? = null

forthFragment.flightSelectListener = object : OnFlightSelectListener {
override fun onFlightSelected(index: Int, flight: TicketSelectResponse.DataBean.FlightsBean?) {
forthFlight = flight
if (flight != null) {
// After an outbound pick the scroll to the first view is posted 20 ms later, while a return pick
// scrolls to the second view at once.
Handler().postDelayed({
findViewById<PlaneHorizontalScrollView>(R.id.scrollView).scrollToFirstView()
}, 20)
}
// A null flight clears that leg, and updateBottomBar then falls back to "--" and the toast
// listener.
updateBottomBar(forthFlight, backFlight)
}
}

backFragment.flightSelectListener = object : OnFlightSelectListener {
override fun onFlightSelected(index: Int, flight: TicketSelectResponse.DataBean.FlightsBean?) {
backFlight = flight
if (flight != null) {
findViewById<PlaneHorizontalScrollView>(R.id.scrollView).scrollToSecondView()
}
updateBottomBar(forthFlight, backFlight)
}
}

val dateActionListener = object : OnDateActionListener {
override fun onDateChanged() {
// A date change in either fragment lets the return fragment adjust its date against the outbound
// date.
backFragment.adjustReturnDate(forthFragment.selectDate, backFragment.selectDate)
}

override fun onDatePickerRequested() {
// Either fragment opens the range picker with both current dates and the default pickerType 0, so
// a choice reloads both legs.
showDatePicker(forthFragment.selectDate, backFragment.selectDate)
}
}
forthFragment.calendarListener = dateActionListener
backFragment.calendarListener = dateActionListener

// Both fragments are registered as listeners for page changes of the scroll view.
findViewById<PlaneHorizontalScrollView>(R.id.scrollView).addOnViewChangedListener(forthFragment)
findViewById<PlaneHorizontalScrollView>(R.id.scrollView).addOnViewChangedListener(backFragment)
supportFragmentManager.beginTransaction().add(R.id.fl1, forthFragment).commit()
supportFragmentManager.beginTransaction().add(R.id.fl2, backFragment).commit()

findViewById<LinearLayout>(R.id.title_layout).setOnClickListener {
findViewById<DropDownMenu>(R.id.drop_down_menu).visibility = View.VISIBLE
findViewById<DropDownMenu>(R.id.drop_down_menu).showMenu()
}

findViewById<DropDownMenu>(R.id.drop_down_menu).menuCallBack = object : DropDownMenu.MenuCallBack {
override fun clickCity(index: Int) {
val cities = ResourceCenter.center.mCityData
// With one city or none the picker is not opened.
if (cities.size <= 1) return
val selectCity = if (index == 0) findViewById<DropDownMenu>(R.id.drop_down_menu).mStartCity else findViewById<DropDownMenu>(R.id.drop_down_menu).mEndCity

CityPicker.from(this@PlaneBackForthActivity)
.setCities(cities)
.setTitle("选择出发地")
.enableAnimation(true)
.setSelectCity(selectCity)
.setOnPickListener(object : OnPickListenerImpl() {
override fun onPick(position: Int, city: City?) {
// A pick changes only the menu's city name and code; nothing reloads until clickSearch.
city?.let {
if (index == 0) {
findViewById<DropDownMenu>(R.id.drop_down_menu).mStartCity = it.getName()
findViewById<DropDownMenu>(R.id.drop_down_menu).mTvStartCode = it.code
} else {
findViewById<DropDownMenu>(R.id.drop_down_menu).mEndCity = it.getName()
findViewById<DropDownMenu>(R.id.drop_down_menu).mTvEndCode = it.code
}
}
}
})
.show()
}

override fun clickSearch() {
val startCity = findViewById<DropDownMenu>(R.id.drop_down_menu).mStartCity
val endCity = findViewById<DropDownMenu>(R.id.drop_down_menu).mEndCity

findViewById<TextView>(R.id.tv_title).text = "$startCity-$endCity"

// The outbound leg gets mStartTime for both time arguments; the return leg below gets the swapped
// codes and mStartTime with mEndTime.
forthFragment.updateRoute(
findViewById<DropDownMenu>(R.id.drop_down_menu).mTvStartCode,
findViewById<DropDownMenu>(R.id.drop_down_menu).mTvEndCode,
findViewById<DropDownMenu>(R.id.drop_down_menu).mStartTime,
findViewById<DropDownMenu>(R.id.drop_down_menu).mStartTime
)

backFragment.updateRoute(
findViewById<DropDownMenu>(R.id.drop_down_menu).mTvEndCode,
findViewById<DropDownMenu>(R.id.drop_down_menu).mTvStartCode,
findViewById<DropDownMenu>(R.id.drop_down_menu).mStartTime,
findViewById<DropDownMenu>(R.id.drop_down_menu).mEndTime
)

findViewById<DropDownMenu>(R.id.drop_down_menu).closeMenu()
}

override fun clickTime() {
// pickerType 1 makes the chosen dates go only into the menu's mStartTime and mEndTime, to be
// applied by clickSearch.
showDatePicker(findViewById<DropDownMenu>(R.id.drop_down_menu).mStartTime,
findViewById<DropDownMenu>(R.id.drop_down_menu).mEndTime, 1)
}
}
}

/**
 * The click listeners are replaced on every call, so the details popup and the next step always
 * use the pair passed in last.
 */
private fun updateBottomBar(forthFlight: TicketSelectResponse.DataBean.FlightsBean?, backFlight: TicketSelectResponse.DataBean.FlightsBean?) {
if (forthFlight != null && backFlight != null) {
findViewById<LinearLayout>(R.id.details_layout).visibility = View.VISIBLE
val priceSum = forthFlight.ticketPrice + backFlight.ticketPrice
findViewById<TextView>(R.id.tv_all_price).text = CommonUtils.trimDecimalZeros(priceSum.toString())

findViewById<LinearLayout>(R.id.details_layout).setOnClickListener {
val popupView = LayoutInflater.from(baseContext).inflate(R.layout.popup_flight_info, null, false)
val popup = FlightInfoDialog(this@PlaneBackForthActivity, popupView)
// A measure spec of 0 is UNSPECIFIED, giving the popup's natural height, which is needed before
// showing it to place it.
popupView.measure(0, 0)
val height = popupView.measuredHeight
popup.bindFlights(forthFlight, backFlight)
val location = IntArray(2)
findViewById<RelativeLayout>(R.id.bottom_layout).getLocationOnScreen(location)
// Show the price details right above the bottom bar
popup.showAtLocation(findViewById<RelativeLayout>(R.id.bottom_layout), Gravity.NO_GRAVITY,
location[0], location[1] - height)
}
findViewById<TextView>(R.id.tv_next).setOnClickListener {
// The list is ordered outbound first, then return.
val dataList = arrayListOf<TicketSelectResponse.DataBean.FlightsBean>()
dataList.add(forthFlight)
dataList.add(backFlight)
val intentBuilder = JumpUtils.build(this@PlaneBackForthActivity, PlaneTicketInfoActivity::class.java)
intentBuilder.putSerializable("dataList", dataList)
intentBuilder.put("startCity", this.startCity)
intentBuilder.put("endCity", this.endCity)
intentBuilder.put("passengerType", this.passengerType)
intentBuilder.put("cabinClass", cabinClass)
intentBuilder.start()
}
} else {
findViewById<TextView>(R.id.tv_all_price).text = "--"
findViewById<LinearLayout>(R.id.details_layout).visibility = View.GONE
// Until both legs are chosen, the next button only shows a prompt toast.
findViewById<TextView>(R.id.tv_next).setOnClickListener(SelectFlightTipListener)
}
}

override fun getLoadTarget(): Any?
= null

// The loading view stays until both fragments have loaded
fun onFragmentLoaded() {
// For example, after a reset the first load makes 1, the second makes 2 and dismisses; later calls
// before the next reset change nothing visible.
loadedCount++
if (loadedCount == 2) dismissLoading()
}

fun getTipsList(): ArrayList<TicketSelectResponse.DataBean.TipsBean> = tipsList

/**
 * The banner shows at most the first two tips, while the dialog lists all of them; with no tips
 * the banner is left as it was.
 */
fun showEpidemicTips(tips: List<TicketSelectResponse.DataBean.TipsBean>) {
tipsList.addAll(tips)
if (tipsList.isNotEmpty()) {
findViewById<LinearLayout>(R.id.epidemic_situation_tips).visibility = View.VISIBLE
findViewById<TextView>(R.id.tv_tips_1).text = "【${tipsList[0].title.text}】 ${tipsList[0].content.text}"
if (tipsList.size >= 2) {
findViewById<TextView>(R.id.tv_tips_2).visibility = View.VISIBLE
findViewById<TextView>(R.id.tv_tips_2).text = "【${tipsList[1].title.text}】 ${tipsList[1].content.text}"
} else
findViewById<TextView>(R.id.tv_tips_2).visibility = View.GONE
findViewById<LinearLayout>(R.id.epidemic_situation_tips).setOnClickListener {
val dialog = TravelRuleDialog(this@PlaneBackForthActivity)
dialog.adapter.setList(getTipsList())
dialog.show()
}
}
}

fun showConditionDialog(type: Int) {
// The dialog is created once and reused; its actions are reassigned on each call so they target
// the current fragments.
if (returnConditionDialog == null) {
returnConditionDialog = ReturnConditionDialog(this)
}

returnConditionDialog?.apply {
// Each action filters one leg's list with the dialog's result and then closes the dialog.
startAction = {
forthFragment.updateFlightList(it)
returnConditionDialog?.dismiss()
}
endAction = {
backFragment.updateFlightList(it)
returnConditionDialog?.dismiss()
}
returnConditionDialog?.show()
returnConditionDialog?.showConditions(forthFragment.allFlightList, backFragment.allFlightList, startCity, endCity, type)
}
}

/**
 * Selectable dates run from now to 12 months ahead, and the current outbound and return days are
 * preselected.
 */
private fun showDatePicker(startTime: Long, endTime: Long, pickerType: Int = 0) {
val startCalendar = Calendar.getInstance()
val minDate = startCalendar.time
startCalendar.add(Calendar.MONTH, 12)
val maxDate = startCalendar.time
// One Calendar is reused to split each millisecond value into year, zero-based month and day for
// CalendarDay.
startCalendar.clear()

startCalendar.time = Date(startTime)
val firstSelectDay = CalendarDay(
startCalendar.get(Calendar.YEAR),
startCalendar.get(Calendar.MONTH),
startCalendar.get(Calendar.DAY_OF_MONTH)
)

startCalendar.clear()
startCalendar.time = Date(endTime)
val endSelectDay = CalendarDay(
startCalendar.get(Calendar.YEAR),
startCalendar.get(Calendar.MONTH),
startCalendar.get(Calendar.DAY_OF_MONTH)
)

TimePicker.from(this)
.enableAnimation(true)
.isStick(true)
.isShowMonthTitleView(true)
.setDateRange(minDate, maxDate)
.setSelectionMode(SelectionMode.RANGE)
.setSelectCalendar(firstSelectDay, endSelectDay)
.setTitleText("选择往返 日期")
.setFirstSelectDayText("去程")
.setSelectSame(true)
.setLastSelectDayText("返程")
.setStartString(forthFragment.priceMap)
.setEndString(backFragment.priceMap)
.setCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
override fun onCalendarSelectDay(position: CalendarSelectDay<CalendarDay>?) {
// The listener assumes the picker always passes a non-null selection.
val startDay = position!!.firstSelectDay
val endDay = position.lastSelectDay
// 0 reloads both legs with the new dates, any other type only updates the search menu
when (pickerType) {
0 -> if (startDay != null && endDay != null) {
findViewById<PlaneHorizontalScrollView>(R.id.scrollView).scrollToFirstView()
// Loading is reset before both legs reload; the outbound leg gets the start day for both bounds,
// and the return leg gets the start and end days.
resetLoadState()
forthFragment.updateDates(startDay.toDate().time, startDay.toDate().time)
backFragment.updateDates(startDay.toDate().time, endDay.toDate().time)
TimePicker.from(this@PlaneBackForthActivity).dismiss()
}

else -> if (startDay != null && endDay != null) {
findViewById<DropDownMenu>(R.id.drop_down_menu).mStartTime = startDay.toDate().time
findViewById<DropDownMenu>(R.id.drop_down_menu).mEndTime = endDay.toDate().time
TimePicker.from(this@PlaneBackForthActivity).dismiss()
}
}
}
}).show()
}

protected override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
// Sets a white status bar with dark icons that fits the system windows.
immersionBar?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
}

protected override fun onDestroy() {
super.onDestroy()
EventBus.getDefault().unregister(this)
}

@Subscribe(threadMode = ThreadMode.MAIN)
fun onEventMessage(status: PayStatusEvent) {
finish()
}

fun resetLoadState() {
loadedCount = 0
showLoading()
}

interface OnFlightSelectListener {
/**
 * Called with a null flight when a leg's selection is cleared.
 */
fun onFlightSelected(index: Int, flight: TicketSelectResponse.DataBean.FlightsBean?)
}

interface OnDateActionListener {
fun onDateChanged()
fun onDatePickerRequested()
}
}
