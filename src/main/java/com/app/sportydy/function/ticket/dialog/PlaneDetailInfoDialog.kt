/*
 * Shows a centered, cancelable summary of the flight order held in mData: one or two legs, contact
 * details, passengers and a price breakdown. onCreate inflates the layout and calls bindOrderInfo.
 * That method totals amounts over all order entries, fills the contact, passengers and first leg
 * from the first entry, and fills the return leg from the second through fillFlightInfo.
 * setCloseListener is attached last, so tapping show_layout dismisses the dialog.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.order.bean.FlightOrdersData
import com.app.sportydy.function.ticket.adapter.TravelRulesAdapter
import kotlinx.android.synthetic.main.dialog_plane_detail_info.*

class PlaneDetailInfoDialog(mContext: Context) : Dialog(mContext, R.style.dialog_bg_off) {

    // Must be assigned before the dialog is first shown, because onCreate reads it through
    // bindOrderInfo.
    lateinit var mData: FlightOrdersData

    init {
        TravelRulesAdapter()
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_plane_detail_info)
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.ActionSheetDialog)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        bindOrderInfo()
    }

    /**
     * 绑定订单信息
     */
    fun bindOrderInfo() {
        // Exactly two entries mean a round trip, so the return block is shown; any other count
        // hides it.
        if (mData.data.size == 2) {
            plane_back_info_layout.visibility = View.VISIBLE
        } else {
            plane_back_info_layout.visibility = View.GONE
        }

        // Amounts are summed across entries, for example order amounts 500 and 400 give allPrice
        // 900.
        var allPrice = 0
        var adultTicketPrice = 0
        var childTicketPrice = 0
        var adultBuildPrice = 0
        var adultOilPrice = 0
        var childOilPrice = 0
        var childBuildPrice = 0
        var adultNum = 0
        var childNum = 0
        var insuranceAmount = 0
        mData.data?.forEachIndexed { index, dataBean ->
            allPrice += dataBean.orderAmount
            adultTicketPrice += dataBean.aTicketAmount
            childTicketPrice += dataBean.cTicketAmount
            adultBuildPrice += dataBean.aArfAmount
            adultOilPrice += dataBean.aTofAmount
            childOilPrice += dataBean.cTofAmount
            childBuildPrice += dataBean.cArfAmount
            insuranceAmount += dataBean.orderInsuranceAmount
            // Counts are overwritten rather than summed, so they come from the last entry.
            adultNum = dataBean.aNum
            childNum = dataBean.cNum
            // Only the first entry supplies the contact, the passengers and the first leg.
            if (index == 0) {
                // 只能判断一次 避免覆盖
                tv_contact_name.text = dataBean.contact
                tv_contact_mobile.text = dataBean.contactMobile
                // A single entry is labelled one-way (type 0); otherwise the first entry is the
                // outbound leg (type 1).
                if (mData.data.size == 1) {
                    fillFlightInfo(dataBean, tv_go_airport, tv_go_time, 0)
                } else {
                    fillFlightInfo(dataBean, tv_go_airport, tv_go_time, 1)
                }
                dataBean.passengers.forEach { userBean ->
                    val childView = View.inflate(context, R.layout.item_plane_order_user, null)
                    val tv_name = childView.findViewById<TextView>(R.id.tv_name)
                    val tv_user_idCard = childView.findViewById<TextView>(R.id.tv_user_idCard)

                    tv_name.text = userBean.name
                    tv_user_idCard.text = userBean.identityNo
                    all_user_layout.addView(childView)
                }
            } else {
                // 获取返程信息
                fillFlightInfo(dataBean, tv_back_airport, tv_back_time, 2)
            }
        }
        // Without children, the child block keeps the visibility set in the layout.
        if (childNum > 0) {
            child_price_info.visibility = View.VISIBLE
            // Shows the total and the count separately, for example 300 and 2 give ¥300*2; no
            // product is computed.
            tv_child_ticket_price.text = "¥$childTicketPrice*$childNum"
            tv_child_oil_price.text = "¥$childOilPrice*$childNum"
            tv_child_build_price.text = "¥$childBuildPrice*$childNum"
        }
        tv_adult_ticket_price.text = "¥$adultTicketPrice*$adultNum"
        tv_adult_oil_price.text = "¥$adultOilPrice*$adultNum"
        tv_adult_build_price.text = "¥$adultBuildPrice*$adultNum"
        tv_insurance_price.text = "¥$insuranceAmount"
        tv_all_price.text = "¥$allPrice"

        setCloseListener()
    }

    fun setCloseListener() {
        show_layout.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 填充航班消息
     *
     * @param dataBean
     * @param tv_go_airport
     * @param tv_go_time
     * @param type       类型（0 单程，1 去程，2 返程）
     */
    private fun fillFlightInfo(dataBean: FlightOrdersData.DataBean, tv_go_airport: TextView, tv_go_time: TextView, type: Int) {
        val airportName = dataBean.depAirportName + "-" + dataBean.arrAirportName
        val date1 = TimeUtils.stringToDate(dataBean.depDate, "yyyy-MM-dd")
        // Reads as the departure date, the weekday TimeUtils.getWeek gives for it, the departure
        // time and 起飞.
        val timeName = dataBean.depDate + " " + TimeUtils.getWeek(date1.time) + " " + dataBean.depTime + "起飞"

        // A type other than 0, 1 or 2 leaves the airport text unchanged, though the time is still
        // set.
        when (type) {
            1 -> {
                tv_go_airport.text = "去程：$airportName"
            }
            0 -> {
                tv_go_airport.text = "单程：$airportName"
            }
            2 -> {
                tv_go_airport.text = "返程：$airportName"
            }
        }
        tv_go_time.text = timeName
    }

}
