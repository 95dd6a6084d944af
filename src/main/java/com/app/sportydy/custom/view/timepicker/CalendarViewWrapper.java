/*
 * A builder that only stores options for a CalendarView; no setter touches the view. display()
 * hands the whole builder to the adapter's init and then applies the stick flag. The option fields
 * have no getters and are package-private, so code in this package that receives the builder reads
 * them directly. Unset options stay null or false, except the selection mode, which starts as
 * RANGE.
 */
package com.app.sportydy.custom.view.timepicker;

import com.app.sportydy.custom.view.timepicker.model.CalendarDay;
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay;

import java.util.Date;

/**
 * Collects the options of a CalendarView and applies them all at once on display().
 */
public final class CalendarViewWrapper {

    private CalendarViewWrapper() {
    }

    /**
     * Each call returns a fresh builder, so options never carry over from an earlier wrap of the
     * same view.
     */
    public static CalendarBuilder wrap(CalendarView calendarView) {
        return new CalendarBuilder(calendarView);
    }

    public static class CalendarBuilder {
        private final CalendarView calendarView;
        Date minDate;
        Date maxDate;
        CalendarSelectDay<CalendarDay> calendarSelectDay;
        /**
         * RANGE here, while PriceCalendarViewWrapper starts from SINGLE.
         */
        SelectionMode selectionMode = SelectionMode.RANGE;
        OnCalendarSelectDayListener<CalendarDay> onCalendarSelectDayListener;
        String firstSelectDayText;
        String lastSelectDayText;
        boolean isStick;
        boolean isSelectSame;
        boolean isShowMonthTitleView;
        MonthTitleViewCallBack monthTitleViewCallBack;

        CalendarBuilder(CalendarView calendarView) {
            this.calendarView = calendarView;
        }

        public CalendarBuilder setDateRange(Date minDate, Date maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            return this;
        }

        public CalendarBuilder setCalendarSelectDay(CalendarSelectDay<CalendarDay> calendarSelectDay) {
            this.calendarSelectDay = calendarSelectDay;
            return this;
        }

        public CalendarBuilder setSelectionMode(SelectionMode selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public CalendarBuilder setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> listener) {
            this.onCalendarSelectDayListener = listener;
            return this;
        }

        public CalendarBuilder setFirstSelectDayText(String firstSelectDayText) {
            this.firstSelectDayText = firstSelectDayText;
            return this;
        }

        public CalendarBuilder setLastSelectDayText(String lastSelectDayText) {
            this.lastSelectDayText = lastSelectDayText;
            return this;
        }

        public CalendarBuilder setStick(boolean stick) {
            this.isStick = stick;
            return this;
        }

        public CalendarBuilder setSelectSame(boolean selectSame) {
            this.isSelectSame = selectSame;
            return this;
        }

        public CalendarBuilder setShowMonthTitleView(boolean showMonthTitleView) {
            this.isShowMonthTitleView = showMonthTitleView;
            return this;
        }

        public CalendarBuilder setMonthTitleViewCallBack(MonthTitleViewCallBack monthTitleViewCallBack) {
            this.monthTitleViewCallBack = monthTitleViewCallBack;
            return this;
        }

        /**
         * Nothing set on the builder takes effect before this call. init runs first so that the
         * decoration redraw which setStick triggers already sees the adapter after its init.
         */
        public void display() {
            calendarView.getCalendarAdapter().init(this);
            calendarView.setStick(isStick);
        }
    }
}
