/*
 * Adapts a list of month strings in "yyyy-MM" form to a RecyclerView, with one PriceMonthView per
 * month. The constructor reads styling from a TypedArray into the static PriceMonthView.ATTRS map.
 * init then takes date bounds, selection mode, listener, selection holder, month list and price
 * map from a CalendarBuilder, and writes the bounds and mode into the same map. onBindViewHolder
 * passes each view its year, month, current selection and price map. Day clicks come back through
 * onDayClick, which updates the shared CalendarSelectDay, tells the listener and rebinds every
 * month. init must run before covertToPosition, because minCalendar is only set there.
 */
package com.app.sportydy.custom.view.timepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sportydy.R;
import com.app.sportydy.custom.view.timepicker.model.CalendarDay;
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay;
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils;
import com.app.sportydy.function.shopping.bean.TravelTimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each holder registers this adapter as its month view's day-click listener, so all selection
 * logic lives in onDayClick.
 */
final class TravelPriceCalendarAdapter extends RecyclerView.Adapter<TravelPriceCalendarAdapter.CalendarHolder>
        implements PriceMonthView.OnDayClickListener {

    /**
     * Turns year and month into one running month count, so two months can be subtracted.
     */
    private static final int MONTH_IN_YEAR = 12;

    /**
     * 起始时间中年份的大小
     */
    private int currentYear;
    /**
     * 起始时间中月份的大小
     */
    private int currentMonth;

    /**
     * 月份日期界面数量
     */
    private int itemCount;

    /**
     * Chooses between single-day handling and the range state machine in onDayClick.
     */
    private SelectionMode selectionMode;

    /**
     * Scratch calendar reused by getMonthDate, init and onBindViewHolder; each call overwrites its
     * fields.
     */
    private final Calendar calendar;
    /**
     * When true, clicking the current first day again in range mode sets it as the last day,
     * giving a one-day range.
     */
    private boolean isSelectSame = false;

    /**
     * Lower and upper bounds from init; minCalendar is the origin month for covertToPosition.
     */
    private Calendar minCalendar;
    private Calendar maxCalendar;

    // 监听回调
    private OnCalendarSelectDayListener<CalendarDay> onCalendarSelectDayListener;
    /**
     * 选择的初始日期和末尾日期
     */
    private CalendarSelectDay<CalendarDay> calendarSelectDay;

    /**
     * Each "yyyy-MM" entry is one adapter item; init replaces this with the builder's own list
     * reference.
     */
    private List<String> monthData = new ArrayList<>();

    /**
     * Passed unchanged to every month view on bind.
     */
    public Map<String, TravelTimeBean> goodDataMap;


    /**
     * Styling is parsed at construction so ATTRS is filled before any month view is created.
     */
    public TravelPriceCalendarAdapter(Context context, TypedArray typedArray) {
        calendar = Calendar.getInstance();
        parseTypedArray(context, typedArray);
    }

    /**
     * Sets the shared calendar to day 1 of the given 0-based month and keeps the time of day left
     * from earlier use.
     */
    private Date getMonthDate(int year, int month) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Reads styleable values by index, with sp/dip defaults converted to pixels, and publishes
     * them into static ATTRS; because the map is static, the most recently constructed adapter
     * sets the styling for all month views.
     */
    private void parseTypedArray(Context context, TypedArray typedArray) {
        // getDimension returns pixels as a float, truncated here; the default is 64dp converted by
        // TimeUtils.
        int rowHeight = (int) typedArray
                .getDimension(13, TimeUtils.dip2px(context, 64.0F));

        int textColor = typedArray.getColor(20,
                PriceMonthView.DEFAULT_TEXT_COLOR);
        int selectTextColor = typedArray.getColor(19,
                PriceMonthView.DEFAULT_SELECT_TEXT_COLOR);
        Drawable selectBgDrawable = typedArray.getDrawable(16);
        int weekendTextColor = typedArray.getColor(26,
                PriceMonthView.DEFAULT_WEEKEND_TEXT_COLOR);
        int disTextColor = typedArray.getColor(3,
                PriceMonthView.DEFAULT_DIS_TEXT_COLOR);
        int bottomTextColor = typedArray.getColor(0,
                PriceMonthView.DEFAULT_DIS_TEXT_COLOR);
        int topTextColor = typedArray.getColor(24,
                PriceMonthView.DEFAULT_TOP_TEXT_COLOR);

        int sameTextColor = typedArray.getColor(14,
                PriceMonthView.DEFAULT_SAME_TEXT_COLOR);
        typedArray.getDrawable(18);
        int topSize = (int) typedArray.getDimension(25, TimeUtils.sp2px(context, 10.0F));
        int textSize = (int) typedArray.getDimension(21,
                                                            TimeUtils.sp2px(context, 13.0F));
        int textStyle = typedArray.getInt(22, 0);
        int bottomSize = (int) typedArray.getDimension(1,
                                                            TimeUtils.sp2px(context, 10.0F));

        int firstTopMargin = (int) typedArray.getDimension(7, 0.0F);
        int secondTopMargin = (int) typedArray.getDimension(15, 0.0F);
        int thirdTopMargin = (int) typedArray.getDimension(23, 0.0F);


        // 最多选择的范围
        int selectMaxRange = typedArray.getInteger(17, 0);
        int dividerHeight = (int) typedArray
                .getDimension(5, 0.0F);
        int dividerColor = typedArray
                .getColor(4, 0);

        // These are null when the attribute is absent; init replaces them only with non-empty
        // builder text.
        String firstSelectDayText = typedArray.getString(6);
        String lastSelectDayText = typedArray.getString(8);

        int monthPaddingLeft = (int) typedArray.getDimension(10, 0.0F);
        int monthPaddingTop = (int) typedArray.getDimension(12, 0.0F);
        int monthPaddingRight = (int) typedArray.getDimension(11, 0.0F);
        int monthPaddingBottom = (int) typedArray.getDimension(9, 0.0F);

        // Keys are plain strings that PriceMonthView must look up with the same spelling.
        PriceMonthView.ATTRS.put("MONTH_PADDING_LEFT", monthPaddingLeft);
        PriceMonthView.ATTRS.put("MONTH_PADDING_TOP", monthPaddingTop);
        PriceMonthView.ATTRS.put("MONTH_PADDING_RIGHT", monthPaddingRight);
        PriceMonthView.ATTRS.put("MONTH_PADDING_BOTTOM", monthPaddingBottom);

        PriceMonthView.ATTRS.put("TOP_TEXT_COLOR", topTextColor);
        PriceMonthView.ATTRS.put("TEXT_COLOR", textColor);
        PriceMonthView.ATTRS.put("SELECT_TEXT_COLOR", selectTextColor);
        PriceMonthView.ATTRS.put("SELECT_BG_DRAWABLE", selectBgDrawable);
        PriceMonthView.ATTRS.put("WEEKEND_TEXT_COLOR", weekendTextColor);
        PriceMonthView.ATTRS.put("DIS_TEXT_COLOR", disTextColor);
        PriceMonthView.ATTRS.put("BOTTOM_TEXT_COLOR", bottomTextColor);
        PriceMonthView.ATTRS.put("SAME_TEXT_COLOR", sameTextColor);

        PriceMonthView.ATTRS.put("SELECT_MAX_RANGE", selectMaxRange);
        PriceMonthView.ATTRS.put("DIVIDER_HEIGHT", dividerHeight);
        PriceMonthView.ATTRS.put("DIVIDER_COLOR", dividerColor);

        PriceMonthView.ATTRS.put("TOP_SIZE", topSize);
        PriceMonthView.ATTRS.put("TEXT_SIZE", textSize);
        PriceMonthView.ATTRS.put("BOTTOM_TEXT_SIZE", bottomSize);
        PriceMonthView.ATTRS.put("FIRST_TOP_MARGIN", firstTopMargin);
        PriceMonthView.ATTRS.put("SECOND_TOP_MARGIN", secondTopMargin);
        PriceMonthView.ATTRS.put("THIRD_TOP_MARGIN", thirdTopMargin);
        PriceMonthView.ATTRS.put("ROW_HEIGHT", rowHeight);

        PriceMonthView.ATTRS.put("FIRST_SELECT_DAY_TEXT", firstSelectDayText);
        PriceMonthView.ATTRS.put("LAST_SELECT_DAY_TEXT", lastSelectDayText);

        // 字体的样式
        PriceMonthView.ATTRS.put("TEXT_STYLE", textStyle);
    }

    /**
     * Counts months from minCalendar to the day's month, using 0-based Calendar.MONTH; for
     * example, min March of year Y and target May of year Y+1 give ((Y+1)*12+4) - (Y*12+2) = 14.
     * Returns -1 for an empty list or a month before the minimum; positions past the last item are
     * not capped.
     */
    public int covertToPosition(CalendarDay calendarDay) {
        if (getItemCount() == 0) {
            return -1;
        }
        int position = (calendarDay.toCalendar().get(Calendar.YEAR) * MONTH_IN_YEAR
                + calendarDay.toCalendar().get(Calendar.MONTH))
                - (minCalendar.get(Calendar.YEAR) * MONTH_IN_YEAR
                + minCalendar.get(Calendar.MONTH));
        if (position < 0) {
            return -1;
        }
        CalendarLog.d("position:" + position);
        return position;
    }

    @Override
    public int getItemCount() {
        return monthData.size();
    }

    void init(PriceCalendarViewWrapper.CalendarBuilder calendarBuilder) {
        // A missing bound throws NullPointerException here, before any state changes.
        Date minDate = Objects.requireNonNull(calendarBuilder.minDate);
        Date maxDate = Objects.requireNonNull(calendarBuilder.maxDate);

        minCalendar = Calendar.getInstance();
        minCalendar.setTime(minDate);

        maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(maxDate);
        // getMonthDiff plus one counts both end months, so equal min and max months give 1.
        itemCount = TimeUtils.getMonthDiff(minCalendar, maxCalendar) + 1;

        calendar.setTime(minDate);
        this.currentMonth = calendar.get(Calendar.MONTH);
        this.currentYear = calendar.get(Calendar.YEAR);
        this.selectionMode = calendarBuilder.selectionMode;
        this.onCalendarSelectDayListener = calendarBuilder.onCalendarSelectDayListener;
        calendarSelectDay = calendarBuilder.calendarSelectDay;
        // The item count and every bind read from this list, not from itemCount.
        this.monthData = calendarBuilder.monthDate;

        // The builder text overrides the XML text only when non-empty, so an empty builder value
        // keeps the styled one.
        if (!TextUtils.isEmpty(calendarBuilder.firstSelectDayText)) {
            PriceMonthView.ATTRS.put("FIRST_SELECT_DAY_TEXT", calendarBuilder.firstSelectDayText);
        }
        if (!TextUtils.isEmpty(calendarBuilder.lastSelectDayText)) {
            PriceMonthView.ATTRS.put("LAST_SELECT_DAY_TEXT", calendarBuilder.lastSelectDayText);
        }
        this.isSelectSame = calendarBuilder.isSelectSame;
        // Month views read the mode and bounds from ATTRS rather than from the adapter.
        PriceMonthView.ATTRS.put("SELECTION_MODE", selectionMode);
        PriceMonthView.ATTRS.put("MIN_DATE", minCalendar);
        PriceMonthView.ATTRS.put("MAX_DATE", maxCalendar);

        this.goodDataMap = calendarBuilder.goodDataMap;
        // Full rebind because the month list and selection may both have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onDayClick(CalendarDay calendarDay) {
        if (onCalendarSelectDayListener != null) {
            if (SelectionMode.SINGLE == selectionMode) {
                calendarSelectDay.setFirstSelectDay(calendarDay);
            } else {
                CalendarDay firstSelectDay = calendarSelectDay.getFirstSelectDay();
                if (firstSelectDay != null) {
                    CalendarDay lastSelectDay = calendarSelectDay.getLastSelectDay();
                    if (lastSelectDay != null) {
                        calendarSelectDay.setFirstSelectDay(calendarDay);
                        calendarSelectDay.setLastSelectDay(null);
                    } else {
                        // isSameDay compares calendar days, so a click at a different time on the
                        // same day still counts as the same day.
                        if (isSelectSame) {
                            //选择同一个的话

                            boolean isSameDay = TimeUtils.isSameDay(calendarDay.toCalendar(), firstSelectDay.toCalendar());
                            if (isSameDay) {
                                calendarSelectDay.setLastSelectDay(calendarDay);
                            } else {
                                // Date.compareTo returns -1, 0 or 1. With first on day 10,
                                // clicking day 8 moves first to 8 and clicking day 12 sets last to
                                // 12.
                                int compare = calendarDay.toDate().compareTo(firstSelectDay.toDate());
                                switch (compare) {
                                    case -1:
                                        calendarSelectDay.setFirstSelectDay(calendarDay);
                                        break;
                                    case 0:
                                        calendarSelectDay.setFirstSelectDay(calendarDay);
                                        break;
                                    case 1:
                                        calendarSelectDay.setLastSelectDay(calendarDay);
                                        break;
                                }
                            }
                        } else {
                            // Without isSelectSame, an equal date just resets first to the clicked
                            // day, so a range can never start and end on the same instant.
                            int compare = calendarDay.toDate().compareTo(firstSelectDay.toDate());
                            switch (compare) {
                                case -1:
                                    calendarSelectDay.setFirstSelectDay(calendarDay);
                                    break;
                                case 0:
                                    // 选择同一个日期
                                    calendarSelectDay.setFirstSelectDay(calendarDay);
                                    break;
                                case 1:
                                    calendarSelectDay.setLastSelectDay(calendarDay);
                                    break;
                            }
                        }
                    }
                } else {
                    // The first click of a range only sets its start; last stays null until the
                    // next click.
                    calendarSelectDay.setFirstSelectDay(calendarDay);
                }
            }
            // The listener receives the same holder object that the adapter keeps changing.
            onCalendarSelectDayListener.onCalendarSelectDay(calendarSelectDay);
        }
        // Every month is rebound, because a new range can change highlighting across many months.
        notifyDataSetChanged();
    }

    /**
     * Rebinds all months so that outside changes to the selection or the price map show up.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarHolder calendarHolder, int i) {
        // 开始添加对应位置的数据
        String monthStr = monthData.get(i);
        Date date = TimeUtils.stringToDate(monthStr, "yyyy-MM");
        calendar.setTime(date);
        int viewMonth = calendar.get(Calendar.MONTH);
        int viewYear = calendar.get(Calendar.YEAR);
        Map<String, Integer> params = new HashMap<>();

        // Created on demand so the reads below and later clicks always have a holder.
        if (calendarSelectDay == null) {
            calendarSelectDay = new CalendarSelectDay<>();
        }
        CalendarDay firstSelectDay = calendarSelectDay.getFirstSelectDay();
        CalendarDay lastSelectDay = calendarSelectDay.getLastSelectDay();

        // -1 in every field tells the month view that there is no first or last selection.
        int firstSelectYear = -1;
        int firstSelectMonth = -1;
        int firstSelectDayOfMonth = -1;

        int lastSelectYear = -1;
        int lastSelectMonth = -1;
        int lastSelectDayOfMonth = -1;

        if (firstSelectDay != null) {
            firstSelectYear = firstSelectDay.getYear();
            firstSelectMonth = firstSelectDay.getMonth();
            firstSelectDayOfMonth = firstSelectDay.getDay();
        }
        if (lastSelectDay != null) {
            lastSelectYear = lastSelectDay.getYear();
            lastSelectMonth = lastSelectDay.getMonth();
            lastSelectDayOfMonth = lastSelectDay.getDay();
        }

        // A new map is built on every bind, so no month view shares parameters with another.
        params.put("VIEW_YEAR", viewYear);
        params.put("VIEW_MONTH", viewMonth);

        params.put("VIEW_FIRST_SELECT_YEAR", firstSelectYear);
        params.put("VIEW_FIRST_SELECT_MONTH", firstSelectMonth);
        params.put("VIEW_FIRST_SELECT_DAY", firstSelectDayOfMonth);

        params.put("VIEW_LAST_SELECT_YEAR", lastSelectYear);
        params.put("VIEW_LAST_SELECT_MONTH", lastSelectMonth);
        params.put("VIEW_LAST_SELECT_DAY", lastSelectDayOfMonth);

        // The price map is set before setParams, so it is already present when the new parameters
        // arrive.
        calendarHolder.monthView.setGoodDataMap(goodDataMap);
        calendarHolder.monthView.setParams(params);
    }

    @NonNull
    @Override
    public CalendarHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_calendar_layout_item_month, viewGroup, false);
        return new CalendarHolder(view, this);
    }

    /**
     * Holds the one PriceMonthView from the item layout; binding only feeds it new parameters.
     */
    public static class CalendarHolder extends RecyclerView.ViewHolder {

        private PriceMonthView monthView;

        public CalendarHolder(@NonNull View itemView, PriceMonthView.OnDayClickListener onDayClickListener) {
            super(itemView);
            // The listener is set once here and stays with the holder across rebinds.
            monthView = itemView.findViewById(R.id.calendar_view_pager_item);
            monthView.setOnDayClickListener(onDayClickListener);
        }

    }
}
