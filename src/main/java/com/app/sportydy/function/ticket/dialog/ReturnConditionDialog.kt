/*
 * Round-trip filter sheet with outbound and return tabs. Each tab holds its own
 * TicketConditionView for that leg's flights. onCreate builds the tabs and swaps which view is
 * visible on selection. showConditions loads both lists, picks the starting tab and passes on the
 * callbacks. It looks up views from the content set in onCreate, so it must run after the dialog
 * has been created, for example after show(). startAction and endAction must both be assigned
 * first.
 */
package com.app.sportydy.function.ticket.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.TabEntity
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.app.sportydy.function.ticket.view.TicketConditionView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class ReturnConditionDialog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {
    /**
     * Handed to the outbound view in showConditions; the value at that moment is what the view
     * keeps.
     */
    lateinit var startAction: (List<TicketSelectResponse.DataBean.FlightsBean>) -> Unit
    lateinit var endAction: (List<TicketSelectResponse.DataBean.FlightsBean>) -> Unit

    init {
        setCancelable(true)
    }

    /**
     * currentIndex 0 opens on the outbound tab, and any other value opens on the return tab. The
     * same visibility toggle as the tab listener keeps the shown view matched to the tab set here.
     */
    fun showConditions(
        startData: List<TicketSelectResponse.DataBean.FlightsBean>,
        endData: List<TicketSelectResponse.DataBean.FlightsBean>,
        startCity: String,
        endCity: String,
        currentIndex: Int
    ) {
        if (currentIndex == 0){
            findViewById<TicketConditionView>(R.id.start_layout).visibility = View.VISIBLE
            findViewById<TicketConditionView>(R.id.end_layout).visibility = View.GONE
        }else{
            findViewById<TicketConditionView>(R.id.start_layout).visibility = View.GONE
            findViewById<TicketConditionView>(R.id.end_layout).visibility = View.VISIBLE
        }
        findViewById<CommonTabLayout>(R.id.booking_tab).currentTab = currentIndex
        findViewById<TicketConditionView>(R.id.start_layout).setFlights(
            startData,
            startCity,
            endCity
        )
        findViewById<TicketConditionView>(R.id.start_layout).action = startAction
        // The return leg gets the cities swapped, because it flies from endCity back to startCity.
        findViewById<TicketConditionView>(R.id.end_layout).setFlights(
            endData,
            endCity,
            startCity
        )
        findViewById<TicketConditionView>(R.id.end_layout).action = endAction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_return_condition)
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animstyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // Tab position 0 is the outbound leg and position 1 is the return leg. This matches the
        // index tests in showConditions and onTabSelect.
        val bookingTabList = ArrayList<CustomTabEntity>()
        bookingTabList.add(TabEntity("去程"))
        bookingTabList.add(TabEntity("返程"))
        findViewById<CommonTabLayout>(R.id.booking_tab).setTabData(bookingTabList)
        findViewById<CommonTabLayout>(R.id.booking_tab).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0){
                    findViewById<TicketConditionView>(R.id.start_layout).visibility = View.VISIBLE
                    findViewById<TicketConditionView>(R.id.end_layout).visibility = View.GONE
                }else{
                    findViewById<TicketConditionView>(R.id.start_layout).visibility = View.GONE
                    findViewById<TicketConditionView>(R.id.end_layout).visibility = View.VISIBLE
                }
                
            }

            override fun onTabReselect(position: Int) {
            }

        })
    }
}
