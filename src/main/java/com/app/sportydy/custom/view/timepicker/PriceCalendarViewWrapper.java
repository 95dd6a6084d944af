/*
 * A builder that only stores options for a PriceCalendarView, applied all at once when display()
 * hands the builder to the adapter's init. Unlike CalendarViewWrapper, the selection mode starts
 * as SINGLE and there is no stick step. The month list starts empty and the price map starts null
 * until set. There are no setters for the selection texts or selectSame, so those fields keep
 * their defaults of null and false.
 */
package com.app.sportydy.custom.view.timepicker;

import com.app.sportydy.custom.view.timepicker.model.CalendarDay;
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay;
import com.app.sportydy.function.shopping.bean.TravelTimeBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Collects the options of a PriceCalendarView and applies them all at once on display(). minDate
 * and maxDate must be set; the months shown are exactly the "yyyy-MM" strings of setMonthDate.
 */
public final class PriceCalendarViewWrapper {

    private PriceCalendarViewWrapper() {
    }

    public static CalendarBuilder wrap(PriceCalendarView calendarView) {
        return new CalendarBuilder(calendarView);
    }

    public static class CalendarBuilder {
        private final PriceCalendarView calendarView;
        Date minDate;
        Date maxDate;
        CalendarSelectDay<CalendarDay> calendarSelectDay;
        /**
         * SINGLE here, while CalendarViewWrapper starts from RANGE.
         */
        SelectionMode selectionMode = SelectionMode.SINGLE;
        OnCalendarSelectDayListener<CalendarDay> onCalendarSelectDayListener;
        String firstSelectDayText;
        String lastSelectDayText;
        boolean isSelectSame;
        boolean isShowMonthTitleView;
        Map<String, TravelTimeBean> goodDataMap;
        /**
         * Starts empty, so a builder with no setMonthDate call carries no months; setMonthDate
         * stores the caller's list itself, not a copy.
         */
        List<String> monthDate = new ArrayList<>();

        CalendarBuilder(PriceCalendarView calendarView) {
            this.calendarView = calendarView;
        }

        public CalendarBuilder setDateRange(Date minDate, Date maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            return this;
        }

        public CalendarBuilder setSelectionMode(SelectionMode selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public CalendarBuilder setCalendarSelectDay(CalendarSelectDay<CalendarDay> calendarSelectDay) {
            this.calendarSelectDay = calendarSelectDay;
            return this;
        }

        public CalendarBuilder setGoodDataMap(Map<String, TravelTimeBean> goodDataMap) {
            this.goodDataMap = goodDataMap;
            return this;
        }

        public CalendarBuilder setMonthDate(List<String> monthDate) {
            this.monthDate = monthDate;
            return this;
        }

        public CalendarBuilder setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> listener) {
            this.onCalendarSelectDayListener = listener;
            return this;
        }

        public CalendarBuilder setShowMonthTitleView(boolean showMonthTitleView) {
            this.isShowMonthTitleView = showMonthTitleView;
            return this;
        }

        /**
         * Only the adapter is initialised; there is no sticky title to switch, unlike
         * CalendarViewWrapper.display().
         */
        public void display() {
            calendarView.getCalendarAdapter().init(this);
        }
    }
}
