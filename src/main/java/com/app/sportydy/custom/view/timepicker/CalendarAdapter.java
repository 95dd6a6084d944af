/*
 * init must run first: it fixes the first and last months, the item count, the selection mode and
 * the day texts from the builder, then refreshes the list. Each item is a vertical LinearLayout
 * holding a MonthView, whose day taps come back to onDayClick. onDayClick updates the shared
 * selection, rebinds every month and notifies the listener. onBindViewHolder finds the month with
 * getMonthDate, adds an optional title view, merges the day texts and hands it all to the
 * MonthView. covertToPosition maps a day back to its item, for scrolling to it.
 */
package com.app.sportydy.custom.view.timepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sportydy.custom.view.timepicker.model.CalendarDay;
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay;
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One item per month from minDate to maxDate. Without a range it runs from today to six months
 * later. Picks change the CalendarSelectDay passed in, so its owner sees them too.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder>
        implements MonthView.OnDayClickListener {

    private static final int MONTH_IN_YEAR = 12;
    private static final int DEFAULT_MONTHS = 6;

    private Calendar minCalendar;
    private Calendar maxCalendar;
    private int itemCount;
    private SelectionMode selectionMode = SelectionMode.RANGE;
    private boolean isSelectSame;
    private boolean isShowMonthTitleView;
    private String firstSelectDayText;
    private String lastSelectDayText;
    private CalendarSelectDay<CalendarDay> calendarSelectDay = new CalendarSelectDay<>();
    private OnCalendarSelectDayListener<CalendarDay> onCalendarSelectDayListener;
    private MonthTitleViewCallBack monthTitleViewCallBack;

    // 日期下方的文字，按 "yyyy-MM-dd" 取
    private Map<String, String> bottomStringList;
    private Map<String, String> startString;
    private Map<String, String> endString;

    public void setBottomStringList(Map<String, String> bottomStringList) {
        this.bottomStringList = bottomStringList;
    }

    public void setStartString(Map<String, String> startString) {
        this.startString = startString;
    }

    public void setEndString(Map<String, String> endString) {
        this.endString = endString;
    }

    MonthTitleViewCallBack getMonthTitleViewCallBack() {
        // The callback is ignored unless the builder turned on month title views.
        return isShowMonthTitleView ? monthTitleViewCallBack : null;
    }

    void init(CalendarViewWrapper.CalendarBuilder builder) {
        // Without a minDate the range starts at the current moment.
        minCalendar = Calendar.getInstance();
        if (builder.minDate != null) {
            minCalendar.setTime(builder.minDate);
        }
        maxCalendar = Calendar.getInstance();
        if (builder.maxDate != null) {
            maxCalendar.setTime(builder.maxDate);
        } else {
            // The default end is copied from minCalendar, so it lies six months after the range's
            // start, not after today.
            maxCalendar.setTime(minCalendar.getTime());
            maxCalendar.add(Calendar.MONTH, DEFAULT_MONTHS);
        }
        // The +1 counts both end months; a month difference of 6 gives 7 items. The max with 0
        // keeps the count from going negative.
        itemCount = Math.max(0, TimeUtils.getMonthDiff(minCalendar, maxCalendar) + 1);
        selectionMode = builder.selectionMode;
        isSelectSame = builder.isSelectSame;
        isShowMonthTitleView = builder.isShowMonthTitleView;
        firstSelectDayText = builder.firstSelectDayText;
        lastSelectDayText = builder.lastSelectDayText;
        // Without a builder selection, the adapter's own empty one stays. Otherwise the builder's
        // object is kept, so the owner sees every pick.
        if (builder.calendarSelectDay != null) {
            calendarSelectDay = builder.calendarSelectDay;
        }
        onCalendarSelectDayListener = builder.onCalendarSelectDayListener;
        monthTitleViewCallBack = builder.monthTitleViewCallBack;
        notifyDataSetChanged();
    }

    /**
     * -1 when the day is null or falls before the first month shown.
     */
    public int covertToPosition(CalendarDay calendarDay) {
        if (calendarDay == null || getItemCount() == 0) {
            return -1;
        }
        // Each month is numbered as year × 12 + month. A day twelve months after the first month
        // gives position 12.
        int position = (calendarDay.getYear() * MONTH_IN_YEAR + calendarDay.getMonth())
                - (minCalendar.get(Calendar.YEAR) * MONTH_IN_YEAR + minCalendar.get(Calendar.MONTH));
        if (position < 0) {
            return -1;
        }
        CalendarLog.d("position:" + position);
        // Days after the last month are clamped to the last item.
        return Math.min(position, getItemCount() - 1);
    }

    /**
     * The first day of the month at position.
     */
    Date getMonthDate(int position) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time fields, so the result is midnight of day 1. add() rolls over the
        // year; a start in November plus 3 gives February of the next year.
        calendar.clear();
        calendar.set(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), 1);
        calendar.add(Calendar.MONTH, position);
        return calendar.getTime();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onDayClick(CalendarDay calendarDay) {
        // SINGLE 只记首日。RANGE：没有首日或已选完整区间时重新开始；只有首日时，更早或同一天
        // 改首日（允许同一天时，同一天作为尾日），更晚的一天作为尾日。
        if (SelectionMode.SINGLE == selectionMode) {
            // Only the first day changes; any last day is left as it was.
            calendarSelectDay.setFirstSelectDay(calendarDay);
        } else {
            CalendarDay firstSelectDay = calendarSelectDay.getFirstSelectDay();
            if (firstSelectDay == null || calendarSelectDay.getLastSelectDay() != null) {
                calendarSelectDay.setFirstSelectDay(calendarDay);
                calendarSelectDay.setLastSelectDay(null);
            } else {
                // The two days are compared as Dates.
                int compare = calendarDay.toDate().compareTo(firstSelectDay.toDate());
                if (compare > 0 || (compare == 0 && isSelectSame)) {
                    calendarSelectDay.setLastSelectDay(calendarDay);
                } else {
                    calendarSelectDay.setFirstSelectDay(calendarDay);
                }
            }
        }
        // Every month is rebound, because the highlighted range can span any number of months.
        notifyDataSetChanged();
        if (onCalendarSelectDayListener != null) {
            onCalendarSelectDayListener.onCalendarSelectDay(calendarSelectDay);
        }
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The wrapper layout lets a title view be inserted above the month at index 0.
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        MonthView monthView = new MonthView(parent.getContext());
        monthView.setOnDayClickListener(this);
        layout.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(layout, monthView);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        Date monthDate = getMonthDate(position);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthDate);

        // The title from the callback sits above the month; without one the month draws its own.
        LinearLayout layout = (LinearLayout) holder.itemView;
        // A recycled holder may still carry an earlier title at index 0. Removing it leaves only
        // the MonthView before a new title is added.
        if (layout.getChildCount() > 1) {
            layout.removeViewAt(0);
        }
        MonthTitleViewCallBack callBack = getMonthTitleViewCallBack();
        View titleView = callBack == null ? null : callBack.getMonthTitleView(position, monthDate);
        if (titleView != null) {
            // A view can have only one parent, and addView throws otherwise. So a title view still
            // attached elsewhere is detached first.
            if (titleView.getParent() != null) {
                ((ViewGroup) titleView.getParent()).removeView(titleView);
            }
            layout.addView(titleView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // While the last day of a range is being picked, the end texts are shown; otherwise the
        // start texts. The bottom list is shown in every case and wins over both.
        Map<String, String> rangeStrings = calendarSelectDay.getFirstSelectDay() != null
                && calendarSelectDay.getLastSelectDay() == null && SelectionMode.RANGE == selectionMode
                ? endString : startString;
        // A fresh map is built on each bind. Because bottomStringList is added last, its entries
        // replace range texts for the same date.
        Map<String, String> bottomStrings = new HashMap<>();
        if (rangeStrings != null) {
            bottomStrings.putAll(rangeStrings);
        }
        if (bottomStringList != null) {
            bottomStrings.putAll(bottomStringList);
        }

        // The last argument is true only when no title view was added.
        holder.monthView.setMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                minCalendar, maxCalendar,
                calendarSelectDay.getFirstSelectDay(), calendarSelectDay.getLastSelectDay(),
                firstSelectDayText, lastSelectDayText, bottomStrings, titleView == null);
    }

    /**
     * The holder keeps the MonthView, because itemView is the wrapper layout around it.
     */
    static class MonthHolder extends RecyclerView.ViewHolder {
        private final MonthView monthView;

        MonthHolder(@NonNull View itemView, MonthView monthView) {
            super(itemView);
            this.monthView = monthView;
        }
    }
}
