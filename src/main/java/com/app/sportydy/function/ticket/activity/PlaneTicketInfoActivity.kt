/*
 * Shows the details of one or two flights passed in the launching intent and lets the user pick a
 * fare for them. initData builds one header card per flight and asks the presenter for prices: a
 * single flat request for one flight, or a request with nested "go" and "back" maps for two. The
 * FlightDetailView callbacks then fill one recycler view, with optional economy/business tabs and
 * a footer link. Tapping a fare either goes through a login gate to FillInTicketOrderActivity, or
 * stores the tapped seat in mSelectSeat and selectedTime before asking for rules, which
 * showPlaneRule later reads. The EventBus registration in initView is undone in onDestroy, and any
 * PayStatusEvent closes the screen.
 */
package com.app.sportydy.function.ticket.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.DoubleTabLayout
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.function.ticket.adapter.ForthBackInfoAdapter
import com.app.sportydy.function.ticket.adapter.OneWayInfoAdapter
import com.app.sportydy.function.ticket.bean.FlightDetailData
import com.app.sportydy.function.ticket.bean.FlightSeatBean
import com.app.sportydy.function.ticket.bean.ForthBackDetailData
import com.app.sportydy.function.ticket.bean.PlaneRuleData
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse.DataBean.FlightsBean
import com.app.sportydy.function.ticket.dialog.PlaneRuleDialog
import com.app.sportydy.ticket.presenter.FlightDetailPresenter
import com.app.sportydy.flight.request.FlightDetailRequest
import com.app.sportydy.ticket.view.FlightDetailView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.loadPicUrl
import com.app.sportydy.utils.startSelfActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.flyco.tablayout.listener.OnTabSelectListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter reports results back through the FlightDetailView methods implemented here:
 * showFlightDetail, showForthBackDetail, showPlaneRule and onError.
 */
