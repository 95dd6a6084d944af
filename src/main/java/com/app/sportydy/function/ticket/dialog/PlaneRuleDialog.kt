/*
 * Bottom-sheet dialog that shows a flight's product notes, luggage and cabin allowances, and
 * refund and change fee tables for adult and child passengers, in one scrolling page. Callers set
 * the public properties, then show it. onCreate reads them once to fill the views, so later
 * changes are not shown. After filling, it adds three tabs and gives the scroll view one anchor
 * section per tab, so the tabs and the scroll position follow each other.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.TabWithScrollView
import com.app.sportydy.function.ticket.bean.FlightSeatBean
import com.google.android.material.tabs.TabLayout
import java.util.LinkedList

class PlaneRuleDialog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {
    /**
     * Read by index in fillLuggageAndCabin: index 1 is the size text, and every other index
     * overwrites the free-allowance text.
     */
    var luggageList: List<String>? = null
    /**
     * Index 2 is the detailed cabin line; every other entry is joined into a second line.
     */
    var cabinList: List<String>? = null
    /**
     * Each entry adds one row to both the refund table and the change table; null adds nothing.
     */
    var adultChargeRules: List<FlightSeatBean.TgqPointChargesBean>? = null
    var childChargeRules: List<FlightSeatBean.TgqPointChargesBean>? = null
    var cityName = ""
    var adultPrice = ""
    var childPrice = ""
    /**
     * Only the value 3 reveals the child fare row.
     */
    var passengerType = 1
    var remark = ""

    init {
        setCancelable(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_plane_rule)
        // The window exists once the dialog is created, so the non-null assertion holds here.
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animstyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val tabs = arrayOf("产品说明", "行李规定", "退改签说明")
        // The fill calls need the views from setContentView above and the properties set before
        // show().
        fillPriceInfo()
        fillLuggageAndCabin()
        fillRules()

        for (tab in tabs) {
            findViewById<TabLayout>(R.id.tabLayout).addTab(
                findViewById<TabLayout>(R.id.tabLayout).newTab()
                    .setText(tab)
            )
        }
        // The sections are added in the same order as the tab titles above: description, luggage,
        // then change rules.
        val anchorList = LinkedList<View>()
        anchorList.add(findViewById<LinearLayout>(R.id.all_description_layout))
        anchorList.add(findViewById<LinearLayout>(R.id.all_luggage_layout))
        anchorList.add(findViewById<LinearLayout>(R.id.all_change_layout))

        findViewById<TabWithScrollView>(R.id.scrollView).setAnchorList(anchorList)
        findViewById<TabWithScrollView>(R.id.scrollView).setupWithTabLayout(
            findViewById<TabLayout>(
                R.id.tabLayout
            )
        )

    }

    /**
     * Fills the refund and change tables for adults and then for children. Each fee rule gives one
     * row in each table. A negative fee shows a "cannot refund" or "cannot change" label instead
     * of an amount. For example, returnFee -1 gives 不可退票, and returnFee 50 gives ¥50人. Rows are
     * appended and the containers are never cleared.
     */
    private fun fillRules() {

        findViewById<TextView>(R.id.tv_change_return_city).text = cityName
        findViewById<TextView>(R.id.tv_change_city).text = cityName
        adultChargeRules?.forEach {
            val returnTxt = if (it.returnFee < 0) "不可退票" else "¥${it.returnFee}人"
            addRuleRow(
                findViewById<LinearLayout>(R.id.all_return_info),
                it.timeText,
                returnTxt,
                it.isCanShow
            )
            val changeTxt = if (it.changeFee < 0) "不可改签" else "¥${it.changeFee}人"
            addRuleRow(
                findViewById<LinearLayout>(R.id.all_change_info),
                it.timeText,
                changeTxt,
                it.isCanShow
            )
        }

        childChargeRules?.forEach {
            val returnTxt = if (it.returnFee < 0) "不可退票" else "¥${it.returnFee}人"
            addRuleRow(
                findViewById<LinearLayout>(R.id.all_child_return_info),
                it.timeText,
                returnTxt,
                it.isCanShow
            )
            val changeTxt = if (it.changeFee < 0) "不可改签" else "¥${it.changeFee}人"
            addRuleRow(
                findViewById<LinearLayout>(R.id.all_child_change_info),
                it.timeText,
                changeTxt,
                it.isCanShow
            )
        }
    }

    private fun fillPriceInfo() {

        findViewById<TextView>(R.id.tv_flight_time).text = "${cityName}：支付成后，预计24小时内完成出票"
        findViewById<TextView>(R.id.tv_flight_city).text = "${cityName}：提供作为报销凭证出票时长"
        findViewById<TextView>(R.id.tv_des_seat_city).text = cityName
         findViewById<TextView>(R.id.tv_adult_price).text = "¥${adultPrice}/人"

        // passenger type 3 also shows the child fare row
        if (passengerType == 3) {
            findViewById<LinearLayout>(R.id.child_price_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_child_price).text = "¥${childPrice}/人"
        }

    }

    private fun fillLuggageAndCabin() {
        findViewById<TextView>(R.id.tv_luggage_seat_city).text = cityName
        var luggageFree = ""
        var luggageSize = ""
        // With ["a", "b", "c"], index 1 gives size "b" and the last other index wins, so the free
        // allowance is "c". A null or empty list leaves both lines as a bare "·".
        luggageList?.forEachIndexed{index,s->
            if (index == 1){
                luggageSize = s
            }else{
                luggageFree = s
            }
        }
        findViewById<TextView>(R.id.tv_checked_1).text = "·$luggageFree"

        findViewById<TextView>(R.id.tv_checked_2).text = "·$luggageSize"

        var detailCabin = ""

        var otherCabin = ""

        // With ["x", "y", "z", "w"], detailCabin is "z" and otherCabin is "x y w ", with a
        // trailing space.
        cabinList?.forEachIndexed { index, s ->
            if (index == 2){
                detailCabin = s
            }else{
                otherCabin += "$s "
            }
        }
        findViewById<TextView>(R.id.tv_cabin_1).text = "·$detailCabin"

        findViewById<TextView>(R.id.tv_cabin_2).text = "·$otherCabin"
    }


    /**
     * Inflates one two-column fee row and appends it to root. isSelect chooses the styling: true
     * uses the normal gray, and false uses a lighter gray with strike-through on both texts.
     */
    fun addRuleRow(root: ViewGroup, str1: String, str2: String, isSelect: Boolean) {
        // A null parent means the row's root layout attributes are not applied at inflate time.
        // The row gets the parent's default layout params when addView runs.
        val view = View.inflate(context, R.layout.item_plane_change_detail, null)
        val tv_start = view.findViewById<TextView>(R.id.tv_start)
        val tv_end = view.findViewById<TextView>(R.id.tv_end)
        tv_start.text = str1
        tv_end.text = str2
        if (isSelect) {
            tv_start.setTextColor(context.resources.getColor(R.color.colorHintGray_two))
            tv_end.setTextColor(context.resources.getColor(R.color.colorHintGray_two))
        } else {
            tv_start.setTextColor(context.resources.getColor(R.color.colorHintGray_three))
            tv_end.setTextColor(context.resources.getColor(R.color.colorHintGray_three))
            // Strike-through is ORed into the existing flags, so anti-aliasing stays set.
            tv_start.paint.flags = tv_start.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tv_end.paint.flags = tv_end.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        root.addView(view)
    }

}
