/*
 * Collects the details for a flight ticket order, either one-way or round trip, and submits it.
 * The screen opens with flights and seats from the Intent and asks the presenter for booking data.
 * The BookingView callbacks then draw flight cards, set the per-passenger fares and load
 * passengers and insurance. Passenger taps and insurance taps keep the shared fare fields,
 * boarderList and selectedInsuranceIndex up to date, and updateTotalPrice recomputes the total
 * from them. The confirm button checks the contact, the passengers and the ticket mode, may offer
 * one insurance item, and sends the order; the returned order ids open the payment screen.
 */
package com.app.sportydy.function.ticket.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.UMExpandLayout
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.ticket.adapter.TravelInfoAdapter
import com.app.sportydy.function.ticket.adapter.TravelInsuranceAdapter
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.BookingTicketData
import com.app.sportydy.function.ticket.bean.ContactInfo
import com.app.sportydy.function.ticket.bean.FlightSeatBean
import com.app.sportydy.function.ticket.bean.GBBookingTicketData
import com.app.sportydy.function.ticket.bean.InsuranceData
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.app.sportydy.function.ticket.dialog.PlaneSelectInsuranceDialog
import com.app.sportydy.function.ticket.dialog.SimpleBottomDialog
import com.app.sportydy.flight.request.BookingRequest
import com.app.sportydy.ticket.presenter.TicketBookingPresenter
import com.app.sportydy.ticket.view.BookingView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import java.util.ArrayList
import java.util.HashMap

/**
 * Works as the BookingView for TicketBookingPresenter. Each presenter request started here comes
 * back through one of the show* overrides or onError.
 */
