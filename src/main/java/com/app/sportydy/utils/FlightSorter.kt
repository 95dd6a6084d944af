/*
 * Orders flight results from a ticket search by ticket price or by departure time, and checks
 * whether a departure time falls inside a window. Both comparators treat order 0 as ascending and
 * any other value as descending. Both sort functions rearrange the list they are given and return
 * that same list.
 */
package com.app.sportydy.utils

import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import java.util.Collections

/**
 * 机票按价格或起飞时间排序
 */
object FlightSorter {

    private class PriceComparator(var order: Int) :
        java.util.Comparator<TicketSelectResponse.DataBean.FlightsBean> {
        override fun compare(
            p0: TicketSelectResponse.DataBean.FlightsBean,
            p1: TicketSelectResponse.DataBean.FlightsBean
        ): Int {
            if (order == 0) {
                return p0.ticketPrice.compareTo(p1.ticketPrice)
            } else {
                return p1.ticketPrice.compareTo(p0.ticketPrice)
            }
        }
    }

    private class DepTimeComparator(var order: Int) :
        java.util.Comparator<TicketSelectResponse.DataBean.FlightsBean> {

        override fun compare(
            p0: TicketSelectResponse.DataBean.FlightsBean,
            p1: TicketSelectResponse.DataBean.FlightsBean
        ): Int {
            // Dropping the colon turns "HH:mm" strings into integers, so "08:30" becomes 830 and
            // "21:05" becomes 2105, and comparing them as numbers keeps clock order. If the string
            // is not all digits once the colon is gone, toInt throws NumberFormatException.
            val p0Str = p0.depTime.replace(":", "").toInt()
            val p1Str = p1.depTime.replace(":", "").toInt()
            return if (order == 0) {
                p0Str.compareTo(p1Str)
            } else {
                p1Str.compareTo(p0Str)
            }
        }
    }

    /**
     * Both bounds are inclusive: with startTime "07:00" and endTime "09:00", a departure of
     * "09:00" gives 900 <= 900 and counts as in range. A window whose start is later than its end
     * matches no time.
     */
    fun isTimeInRange(depTime: String, startTime: String, endTime: String): Boolean {
        val depTimeInt = depTime.replace(":", "").toInt()
        val startTimeInt = startTime.replace(":", "").toInt()
        val endTimeInt = endTime.replace(":", "").toInt()
        return depTimeInt >= startTimeInt && depTimeInt <= endTimeInt
    }

    fun sortByPrice(
        flightList: List<TicketSelectResponse.DataBean.FlightsBean>,
        order: Int = 0
    ): List<TicketSelectResponse.DataBean.FlightsBean> {
        // Collections.sort is stable, so flights with equal prices keep their incoming order.
        Collections.sort(flightList, PriceComparator(order))
        return flightList
    }

    fun sortByDepTime(
        flightList: List<TicketSelectResponse.DataBean.FlightsBean>,
        order: Int = 0
    ): List<TicketSelectResponse.DataBean.FlightsBean> {
        Collections.sort(flightList, DepTimeComparator(order))
        return flightList
    }
}