class PlaneTicketInfoActivity : SportBaseActivity<FlightDetailRequest?, FlightDetailView?, FlightDetailPresenter?>(), FlightDetailView {
    /**
     * Taken from the flight at index 0, or from any index other than 1. It supplies the order
     * screen and the depDate of rule requests for the outbound leg.
     */
    private var startFlight: FlightsBean? = null
    /**
     * Set only when the intent list has an entry at index 1, so it stays null for a one-way trip.
     * Only the round-trip handlers dereference it.
     */
    private var endFlight: FlightsBean? = null
    private val oneWayAdapter = OneWayInfoAdapter()
    private val forthBackAdapter: ForthBackInfoAdapter = ForthBackInfoAdapter()
    private var startCity = ""
    private var endCity: String = ""
    /**
     * Defaults to 1 when the extra is absent. The same value goes to both adapters, every request
     * map, the order screen and the rule dialog.
     */
    private var passengerType: Int = 1
    /**
     * Only the value 2 makes the detail callbacks open on the second (business) tab. Any other
     * value opens the first tab. The value is also sent in every detail request.
     */
    private var cabinClass: Int = 1
    /**
     * Formed as flightTime, a space, then depTime of the outbound flight. It is copied into
     * selectedTime when an outbound fare's rules are requested.
     */
    private var goTimeText: String = ""
    private var backTimeText: String = ""
    /**
     * Written by each rule-request click just before loadPlaneRule, so showPlaneRule shows the
     * time of the leg that was tapped as the dialog remark.
     */
    private var selectedTime: String = ""
    /**
     * Assigned in the click handlers before loadPlaneRule is called. showPlaneRule reads its
     * charge rules and prices, so a rule response must follow such a click.
     */
    private lateinit var mSelectSeat: FlightSeatBean
    /**
     * Reads the route, passenger type and cabin class from the intent, then walks the flight list
     * once to build the header cards. After that it chooses the one-way or round-trip detail
     * request by the list size.
     */
    override fun initData() {
        startCity = intent.getStringExtra("startCity")
        endCity = intent.getStringExtra("endCity")
        passengerType = intent.getIntExtra("passengerType", 1)
        cabinClass = intent.getIntExtra("cabinClass", 1)
        findViewById<TextView>(R.id.tv_title)
                .setText("$startCity-$endCity")
        oneWayAdapter.setTicketType(passengerType)
        forthBackAdapter.setChildPriceMode(passengerType)
        val dataList = intent.getParcelableArrayListExtra<FlightsBean>("dataList")
        var i = 0
        val len = dataList.size
        while (i < len) {
            val flightsBean = dataList[i]
            // Position decides the leg: index 1 is the return flight, and every other index is the
            // outbound one. Each position also records the time text later shown in the rule
            // dialog.
            if (i == 1) {
                endFlight = flightsBean
                backTimeText = flightsBean.flightTime + " " + flightsBean.depTime
            } else {
                goTimeText = flightsBean.flightTime + " " + flightsBean.depTime
                startFlight = flightsBean
            }
            // Inflated without a parent. The card is attached to trip_info_layout at the end of
            // each pass, so the cards appear in list order.
            val tripInfoView = LayoutInflater.from(baseContext).inflate(R.layout.layout_trip_info_item, null, false)
            val startTripTagTv = tripInfoView.findViewById<TextView>(R.id.startTripTagTv)
            val tripLogo = tripInfoView.findViewById<ImageView>(R.id.tripLogo)
            val tripModel = tripInfoView.findViewById<TextView>(R.id.tripModel)
            val tripDate = tripInfoView.findViewById<TextView>(R.id.tripDate)
            val startTime = tripInfoView.findViewById<TextView>(R.id.startTime)
            val startAddress = tripInfoView.findViewById<TextView>(R.id.startAddress)
            val endTime = tripInfoView.findViewById<TextView>(R.id.endTime)
            val endAddress = tripInfoView.findViewById<TextView>(R.id.endAddress)
            val tripType = tripInfoView.findViewById<TextView>(R.id.tripType)
            val tripTimes = tripInfoView.findViewById<TextView>(R.id.tripTimes)
            // A lone flight gets the one-way label. With two flights, index 0 gets the outbound
            // label and the other gets the return label.
            if (dataList.size == 1) {
                startTripTagTv.text = "单程"
            } else {
                startTripTagTv.text = if (i == 0) "去程" else "返程"
            }
            loadPicUrl(tripLogo,
                    flightsBean.airlineLogo,
                    2131099717,
                    50, 50, "")
            tripModel.text = flightsBean.airlineName + flightsBean.flightNum
            // flightTime must parse with the pattern yyyy-MM-dd. It is shown again as month-day
            // followed by the weekday that TimeUtils.getWeek returns for the same timestamp.
            val startDate = TimeUtils.stringToDate(flightsBean.flightTime, "yyyy-MM-dd")
            tripDate.text = TimeUtils.dateFormat(startDate.time, "MM-dd") + " " + TimeUtils.getWeek(startDate.time)
            startTime.text = flightsBean.depTime
            startAddress.text = flightsBean.depAirportName
            endTime.text = flightsBean.arrTime
            endAddress.text = flightsBean.arrAirportName
            tripTimes.text = "总时长：" + flightsBean.flightTimes
            // The meal flag picks one of two text prefixes, and each prefix is joined to the
            // aircraft name with a vertical bar.
            if (!flightsBean.isMeal) {
                tripType.text = "无餐食|" + flightsBean.planeCnName
            } else {
                tripType.text = "有餐食|" + flightsBean.planeCnName
            }
            findViewById<LinearLayout>(R.id.trip_info_layout).addView(tripInfoView)
            i++
        }
        // The round-trip section is shown only when more than one flight was passed in.
        findViewById<LinearLayout>(R.id.forth_back_layout).visibility = if (dataList.size > 1) View.VISIBLE else View.GONE
        // With one flight, the request is a flat map whose keys copy the flight's codes, number,
        // date and duration, together with passengerType and cabinClass.
        if (dataList.size == 1) {
            val flightsBean = dataList.get(0)
            val queryParams = HashMap<String, Any>()
            queryParams["arrCityCode"] = flightsBean.arrAirportCode
            queryParams["depCityCode"] = flightsBean.depAirportCode
            queryParams["flightNum"] = flightsBean.flightNum
            queryParams["flightTime"] = flightsBean.flightTime
            queryParams["passengerType"] = passengerType
            queryParams["cabinClass"] = cabinClass
            queryParams["planeCnName"] = flightsBean.planeCnName
            queryParams["flightTimes"] = flightsBean.flightTimes
            presenter?.loadFlightDetail(queryParams)
        } else {
            // Round trip: the first flight is the outbound leg, the second the return leg
            val queryParams = HashMap<String, Any>()
            // Each flight gets its own map with the same keys as the one-way request. Index 0 is
            // stored under "go" and every later index under "back", so both maps travel in one
            // loadForthBackDetail call.
            for ((i, flightsBean) in dataList.withIndex()) {
                val queryParamsMap = HashMap<String, Any>()
                queryParamsMap["arrCityCode"] = flightsBean.arrAirportCode
                queryParamsMap["depCityCode"] = flightsBean.depAirportCode
                queryParamsMap["flightNum"] = flightsBean.flightNum
                queryParamsMap["flightTime"] = flightsBean.flightTime
                queryParamsMap["passengerType"] = passengerType
                queryParamsMap["cabinClass"] = cabinClass
                queryParamsMap["planeCnName"] = flightsBean.planeCnName
                queryParamsMap["flightTimes"] = flightsBean.flightTimes
                if (i == 0) {
                    queryParams["go"] = queryParamsMap
                } else {
                    queryParams["back"] = queryParamsMap
                }
            }
            presenter?.loadForthBackDetail(queryParams)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_plane_ticket_info

    override fun getLoadTarget(): Any?
        = null

    /**
     * Registers for EventBus and wires the back button. It also sets the item-child click handlers
     * of both adapters; each handler either books the tapped fare or loads its baggage and refund
     * rules.
     */
    override fun initView() {
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        oneWayAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.ic_right -> {
                        // Navigation runs inside the login callback, so the tapped fare is read
                        // from the adapter only after jumpToLogin calls back. travelType 1 marks a
                        // one-way order carrying a single seat bean.
                        LoginJumpUtil.getInstance().jumpToLogin(view.context, object : LoginJumpUtil.LoginCallback {
                            override fun loginCallback() {
                                val flightSeatBean = oneWayAdapter.data.get(position)
                                startSelfActivity(this@PlaneTicketInfoActivity, FillInTicketOrderActivity::class.java)
                                        .putBundleValue("startCity", startCity)
                                        .putBundleValue("endCity", endCity)
                                        .putBundleValue("passengerType", passengerType)
                                        .putBundleValue("travelType", 1)
                                        .putBundleValue("goSeatBean", flightSeatBean)
                                        .putBundleValue("startFlight", startFlight)
                                        .start()
                            }
                        })
                    }
                    R.id.txt_info -> {
                        // selectedTime and mSelectSeat must be set before loadPlaneRule, because
                        // showPlaneRule reads both when the response comes back.
                        selectedTime = goTimeText
                        val flightSeatBean = oneWayAdapter.data.get(position)
                        val param = HashMap<String, Any>()
                        // The rule request is keyed by the seat's cabin, carrier and endpoints.
                        // The departure date comes from startFlight, because one-way fares belong
                        // to the outbound flight.
                        param["cabin"] = flightSeatBean.cabin
                        param["airlineCode"] = flightSeatBean.carrier
                        param["depCode"] = flightSeatBean.from
                        param["arrCode"] = flightSeatBean.to
                        param["depDate"] = startFlight!!.flightTime
                        mSelectSeat = flightSeatBean
                        presenter?.loadPlaneRule(param)
                    }
                }
            }
        })
        forthBackAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.orderTicketTv -> {
                        LoginJumpUtil.getInstance().jumpToLogin(view.context, object : LoginJumpUtil.LoginCallback {
                            override fun loginCallback() {
                                val flightSeatBean = forthBackAdapter.data.get(position)
                                // A round-trip order uses travelType 2 and passes the outbound and
                                // return seat beans from the tapped pair, together with both
                                // flights.
                                startSelfActivity(this@PlaneTicketInfoActivity, FillInTicketOrderActivity::class.java)
                                        .putBundleValue("startCity", startCity)
                                        .putBundleValue("endCity", endCity)
                                        .putBundleValue("passengerType", passengerType)
                                        .putBundleValue("travelType", 2)
                                        .putBundleValue("goSeatBean", flightSeatBean.goPriceVo)
                                        .putBundleValue("backSeatBean", flightSeatBean.backPriceVo)
                                        .putBundleValue("startFlight", startFlight)
                                        .putBundleValue("endFlight", endFlight)
                                        .start()
                            }
                        })
                    }
                    // The outbound half of a pair uses goPriceVo and startFlight's date with
                    // goTimeText. The seatChooseBack branch mirrors it with backPriceVo, endFlight
                    // and backTimeText.
                    R.id.seatChooseTg -> {
                        selectedTime = goTimeText
                        val flightSeatBean = forthBackAdapter.data.get(position)
                        mSelectSeat = flightSeatBean.goPriceVo
                        val param = HashMap<String, Any>()
                        param["cabin"] = flightSeatBean.goPriceVo.cabin
                        param["airlineCode"] = flightSeatBean.goPriceVo.carrier
                        param["depCode"] = flightSeatBean.goPriceVo.from
                        param["arrCode"] = flightSeatBean.goPriceVo.to
                        param["depDate"] = startFlight!!.flightTime
                        presenter?.loadPlaneRule(param)
                    }
                    R.id.seatChooseBack -> {
                        selectedTime = backTimeText
                        val flightSeatBean = forthBackAdapter.data.get(position)
                        mSelectSeat = flightSeatBean.backPriceVo
                        val param = HashMap<String, Any>()
                        param["cabin"] = flightSeatBean.backPriceVo.cabin
                        param["airlineCode"] = flightSeatBean.backPriceVo.carrier
                        param["depCode"] = flightSeatBean.backPriceVo.from
                        param["arrCode"] = flightSeatBean.backPriceVo.to
                        param["depDate"] = endFlight!!.flightTime
                        presenter?.loadPlaneRule(param)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar white with dark icons and keeps the content clear of the system
        // bars.
        immersionBar?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so that a finished activity is no longer held by
        // the default bus.
        EventBus.getDefault().unregister(this)
    }

    override fun onError(msg: String?) {
        ToastUtils.showFormattedToast(msg)
    }

    /**
     * Any PayStatusEvent closes this screen, whatever its status. The event is delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: PayStatusEvent) {
        finish()
    }

    /**
     * Puts the one-way adapter on the shared recycler view. When both cabin lists are non-empty,
     * the tabs carry each cabin's first ticketPrice as a "from" price; for example, a first
     * economy price of 500 gives the subtitle ¥500起. Otherwise the tabs are hidden and the lists
     * are appended economy first.
     */
    override fun showFlightDetail(t: FlightDetailData) {
        val recyclerview = findViewById<RecyclerView>(R.id.ticket_recyclerview)
        recyclerview.adapter = oneWayAdapter
        val footView = View.inflate(baseContext, R.layout.layout_find_foot, null)
        // Tabs are only shown when both economy and business seats are offered
        if (t.data.economyList.size > 0 && t.data.businessList.size > 0) {
            findViewById<RelativeLayout>(R.id.tab_layout).visibility = View.VISIBLE
            val mTitles = ArrayList<String>()
            val subTitles = ArrayList<String>()
            mTitles.add("经济舱")
            mTitles.add("公务/头等舱")
            val economyPrice = t.data.economyList[0]
                    .ticketPrice
            val bussinessPrice = t.data.businessList[0]
                    .ticketPrice
            subTitles.add("¥$economyPrice" + "起")
            subTitles.add("¥$bussinessPrice" + "起")
            findViewById<DoubleTabLayout>(R.id.double_tab).addData(mTitles, subTitles)
            findViewById<DoubleTabLayout>(R.id.double_tab).setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // On every tab switch the footer is removed before the list is replaced and
                    // then added back. This keeps exactly one footer at the end of whichever cabin
                    // list is shown.
                    oneWayAdapter.removeAllFooterView()
                    if (position == 0) {
                        oneWayAdapter.setList(t.data.economyList)
                    } else {
                        oneWayAdapter.setList(t.data.businessList)
                    }
                    oneWayAdapter.addFooterView(footView)
                }

                override fun onTabReselect(position: Int) {}
            })
            // The starting tab and its list are set together from cabinClass, so the list shown
            // matches the highlighted tab from the first draw.
            if (cabinClass == 2) {
                findViewById<DoubleTabLayout>(R.id.double_tab).currentTab = 1
                oneWayAdapter.setList(t.data.businessList)
            } else {
                findViewById<DoubleTabLayout>(R.id.double_tab).currentTab = 0
                oneWayAdapter.setList(t.data.economyList)
            }
            // The footer is reset once more here, so it follows the initial list rather than
            // anything added before.
            oneWayAdapter.removeAllFooterView()
            oneWayAdapter.addFooterView(footView)
        } else {
            findViewById<RelativeLayout>(R.id.tab_layout).visibility = View.GONE
            oneWayAdapter.removeAllFooterView()
            if (t.data.economyList.size > 0) {
                oneWayAdapter.addData(t.data.economyList)
            }
            if (t.data.businessList.size > 0) {
                oneWayAdapter.addData(t.data.businessList)
            }
            oneWayAdapter.addFooterView(footView)
        }
        // The footer opens an in-app web page at WEB_BASE_URL plus /ensureTip.
        footView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val url: String =
                    ApiConfig.WEB_BASE_URL + "/ensureTip"
                startSelfActivity(this@PlaneTicketInfoActivity, CommonlyH5Activity::class.java)
                        .putExtra("url", url)
                        .putExtra("title", "放心飞")
                        .start()
            }
        })
    }

    /**
     * Works like showFlightDetail, but on the round-trip adapter, whose items pair an outbound
     * fare (goPriceVo) with a return fare (backPriceVo).
     */
    override fun showForthBackDetail(t: ForthBackDetailData) {
        val recyclerview = findViewById<RecyclerView>(R.id.ticket_recyclerview)
        recyclerview.adapter = forthBackAdapter
        val footView = View.inflate(baseContext, R.layout.layout_find_foot, null)
        // Tabs are only shown when both economy and business seats are offered
        if (t.data.economyList.size > 0 && t.data.businessList.size > 0) {
            findViewById<RelativeLayout>(R.id.tab_layout).visibility = View.VISIBLE
            val mTitles = ArrayList<String>()
            val subTitles = ArrayList<String>()
            mTitles.add("经济舱")
            mTitles.add("公务/头等舱")
            val economyPrice = t.data.economyList[0]
                    .ticketPrice
            val bussinessPrice = t.data.businessList[0]
                    .ticketPrice
            subTitles.add("¥$economyPrice" + "起")
            subTitles.add("¥$bussinessPrice" + "起")
            findViewById<DoubleTabLayout>(R.id.double_tab).addData(mTitles, subTitles)
            findViewById<DoubleTabLayout>(R.id.double_tab).setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    forthBackAdapter.removeAllFooterView()
                    if (position == 0) {
                        forthBackAdapter.setList(t.data.economyList)
                    } else {
                        forthBackAdapter.setList(t.data.businessList)
                    }
                    forthBackAdapter.addFooterView(footView)
                }

                override fun onTabReselect(position: Int) {}
            })
            // As in the one-way callback, cabinClass 2 opens the business tab and list. Any other
            // value opens economy.
            if (cabinClass == 2) {
                findViewById<DoubleTabLayout>(R.id.double_tab).currentTab = 1
                forthBackAdapter.setList(t.data.businessList)
            } else {
                findViewById<DoubleTabLayout>(R.id.double_tab).currentTab = 0
                forthBackAdapter.setList(t.data.economyList)
            }
            forthBackAdapter.removeAllFooterView()
            forthBackAdapter.addFooterView(footView)
        } else {
            // Without both cabins, no tabs are shown and whatever lists exist are appended into
            // one list, economy first.
            findViewById<RelativeLayout>(R.id.tab_layout).visibility = View.GONE
            forthBackAdapter.removeAllFooterView()
            if (t.data.economyList.size > 0) {
                forthBackAdapter.addData(t.data.economyList)
            }
            if (t.data.businessList.size > 0) {
                forthBackAdapter.addData(t.data.businessList)
            }
            forthBackAdapter.addFooterView(footView)
        }
        footView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val url: String = ApiConfig.WEB_BASE_URL + "/ensureTip"
                startSelfActivity(this@PlaneTicketInfoActivity, CommonlyH5Activity::class.java)
                        .putExtra("url", url)
                        .putExtra("title", "放心飞")
                        .start()
            }
        })
    }

    /**
     * Merges two sources into the dialog: the baggage rules come from the response, while the
     * refund and change charges and the adult and child prices come from mSelectSeat, the fare
     * recorded by the click that started this request. The remark is the date and time of the leg
     * that was tapped.
     */
    override fun showPlaneRule(t: PlaneRuleData) {
        val dialog = PlaneRuleDialog(this)
        dialog.cabinList = t.data.cabinBaggageRule
        dialog.luggageList = t.data.checkedBaggageRule
        dialog.childChargeRules = mSelectSeat.ctgqPointCharges
        dialog.adultChargeRules = mSelectSeat.tgqPointCharges
        dialog.cityName = "$startCity-$endCity"
        dialog.remark = selectedTime
        dialog.adultPrice = mSelectSeat.ticketPrice.toString()
        dialog.childPrice = mSelectSeat.childPrice.toString()
        dialog.passengerType = passengerType
        dialog.show()
    }
}
