package com.app.sportydy.custom.view.timepicker.model;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar. month is zero-based, as Calendar.MONTH is.
 */
public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * A new Calendar at midnight of this day.
     */
    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date toDate() {
        return toCalendar().getTime();
    }
}