class FillInTicketOrderActivity :
    SportBaseActivity<BookingRequest, BookingView, TicketBookingPresenter>(), BookingView {

    /**
     * Selected passenger ids, each followed by a comma, for example "12,15,". Rebuilt on each
     * updateTotalPrice call; the submit methods split it and drop the empty last piece.
     */
    private var passengerIds = ""
    private var startCity = ""
    private var endCity = ""
    /**
     * 1 means one-way. Any other value takes the round-trip path with go and back legs.
     */
    private var travelType = 1
    /**
     * Set by updateTotalPrice: 1 when no selected passenger has crewType 2, and 3 when at least
     * one does.
     */
    private var ticketMode = 1
    /**
     * Insurance cost for one passenger across the whole trip. It starts at 0 and is only set when
     * the user taps an insurance item other than the current one. For a round trip it is twice the
     * item price.
     */
    private var insurancePrice = 0f
    /**
     * Fare per adult. For a round trip this and the three fields below hold the sum of both legs.
     */
    private var adultTicketPrice = 0
    private var adultFuelPrice = 0
    private var childTicketPrice = 0
    private var childFuelPrice = 0
    /**
     * Read from the Intent. Value 3 shows the child fare line on flight cards. Value 1 combined
     * with a child passenger blocks submission.
     */
    private var passengerType = 1//乘客类型
    private var insuranceId = 0
    private var totalPrice = 0f
    /**
     * True when any selected passenger has identityType 2. In that case insurance is left out of
     * the displayed total.
     */
    private var hasIdentityPassenger = false
    /**
     * Price breakdown view built by createPriceView and shown in the bottom popup. It must be
     * assigned before updateTotalPrice runs, because showPassengerCounts reads from it.
     */
    private lateinit var mContentView: View
    private lateinit var mStartFlight: TicketSelectResponse.DataBean.FlightsBean
    private lateinit var mEndFlight: TicketSelectResponse.DataBean.FlightsBean
    /**
     * The seat beans below are what requestOneWayInfo and requestRoundTripInfo send. The booking
     * beans further down are what the server returns and what the submit methods send back.
     */
    private lateinit var mGoSeatData: FlightSeatBean
    private lateinit var mBackSeatData: FlightSeatBean
    private lateinit var goBookInfo: BookingTicketData.DataBean
    private lateinit var backBookInfo: BookingTicketData.DataBean
    val travelInfoAdapter: TravelInfoAdapter = TravelInfoAdapter()
    val mInsuranceAdapter: TravelInsuranceAdapter = TravelInsuranceAdapter()
    /**
     * Passenger list that updateTotalPrice reads. It is reassigned from
     * travelInfoAdapter.selectedBeans after every change to the adapter.
     */
    private var boarderList: List<BoarderInfoData.ResultBean> = ArrayList()
    /**
     * Index into mInsuranceAdapter. Index 0 is preselected by showInsurance and is the item sent
     * as insuranceInfo unless it is changed.
     */
    var selectedInsuranceIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_book_ticket
    }

    /**
     * Returns the root scroll view base_layout to the base class.
     */
    override fun getLoadTarget(): Any {
        return findViewById<NestedScrollView>(R.id.base_layout)
    }

    /**
     * Rewrites text views inside mContentView, the popup built by createPriceView. The first
     * argument goes to tv_adult_price, the second to tv_child_price, and the third to both
     * insurance price views. The two insurance rows show only when that third value parses above
     * zero. For example, insurance "30.0" shows them and "0.0" hides them. A value that is not a
     * number makes toFloat throw.
     */
    @SuppressLint("SetTextI18n")
    private fun showPriceDetails(ticketPrice: String, changePrice: String, returnPrice: String) {
        val priceLayout = mContentView?.findViewById<TextView>(R.id.tv_adult_insurance_price)
        val goIcon = mContentView?.findViewById<TextView>(R.id.tv_child_insurance_price)
        val goBackPriceLayout = mContentView?.findViewById<RelativeLayout>(R.id.adult_insurance_layout)
        val goBackIconLayout = mContentView?.findViewById<RelativeLayout>(R.id.child_insurance_layout)
        val changePriceTv = mContentView?.findViewById<TextView>(R.id.tv_adult_price)
        val returnPriceTv = mContentView?.findViewById<TextView>(R.id.tv_child_price)
        changePriceTv?.text = "¥$ticketPrice"
        returnPriceTv?.text = "¥$changePrice"
        priceLayout?.text = "¥$returnPrice"
        goIcon?.text = "¥$returnPrice"
        if (returnPrice.toFloat() > 0) {
            goBackPriceLayout?.visibility = View.VISIBLE
            goBackIconLayout?.visibility = View.VISIBLE
        } else {
            goBackPriceLayout?.visibility = View.GONE
            goBackIconLayout?.visibility = View.GONE
        }
    }

    /**
     * Shows the adult and child rows in the price popup only when their count is above zero, with
     * text such as "x2人".
     */
    @SuppressLint("SetTextI18n")
    private fun showPassengerCounts(adultCount: Int, childrenCount: Int) {
        val adultTicketLayout = mContentView.findViewById<View>(R.id.adult_layout)
        val childTicketLayout = mContentView.findViewById<View>(R.id.child_layout)
        val adultTicketNumber = mContentView.findViewById<TextView>(R.id.tv_adult_num)
        val childrenTicketNumber = mContentView.findViewById<TextView>(R.id.tv_child_num)
        adultTicketLayout.visibility = if (adultCount > 0) View.VISIBLE else View.GONE
        childTicketLayout.visibility = if (childrenCount > 0) View.VISIBLE else View.GONE
        adultTicketNumber.text = "x" + adultCount + "人"
        childrenTicketNumber.text = "x" + childrenCount + "人"
    }

    /**
     * Shows at most the first two passengers on the form. For example, five passengers show the
     * first two. The add_boarder row opens AllBoarderInfoActivity with the current selected ids;
     * its result comes back in onActivityResult under request code 1001.
     */
    private fun showBoarderList(dataList: List<BoarderInfoData.ResultBean>) {
        val boarderLayout1 = findViewById<RelativeLayout>(R.id.add_boarder)
        if (dataList.size > 2) {
            travelInfoAdapter.setList(dataList.subList(0, 2))
        } else {
            travelInfoAdapter.setList(dataList)
        }
        boarderLayout1.setOnClickListener {
            val e = JumpUtils.startSelfActivity(this, AllBoarderInfoActivity::class.java)
            e.putBundleValue("ids", travelInfoAdapter.selectedPassengerIds.toIntArray())
            e.startForResult(1001)
        }
        // Only what the adapter holds feeds the total, so passengers past the first two are not
        // counted here.
        boarderList = travelInfoAdapter.selectedBeans
        updateTotalPrice()
    }

    /**
     * The starting flight and go seat are always needed; round trips also need the end flight and
     * back seat. A missing extra makes the !! throw. The matching booking request is started as
     * soon as these are read.
     */
    private fun readIntentExtras() {
        passengerType = intent.getIntExtra("passengerType", 1)
        travelType = intent.getIntExtra("travelType", 1)
        startCity = intent.getStringExtra("startCity")!!
        endCity = intent.getStringExtra("endCity")!!
        if (travelType == 1) {
            mStartFlight =
                intent.getParcelableExtra<TicketSelectResponse.DataBean.FlightsBean>("startFlight")!!
            mGoSeatData = intent.getParcelableExtra<FlightSeatBean>("goSeatBean")!!
            requestOneWayInfo()
        } else {
            mStartFlight =
                intent.getParcelableExtra<TicketSelectResponse.DataBean.FlightsBean>("startFlight")!!
            mEndFlight =
                intent.getParcelableExtra<TicketSelectResponse.DataBean.FlightsBean>("endFlight")!!
            mGoSeatData = intent.getParcelableExtra<FlightSeatBean>("goSeatBean")!!
            mBackSeatData = intent.getParcelableExtra<FlightSeatBean>("backSeatBean")!!
            requestRoundTripInfo()
        }
    }

    /**
     * Inflates one flight card and appends it to all_flight_info. A round trip therefore gets two
     * cards, in the order of the calls. Stage 1 is the outbound leg and keeps the city order. Any
     * other stage is the return leg and swaps the cities.
     */
    @SuppressLint("SetTextI18n")
    private fun addFlightInfoView(data: BookingTicketData.DataBean, stage: Int) {
        val mData = data.flightInfo
        val view = View.inflate(this, R.layout.item_booking_airport_info, null)
        //head
        val travelType: TextView = view.findViewById(R.id.tv_trip_tag)
        val ticketDate: TextView = view.findViewById(R.id.tv_travel_city)
        val airportDate: TextView = view.findViewById(R.id.tv_forth_info)
        val infoDetailArrow: View = view.findViewById(R.id.info_detail_arrow)
        val pickDetailArrow: View = view.findViewById(R.id.pick_detail_arrow)
        val detailInfoExpand: UMExpandLayout = view.findViewById(R.id.detail_info_layout)
        val ticketStartTime: TextView = view.findViewById(R.id.tv_start_time)
        val ticketStartAirport: TextView = view.findViewById(R.id.tv_start_address)

        //终点
        val ticketEndTime: TextView = view.findViewById(R.id.tv_end_time)
        val ticketEndAirport: TextView = view.findViewById(R.id.tv_end_address)

        val airportTimeCost: TextView = view.findViewById(R.id.tv_all_time)
        val ticketFoodInfo: TextView = view.findViewById(R.id.tv_plane_scope)
        val ticketCost: TextView = view.findViewById(R.id.adult_price_details)
        val fuelTax: TextView = view.findViewById(R.id.child_price_details)
        val airportInfoTips: TextView = view.findViewById(R.id.tv_change_details)
        val airportIcon: ImageView = view.findViewById(R.id.iv_forth_plane_sign)
        JumpUtils.loadUrl(airportIcon, data.flightInfo.airlineLogo, R.color.image_placeholder)
        // Refers to the field, not the local TextView of the same name. A one-way trip is always
        // labelled single, whatever the stage.
        travelType.text = if (this.travelType == 1) "单程" else if (stage == 1) "去程" else "返程"
        ticketDate.setText(if (stage == 1) "$startCity-$endCity" else "$endCity-$startCity")
        detailInfoExpand.initExpand(false)
        infoDetailArrow.setOnClickListener { v: View? ->
            detailInfoExpand.expand()
            infoDetailArrow.visibility = View.GONE
            pickDetailArrow.visibility = View.VISIBLE
        }
        pickDetailArrow.setOnClickListener { v: View? ->
            detailInfoExpand.collapse()
            infoDetailArrow.visibility = View.VISIBLE
            pickDetailArrow.visibility = View.GONE
        }
        // dptDate is parsed as yyyy-MM-dd and shown as month-day plus weekday, followed by the
        // departure time.
        val startDate = TimeUtils.stringToDate(
            mData.dptDate,
            "yyyy-MM-dd"
        )
        val startDateStr =
            TimeUtils.dateFormat(startDate.time, "MM-dd") + " " + TimeUtils.getWeek(startDate.time)
        airportDate.setText(startDateStr + " " + mData.dptTime)
        ticketStartTime.setText(mData.dptTime)
        ticketStartAirport.text = mData.dptAirport

        //终点
        ticketEndTime.setText(mData.arrTime)
        ticketEndAirport.text = mData.arrAirport
        airportTimeCost.text = "总时长：${mData.flightTimes}"
        if (!mData.isMeal) {
            ticketFoodInfo.text = "无餐食" + "|" + mData.planeCnName
        } else {
            ticketFoodInfo.text = "有餐食" + "|" + mData.planeCnName
        }
        val ticketInfo = data.priceInfo

        // Adult airport and fuel charges are arf plus tof. For example, arf 50 and tof 0 show as
        // "成人票¥800+机建燃油¥50".
        val goBackPrice = ticketInfo.arf + ticketInfo.tof
        val childrenBackPrice = ticketInfo.childTof
        val adultCost = "成人票¥" + ticketInfo.ticketPrice + "+" +
                "机建燃油¥" + goBackPrice
        ticketCost.text = adultCost
        if (passengerType == 3) {
            val childrenCost = "儿童¥" + ticketInfo.childTicketPrice + "+" +
                    "机建燃油¥" + childrenBackPrice
            fuelTax.text = childrenCost
            fuelTax.setVisibility(View.VISIBLE)
        } else {
            fuelTax.setVisibility(View.GONE)
        }
        val tuiGaiQian = data.tgqData
        var changePrice = Int.MAX_VALUE
        var returnPrice = Int.MAX_VALUE
        // changePrice and returnPrice start at Int.MAX_VALUE and only ever drop to a lower fee, so
        // each ends as the smallest shown fee, or 0 when no fee is shown. For
        // example, shown change fees of 50 and -1 leave changePrice at -1.
        for (tgqPrice in tuiGaiQian.tgqPointCharges) {
            if (tgqPrice.isCanShow) {
                if (changePrice > tgqPrice.changeFee) {
                    changePrice = tgqPrice.changeFee
                }
                if (returnPrice > tgqPrice.returnFee) {
                    returnPrice = tgqPrice.returnFee
                }
            }
        }
        // No shown fee leaves the sentinel in place, so it is reset to 0. That is then read as
        // free rather than as not allowed.
        if (changePrice == Int.MAX_VALUE) changePrice = 0
        if (returnPrice == Int.MAX_VALUE) returnPrice = 0
        val changePolicyBuilder = StringBuilder()
        // A negative fee means the action is not allowed. When both are allowed, the lower fee is
        // shown. For example, change 50 and return 100 give "退改50起", while change -1 and return
        // 100 give "不可改签退票100起".
        if (changePrice < 0 && returnPrice < 0) {
            changePolicyBuilder.append("不可退改")
        } else if (returnPrice < 0) {
            changePolicyBuilder.append("不可退票改签").append(changePrice).append("起")
        } else if (changePrice < 0) { //可退票，不可改签
            changePolicyBuilder.append("不可改签退票").append(returnPrice).append("起")
        } else  //退改都有
            changePolicyBuilder.append("退改").append(Math.min(changePrice, returnPrice)).append("起")
        val baggageInfo = data.baggageInfo
        var baggageRules = baggageInfo.cabinBaggageRule
        val cabinBagStringBuilder = StringBuilder()
        // The first cabin rule gets the label and the rest follow after single spaces. For
        // example, ["7KG", "1件"] gives "手提行李7KG 1件". A null or empty list gives the "none" text
        // instead.
        if (baggageRules.isNullOrEmpty()) {
            cabinBagStringBuilder.append("无手提行李")
        } else {
            for (i in baggageRules.indices) {
                if (i == 0) {
                    cabinBagStringBuilder.append("手提行李").append(baggageRules[i])
                } else {
                    cabinBagStringBuilder.append(" ").append(baggageRules[i])
                }
            }
        }
        baggageRules = baggageInfo.checkedBaggageRule
        val flightStringBuilder = StringBuilder()
        if (baggageRules.isNullOrEmpty()) {
            flightStringBuilder.append("无托运行李")
        } else {
            for (i in baggageRules.indices) {
                if (i == 0) {
                    flightStringBuilder.append("托运行李").append(baggageRules[i])
                } else {
                    flightStringBuilder.append(" ").append(baggageRules[i])
                }
            }
        }
        // When an age scope exists, the line is built as HTML so the scope can sit on its own line
        // in orange via Html.fromHtml. Otherwise it is plain text joined with " | ".
        val scope = data.specialProductRule.ageScope
        if (scope.isNullOrEmpty()) {
            airportInfoTips.text =
                (changePolicyBuilder.append(" | ").append(cabinBagStringBuilder)
                    .append(" | ").append(flightStringBuilder).toString())
        } else {
            val text =
                changePolicyBuilder.append(" | ").append(cabinBagStringBuilder).append(" | ")
                    .append(flightStringBuilder).append("<br>").append("<font color='#FA8844'>")
                    .append(scope).append("</font>")
            airportInfoTips.text = Html.fromHtml(text.toString())
        }
        findViewById<LinearLayout>(R.id.all_flight_info).addView(view)
    }

    /**
     * Recomputes counts, passengerIds, ticketMode and the total from the selected entries of
     * boarderList and the current fare fields. For example, one adult at 800+50, one child at
     * 400+0 and insurance 30 give 1250 + 60 = 1310.0. If either passenger has identityType 2, the
     * total is 1250.0 instead. When no fare is counted, "---" is shown and totalPrice is not
     * changed.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTotalPrice() {
        var count1 = 0
        var count2 = 0
        hasIdentityPassenger = false
        passengerIds = ""
        var ticketType = 0
        var ticketPrice = 0f
        var insuranceAmount = 0f
        for (j in boarderList.indices) {
            val data = boarderList[j]
            if (data.isSelect) {
                // Each id gets a trailing comma, so the string never needs a separator check.
                passengerIds = passengerIds + data.passengerId.toString() + ","
                if (data.crewType == 2) {
                    count2++
                    ticketType = 1
                    ticketPrice += (childTicketPrice + childFuelPrice).toFloat()
                } else {
                    count1++
                    ticketPrice += (adultTicketPrice + adultFuelPrice).toFloat()
                }
                insuranceAmount += insurancePrice
                if (data.identityType == 2) {
                    hasIdentityPassenger = true
                }
            }
        }
        var totalPriceStr = "---"
        if (ticketPrice > 0) {
            if (!hasIdentityPassenger) {
                totalPrice = ticketPrice + insuranceAmount
                totalPriceStr = totalPrice.toString()
            } else {
                totalPrice = ticketPrice
                totalPriceStr = ticketPrice.toString()
            }
        }
        ticketMode = if (ticketType == 0) 1 else 3//普票 儿童票
        val detailsLayout = findViewById<LinearLayout>(R.id.details_layout)
        if (count1 > 0 || count2 > 0) {
            detailsLayout.visibility = View.VISIBLE
        } else {
            detailsLayout.visibility = View.GONE
        }
        showPassengerCounts(count1, count2)
        val priceTv = findViewById<TextView>(R.id.tv_all_price)
        priceTv.text = totalPriceStr
    }

    /**
     * Stores the one-way fares for updateTotalPrice and builds the popup breakdown. For example,
     * ticketPrice 800, arf 50 and tof 0 give an adult total of 850, with 50 shown as build and 0
     * as fuel. Child build is always shown as 0, and childTof is shown as child fuel.
     */
    fun setSinglePriceInfo(data: BookingTicketData.DataBean.PriceInfoBean) {
        //成人机建+燃油
        val goBackPrice = data.arf + data.tof
        //儿童机建燃油
        val childrenBackPrice = data.childTof
        adultTicketPrice = data.ticketPrice
        childTicketPrice = data.childTicketPrice
        adultFuelPrice = goBackPrice
        childFuelPrice = childrenBackPrice
        mContentView = createPriceView(
            (adultTicketPrice + goBackPrice).toString(),
            data.ticketPrice.toString(),
            data.arf.toString(),
            data.tof.toString(),
            (childTicketPrice + childrenBackPrice).toString(),
            data.childTicketPrice.toString(),
            "0",
            data.childTof.toString()
        )
        val detailsLayout = findViewById<LinearLayout>(R.id.details_layout)
        // The popup content is measured with UNSPECIFIED specs to learn its height first. It is
        // then placed so its bottom edge meets the top of bottom_layout. For example,
        // bottom_layout at screen y 1800 and a 400 px popup place it at y 1400.
        detailsLayout.setOnClickListener {
            val popupWindow = SimpleBottomDialog(this, mContentView)
            mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val height = mContentView.measuredHeight
            val location = IntArray(2)
            val bottomLayout = findViewById<RelativeLayout>(R.id.bottom_layout)
            bottomLayout.getLocationOnScreen(location)
            popupWindow.showAtLocation(
                findViewById<RelativeLayout>(R.id.bottom_layout),
                Gravity.NO_GRAVITY, location[0], location[1] - height
            )
        }
    }

    /**
     * Same as setSinglePriceInfo, but each stored fare is the sum of both legs. For example, go
     * 800 with arf 50, and back 700 with arf 50 (all tof 0), give adult fare 1500, fuel 100 and
     * total 1600.
     */
    fun setRoundTripPriceInfo(
        goData: BookingTicketData.DataBean.PriceInfoBean,
        backData: BookingTicketData.DataBean.PriceInfoBean
    ) {
        val goARF = goData.arf
        val goTOF = goData.tof
        val returnARF = backData.arf
        val returnTOF = backData.tof
        //儿童机建燃油
        val childrenBackPrice1 = goData.childTof
        val childrenBackPrice2 = backData.childTof
        val goReturnChildPrice = childrenBackPrice1 + childrenBackPrice2
        adultTicketPrice = goData.ticketPrice + backData.ticketPrice
        adultFuelPrice = goARF + goTOF + returnARF + returnTOF
        childTicketPrice = goData.childTicketPrice + backData.childTicketPrice
        childFuelPrice = goReturnChildPrice
        mContentView = createPriceView(
            (adultTicketPrice + adultFuelPrice).toString(),
            adultTicketPrice.toString(),
            (goARF + returnARF).toString(),
            (goTOF + returnTOF).toString(),
            (childTicketPrice + goReturnChildPrice).toString(),
            childTicketPrice.toString(),
            "0",
            (childrenBackPrice1 + childrenBackPrice2).toString()
        )
        findViewById<LinearLayout>(R.id.details_layout)
            .setOnClickListener { v: View? ->
                val popupWindow = SimpleBottomDialog(this, mContentView)
                mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val height = mContentView.measuredHeight
                val location = IntArray(2)
                findViewById<RelativeLayout>(R.id.bottom_layout).getLocationOnScreen(
                    location)
                popupWindow.showAtLocation(
                    findViewById<RelativeLayout>(R.id.bottom_layout),
                    Gravity.NO_GRAVITY, location[0], location[1] - height)
            }
    }

    /**
     * go 去程  back 返程
     */
    private fun submitRoundTripOrder() {
        // Checks happen in this order: contact name, phone, at least one passenger, then the
        // child-on-adult-ticket rule. The first failure shows a message and stops. Both leg beans
        // from showGroupBookingTicket are sent whole as go and back.
        val userName = findViewById<EditText>(R.id.et_user_name).text.toString().trim()
        if (userName.isEmpty()) {
            ToastUtils.showFormattedToast("请输入联系人姓名")
            return
        }
        val phone = findViewById<EditText>(R.id.et_user_phone).text.toString().trim()
        if (!CommonUtils.isPhoneNumber(phone)) {
            ToastUtils.showFormattedToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(passengerIds)) {
            ToastUtils.showFormattedToast("请添加乘机人")
            return
        }
        // A child among the passengers while the search used passenger type 1 opens a dialog
        // instead. The dialog can return to BookingTicketActivity to search again.
        if (ticketMode == 3 && passengerType == 1) {
            AlertDialog.Builder(this).setTitle("儿童无法购买成人票，请返回搜索儿童票。")
                .setCancelable(true).setPositiveButton("返回搜索") { _, _ ->
                    JumpUtils.startSelfActivity(
                        this, BookingTicketActivity::class.java
                    ).start()
                }.setNegativeButton("取消") { _, _ -> }.show()
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        // Splitting "12,15," gives "12", "15" and an empty last piece. The empty piece is skipped.
        val passengerIds = passengerIds.split(",")
        val list: MutableList<String> = ArrayList()
        for (passengerId in passengerIds) {
            if (passengerId.isNotEmpty()) {
                list.add(passengerId)
            }
        }
        params["passengers"] = list
        // The item at selectedInsuranceIndex is sent only when insurance items have loaded.
        if (!mInsuranceAdapter.data.isNullOrEmpty()) {
            val item = mInsuranceAdapter.getItem(selectedInsuranceIndex)
            params["insuranceInfo"] = item
        }
        params["go"] = goBookInfo
        params["back"] = backBookInfo
        val contactInfo = ContactInfo()
        contactInfo.contact = userName
        contactInfo.contactMobile = phone
        params["contactInfo"] = contactInfo
        presenter?.createGroupOrder(params)
    }

    /**
     * Runs the same checks as submitRoundTripOrder. It then copies each part of goBookInfo into
     * its own top-level key instead of nesting the bean, and calls createOrder.
     */
    private fun submitOneWayOrder() {
        val userName = findViewById<EditText>(R.id.et_user_name).text.toString().trim()
        if (userName.isEmpty()) {
            ToastUtils.showFormattedToast("请输入联系人姓名")
            return
        }
        val phone = findViewById<EditText>(R.id.et_user_phone).text.toString().trim()
        if (!CommonUtils.isPhoneNumber(phone)) {
            ToastUtils.showFormattedToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(passengerIds)) {
            ToastUtils.showFormattedToast("请添加乘机人")
            return
        }
        if (ticketMode == 3 && passengerType == 1) {
            AlertDialog.Builder(this).setTitle("儿童无法购买成人票，请返回搜索儿童票。")
                .setCancelable(true).setPositiveButton("返回搜索") { _, _ ->
                    JumpUtils.startSelfActivity(
                        this, BookingTicketActivity::class.java
                    ).start()
                }.setNegativeButton("取消") { _, _ -> }.show()
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["flightInfo"] = goBookInfo.flightInfo
        params["tgqData"] = goBookInfo.tgqData
        params["childTgqData"] = goBookInfo.childTgqData
        params["baggageInfo"] = goBookInfo.baggageInfo
        params["priceInfo"] = goBookInfo.priceInfo
        params["specialProductRule"] = goBookInfo.specialProductRule
        params["bookingTag"] = goBookInfo.bookingTag
        params["extInfo"] = goBookInfo.extInfo
        val passengerIds = passengerIds.split(",")
        val list: MutableList<String> = ArrayList()
        for (passengerId in passengerIds) {
            if (passengerId.isNotEmpty()) {
                list.add(passengerId)
            }
        }
        params["passengers"] = list
        if (!mInsuranceAdapter.data.isNullOrEmpty()) {
            val item = mInsuranceAdapter.getItem(selectedInsuranceIndex)
            params["insuranceInfo"] = item
        }
        val contactInfo = ContactInfo()
        contactInfo.contact = userName
        contactInfo.contactMobile = phone
        params["contactInfo"] = contactInfo
        presenter?.createOrder(params)
    }

    /**
     * Sends the chosen go seat's pricing and routing fields, plus the aircraft name from the start
     * flight, to bookTicket. The result arrives in showBookingTicket.
     */
    private fun requestOneWayInfo() {
        showLoadingState()
        val mParams: MutableMap<String, Any> = HashMap()
        mParams["ticketPrice"] = mGoSeatData.ticketPrice
        mParams["barePrice"] = mGoSeatData.barePrice
        mParams["price"] = mGoSeatData.price
        mParams["basePrice"] = mGoSeatData.basePrice
        mParams["businessExt"] = mGoSeatData.businessExt
        mParams["tag"] = mGoSeatData.tag
        mParams["carrier"] = mGoSeatData.carrier
        mParams["flightNum"] = mGoSeatData.flightNum
        mParams["cabin"] = mGoSeatData.cabin
        mParams["from"] = mGoSeatData.from
        mParams["to"] = mGoSeatData.to
        mParams["policyType"] = mGoSeatData.policyType
        mParams["wrapperId"] = mGoSeatData.wrapperId
        mParams["startTime"] = mGoSeatData.startTime
        mParams["client"] = mGoSeatData.client
        mParams["policyId"] = mGoSeatData.policyId
        mParams["planeCnName"] = mStartFlight.planeCnName
        mParams["dptTime"] = mGoSeatData.dptTime
        presenter?.bookTicket(mParams)
    }

    /**
     * Builds the same field set as requestOneWayInfo for each leg, nests them under go and back,
     * and calls bookGroupTicket. The result arrives in showGroupBookingTicket.
     */
    private fun requestRoundTripInfo() {
        showLoadingState()
        val mParams: MutableMap<String, Any> = HashMap()
        val goParams: MutableMap<String, Any> = HashMap()
        goParams["ticketPrice"] = mGoSeatData.ticketPrice
        goParams["barePrice"] = mGoSeatData.barePrice
        goParams["price"] = mGoSeatData.price
        goParams["basePrice"] = mGoSeatData.basePrice
        goParams["businessExt"] = mGoSeatData.businessExt
        goParams["tag"] = mGoSeatData.tag
        goParams["carrier"] = mGoSeatData.carrier
        goParams["flightNum"] = mGoSeatData.flightNum
        goParams["cabin"] = mGoSeatData.cabin
        goParams["from"] = mGoSeatData.from
        goParams["to"] = mGoSeatData.to
        goParams["policyType"] = mGoSeatData.policyType
        goParams["wrapperId"] = mGoSeatData.wrapperId
        goParams["startTime"] = mGoSeatData.startTime
        goParams["client"] = mGoSeatData.client
        goParams["policyId"] = mGoSeatData.policyId
        goParams["planeCnName"] = mStartFlight.planeCnName
        goParams["dptTime"] = mGoSeatData.dptTime
        val backParams: MutableMap<String, Any> = HashMap()
        backParams["ticketPrice"] = mBackSeatData.ticketPrice
        backParams["barePrice"] = mBackSeatData.barePrice
        backParams["price"] = mBackSeatData.price
        backParams["basePrice"] = mBackSeatData.basePrice
        backParams["businessExt"] = mBackSeatData.businessExt
        backParams["tag"] = mBackSeatData.tag
        backParams["carrier"] = mBackSeatData.carrier
        backParams["flightNum"] = mBackSeatData.flightNum
        backParams["cabin"] = mBackSeatData.cabin
        backParams["from"] = mBackSeatData.from
        backParams["to"] = mBackSeatData.to
        backParams["policyType"] = mBackSeatData.policyType
        backParams["wrapperId"] = mBackSeatData.wrapperId
        backParams["startTime"] = mBackSeatData.startTime
        backParams["client"] = mBackSeatData.client
        backParams["policyId"] = mBackSeatData.policyId
        backParams["planeCnName"] = mEndFlight.planeCnName
        backParams["dptTime"] = mBackSeatData.dptTime
        mParams["go"] = goParams
        mParams["back"] = backParams
        presenter?.bookGroupTicket(mParams)
    }

    /**
     * Reads the Intent, which also starts the booking request, then tells the insurance adapter
     * the trip type and wires insurance selection.
     */
    override fun initData() {
        readIntentExtras()
        mInsuranceAdapter.setTicketType(travelType)
        mInsuranceAdapter.setOnItemClickListener { _, _, position ->
            if (selectedInsuranceIndex != position) {
                val item = mInsuranceAdapter.data[position]
                item.isSelect = true
                insuranceId = item.insuranceId
                if (travelType == 1) {
                    insurancePrice = item.insurancePrice.toFloat()
                } else {
                    // A round trip covers two flights, so the per-passenger insurance doubles. For
                    // example, an item at 30 gives 60.
                    insurancePrice = item.insurancePrice.toFloat() * 2
                }
                val dataBean = mInsuranceAdapter.data[selectedInsuranceIndex]
                dataBean.isSelect = false
                mInsuranceAdapter.notifyItemChanged(selectedInsuranceIndex)
                mInsuranceAdapter.notifyItemChanged(position)
                selectedInsuranceIndex = position
                updateTotalPrice()
                // The popup totals add the insurance to the fare and then drop the decimals with
                // toInt. For example, 850 + 30.0 is shown as "880".
                val goBackPrice = (adultTicketPrice + adultFuelPrice + insurancePrice).toInt()
                val childrenPrice = (childTicketPrice + childFuelPrice + insurancePrice).toInt()
                showPriceDetails(goBackPrice.toString(),
                    childrenPrice.toString(),
                    insurancePrice.toString())
            }
        }
    }

    /**
     * Wires the clear buttons, the back button and the two help pages. It fills the contact fields
     * from the values saved as USER_MOBILE and USER_REAL_NAME.
     */
    override fun initView() {
        val ivPhoneClear = findViewById<ImageView>(R.id.iv_phone_clear)
        ivPhoneClear.setOnClickListener { v: View? -> findViewById<EditText>(R.id.et_user_phone).setText("") }
        val ivNameClear = findViewById<ImageView>(R.id.iv_name_clear)
        ivNameClear.setOnClickListener { v: View? -> findViewById<EditText>(R.id.et_user_name).setText("") }
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener { v: View? -> finish() }
        travelInfoAdapter.setCheckboxVisible(false)
        findViewById<RecyclerView>(R.id.traveler_list).adapter = travelInfoAdapter
        CommonUtils.disableRecyclerAnimations(findViewById<RecyclerView>(R.id.traveler_list))
        CommonUtils.disableRecyclerAnimations(findViewById<RecyclerView>(R.id.insurance_recycler))
        // A tap toggles the passenger in or out of the order and recomputes the total right away.
        travelInfoAdapter.setOnItemClickListener { _, _, position ->
            val item = travelInfoAdapter.getItem(position)
            item.isSelect = !item.isSelect
            travelInfoAdapter.notifyItemChanged(position)
            boarderList = travelInfoAdapter.selectedBeans
            updateTotalPrice()
        }
        findViewById<LinearLayout>(R.id.insurance_tip).setOnClickListener {
            val url = ApiConfig.H5_BASE_URL + "/insuranceTip?isAndroid=1"
            val e = JumpUtils.startSelfActivity(it.context, CommonlyH5Activity::class.java)
            e.putExtra("url", url)
            e.putExtra("title", "投保须知")
            e.start()
        }
        findViewById<EditText>(R.id.et_user_phone).setText("${UserPrefs.getInstance().getValue("USER_MOBILE", "")}")
        findViewById<EditText>(R.id.et_user_name).setText("${UserPrefs.getInstance().getValue("USER_REAL_NAME", "")}")
        findViewById<View>(R.id.food_view).setOnClickListener {
            val url = ApiConfig.H5_BASE_URL + "/ensureTip"
            val e = JumpUtils.startSelfActivity(this, CommonlyH5Activity::class.java)
            e.putExtra("url", url)
            e.putExtra("title", "放心飞")
            e.start()
        }
    }

    /**
     * Handles the one-way booking data. The booking bean is kept for submitOneWayOrder, and the
     * popup view is created before passengers load, because updateTotalPrice needs mContentView. A
     * null response makes the !! throw.
     */
    override fun showBookingTicket(data: BookingTicketData?) {
        showSuccessState()
        goBookInfo = data!!.data
        setSinglePriceInfo(data.data.priceInfo)
        addFlightInfoView(data.data, 1)
        presenter?.loadPassengers()
        presenter?.loadInsurance()
        val confirmButton = findViewById<TextView>(R.id.tv_next)
        confirmButton.setOnClickListener(View.OnClickListener {
            // Index 0 is the preselected default. Reaching submit with it still selected first
            // offers the item at position 1, when the insurance list holds at least
            // two items.
            if (mInsuranceAdapter.data.size > 1 && selectedInsuranceIndex == 0) {
                var positon = 1
                val insuranceDialog = PlaneSelectInsuranceDialog(this)
                val amount = mInsuranceAdapter.getItem(positon).insurancePrice
                insuranceDialog.price = amount
                val remark = mInsuranceAdapter.getItem(positon).item[0].value
                insuranceDialog.amount = remark
                insuranceDialog.action = { action: Int ->
                    if (action == 0) {
                        submitOneWayOrder()
                    } else {
                        selectedInsuranceIndex = positon
                        submitOneWayOrder()
                    }
                }
                insuranceDialog.show()
            } else {
                submitOneWayOrder()
            }
        })
    }

    /**
     * Handles round-trip booking data: an outbound card, a return card, and summed fares. The two
     * leg beans are kept for submitRoundTripOrder.
     */
    override fun showGroupBookingTicket(data: GBBookingTicketData?) {
        showSuccessState()
        addFlightInfoView(data!!.data.goBk, 1)
        addFlightInfoView(data.data.backBk, 2)
        setRoundTripPriceInfo(data.data.goBk.priceInfo, data.data.backBk.priceInfo)
        presenter?.loadPassengers()
        presenter?.loadInsurance()
        goBookInfo = data.data.goBk
        backBookInfo = data.data.backBk
        val confirmButton = findViewById<TextView>(R.id.tv_next)
        confirmButton.setOnClickListener(View.OnClickListener {
            // Unlike the one-way screen, this offers the last insurance item whenever the list is
            // not empty. With a single item, that offer is item 0 itself.
            if (!mInsuranceAdapter.data.isNullOrEmpty() && selectedInsuranceIndex == 0) {
                var positon = mInsuranceAdapter.data.size - 1
                val insuranceDialog = PlaneSelectInsuranceDialog(this)
                val amount = mInsuranceAdapter.getItem(positon).insurancePrice
                insuranceDialog.price = amount
                val remark = mInsuranceAdapter.getItem(positon).item[0].value
                insuranceDialog.amount = remark
                // Action 0 submits with the current selection. Any other action switches
                // selectedInsuranceIndex to the offered item before submitting.
                insuranceDialog.action = { action: Int ->
                    if (action == 0) {
                        submitRoundTripOrder()
                    } else {
                        selectedInsuranceIndex = positon
                        submitRoundTripOrder()
                    }
                }
                insuranceDialog.show()
            } else {
                submitRoundTripOrder()
            }
        })
    }

    /**
     * A null response or list is ignored, which leaves the current passengers on screen.
     */
    override fun showPassengerInfo(data: BoarderInfoData?) {
        data?.data?.apply { showBoarderList(this) }
    }

    /**
     * A null or empty list hides the insurance section. Otherwise the list is shown in a
     * horizontal row with the item at selectedInsuranceIndex marked.
     */
    override fun showInsurance(data: InsuranceData?) {
        val insuranceData = data?.data
        if (insuranceData.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.insurance_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.insurance_layout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.insurance_recycler).adapter = mInsuranceAdapter
            mInsuranceAdapter.setList(data!!.data)
            mInsuranceAdapter.getItem(selectedInsuranceIndex).isSelect = true
            val layoutManager = LinearLayoutManager(baseContext,
                LinearLayoutManager.HORIZONTAL,
                false)
            findViewById<RecyclerView>(R.id.insurance_recycler).layoutManager = layoutManager
        }
    }

    /**
     * Opens the payment screen with the order ids and closes this form, so going back does not
     * return to a submitted order.
     */
    override fun showOrderNo(orderIds: String) {
        val e = JumpUtils.startSelfActivity(this, PlaneTicketOrderPayActivity::class.java)
        e.putBundleValue("orderIds", orderIds)
        e.start()
        finish()
    }

    override fun onError(message: String?) {
        ToastUtils.showFormattedToast(message)
    }

    /**
     * Under request 1001, when more than two passengers come back, every selected one is added
     * first. The list is then topped up to two with unselected ones, and more than two stay if
     * more are selected. For example, five returned with one selected show that one plus the first
     * unselected passenger. Two or fewer are shown as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    val dataList =
                        data?.getParcelableArrayListExtra<BoarderInfoData.ResultBean>("dataList")
                    travelInfoAdapter.data.clear()
                    if (dataList!!.size > 2) {
                        for (bean in dataList) {
                            if (bean.isSelect) {
                                travelInfoAdapter.addData(bean)
                            }
                        }
                        if (travelInfoAdapter.data.size < 2) {
                            for (bean in dataList) {
                                if (!bean.isSelect) {
                                    travelInfoAdapter.addData(bean)
                                    if (travelInfoAdapter.data.size == 2) {
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        travelInfoAdapter.setList(dataList)
                    }
                    boarderList = travelInfoAdapter.selectedBeans
                    updateTotalPrice()
                }
            }
        }
    }

    /**
     * Makes the status bar transparent with dark icons once the base activity has been created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar?.run {
            statusBarColor(R.color.transparent)
            autoDarkModeEnable(true)
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * Inflates a fresh price_layout and fills the adult and child total, ticket, build and fuel
     * fields, each with a "¥" prefix. showPriceDetails later overwrites some of these same views.
     */
    @SuppressLint("SetTextI18n")
    private fun createPriceView(
        adultTotal: String,
        adultTicket: String,
        adultBuild: String,
        adultFuel: String,
        childTotal: String,
        childTicket: String,
        childBuild: String,
        childFuel: String,
    ): View {
        val contentView = View.inflate(baseContext, R.layout.price_layout, null)
        //成人票
        val adultPriceTv: TextView = contentView.findViewById(R.id.tv_adult_price)
        val adultFlightPriceTv: TextView = contentView.findViewById(R.id.tv_adult_flight_price)
        //成人机建
        val adultBuildPriceTv: TextView = contentView.findViewById(R.id.tv_adult_build_price)
        //成人燃油
        val adultFuelPriceTv: TextView = contentView.findViewById(R.id.tv_adult_fuel_price)
        //儿童票
        val childPriceTv: TextView = contentView.findViewById(R.id.tv_child_price)
        val childFlightPriceTv: TextView = contentView.findViewById(R.id.tv_child_flight_price)
        //儿童机建
        val childBuildPriceTv: TextView = contentView.findViewById(R.id.tv_child_build_price)
        //儿童燃油
        val childFuelPriceTv: TextView = contentView.findViewById(R.id.tv_child_fuel_price)
        adultPriceTv.text = "¥$adultTotal"
        adultFlightPriceTv.text = "¥$adultTicket"
        adultFuelPriceTv.text = "¥$adultFuel"
        adultBuildPriceTv.text = "¥$adultBuild"
        childPriceTv.text = "¥$childTotal"
        childFlightPriceTv.text = "¥$childTicket"
        childBuildPriceTv.text = "¥$childBuild"
        childFuelPriceTv.text = "¥$childFuel"
        return contentView
    }
}
