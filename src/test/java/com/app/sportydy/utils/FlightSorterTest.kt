/*
 * Checks FlightSorter's price and departure sorts and its inclusive time window. The flights are
 * parsed from JSON with only the number, departure time and price set.
 */
package com.app.sportydy.utils

import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse.DataBean.FlightsBean
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flight list's order and time filter (flight search, jobs F2/F3). */
@RunWith(RobolectricTestRunner::class)
class FlightSorterTest {

    /** Built from JSON, as the flight search answer arrives. */
    private fun flight(no: String, depTime: String, price: Int): FlightsBean = Gson().fromJson(
        "{\"flightNum\":\"$no\",\"depTime\":\"$depTime\",\"ticketPrice\":$price}", FlightsBean::class.java
    )

    /**
     * A getter, so each read builds a fresh list. Whatever one sort does to its list cannot carry
     * into the next assertion.
     */
    private val flights
        get() = mutableListOf(flight("A", "14:05", 900), flight("B", "08:30", 1200), flight("C", "21:40", 650))

    @Test
    fun sortsByPriceAndByDepartureBothWays() {
        // A second argument of 1 reverses the order. Price ascending gives C 650, A 900, B 1200;
        // departure ascending gives B 08:30, A 14:05, C 21:40.
        assertEquals(listOf("C", "A", "B"), FlightSorter.sortByPrice(flights).map { it.flightNum })
        assertEquals(listOf("B", "A", "C"), FlightSorter.sortByPrice(flights, 1).map { it.flightNum })
        assertEquals(listOf("B", "A", "C"), FlightSorter.sortByDepTime(flights).map { it.flightNum })
        assertEquals(listOf("C", "A", "B"), FlightSorter.sortByDepTime(flights, 1).map { it.flightNum })
    }

    @Test
    fun sortsSeveralDozenFlightsSharingPricesAndTimes() {
        // Forty flights cycle through three times and prices 600, 700 and 800 by index mod 3; F4,
        // for example, is 14:05 at 700. Only the key sequences are compared, since equal keys
        // leave flight order open.
        val many = (0 until 40).map { flight("F$it", listOf("08:30", "14:05", "21:40")[it % 3], 600 + it % 3 * 100) }
        assertEquals(many.map { it.ticketPrice }.sorted(), FlightSorter.sortByPrice(many.toMutableList()).map { it.ticketPrice })
        assertEquals(many.map { it.depTime }.sorted(), FlightSorter.sortByDepTime(many.toMutableList()).map { it.depTime })
    }

    @Test
    fun timeRangeIncludesBothEnds() {
        // The window 06:00 to 12:00 includes both ends; one minute past the end falls outside.
        assertTrue(FlightSorter.isTimeInRange("06:00", "06:00", "12:00"))
        assertTrue(FlightSorter.isTimeInRange("12:00", "06:00", "12:00"))
        assertFalse(FlightSorter.isTimeInRange("12:01", "06:00", "12:00"))
    }
}
