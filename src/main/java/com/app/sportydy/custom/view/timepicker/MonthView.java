/*
 * Draws one month as a seven-column grid with Sunday first; setMonth stores the month and
 * selection and works out how many rows it needs, and onMeasure turns that into a height. Each day
 * is styled in a fixed order of precedence: a selected first or last day, then a disabled day
 * (before today, or outside min or max), then an ordinary day, with a light band between two
 * selected days and weekend colour in the Sunday and Saturday columns. On ACTION_UP the touch
 * point is mapped back to a day, and only enabled days reach the listener.
 */
package com.app.sportydy.custom.view.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.app.sportydy.custom.view.timepicker.model.CalendarDay;
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Description:CalendarAdapter 的月视图，一行 7 天，周日在第一列。
 * 过期日和 min/max 之外的日期置灰且不可点；选中的首尾日期画实心底，区间内的日期画浅色底。
 */
public class MonthView extends View {
    private static final int COLUMN_NUM = 7;
    private static final int TEXT_COLOR = 0xFF333333;
    /**
     * Applied to columns 0 and 6, which are Sunday and Saturday.
     */
    private static final int WEEKEND_TEXT_COLOR = 0xFFFF6E00;
    private static final int DIS_TEXT_COLOR = 0xFFBBBBBB;
    private static final int BOTTOM_TEXT_COLOR = 0xFF999999;
    private static final int SELECT_TEXT_COLOR = 0xFFFFFFFF;
    private static final int SELECT_BG_COLOR = 0xFF3380FA;
    private static final int RANGE_BG_COLOR = 0xFFE6EFFE;

    public interface OnDayClickListener {
        void onDayClick(CalendarDay day);
    }

    /**
     * Scratch calendar shared by dayOfMonth and findDayOffset; each clears it before use, so
     * neither result depends on an earlier call.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Captured once when the view is built; isDisabled compares against this instant, not the
     * current time.
     */
    private final Calendar today;
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    /**
     * Row and caption heights are fixed pixel sizes of 56dp and 40dp, converted once in the
     * constructor.
     */
    private final int rowHeight;
    private final int captionHeight;

    private int year;
    private int month;
    /**
     * Six rows, the most any month needs, until setMonth computes the real count.
     */
    private int rowNum = 6;
    private boolean showCaption;
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private CalendarDay firstSelectDay;
    private CalendarDay lastSelectDay;
    private String firstSelectDayText;
    private String lastSelectDayText;
    private Map<String, String> bottomStrings;
    private OnDayClickListener onDayClickListener;

    public MonthView(Context context) {
        super(context);
        rowHeight = TimeUtils.dip2px(context, 56f);
        captionHeight = TimeUtils.dip2px(context, 40f);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(TimeUtils.sp2px(context, 16f));
        bottomPaint.setTextAlign(Paint.Align.CENTER);
        bottomPaint.setTextSize(TimeUtils.sp2px(context, 10f));
        captionPaint.setTextAlign(Paint.Align.CENTER);
        captionPaint.setTextSize(TimeUtils.sp2px(context, 15f));
        captionPaint.setFakeBoldText(true);
        captionPaint.setColor(TEXT_COLOR);
        today = Calendar.getInstance();
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    /**
     * month is zero-based. bottomStrings is keyed by "yyyy-MM-dd"; either selected day may be null.
     * showCaption draws a plain "yyyy年MM月" line above the days.
     */
    public void setMonth(int year, int month, Calendar minCalendar, Calendar maxCalendar,
                         CalendarDay firstSelectDay, CalendarDay lastSelectDay,
                         String firstSelectDayText, String lastSelectDayText,
                         Map<String, String> bottomStrings, boolean showCaption) {
        this.year = year;
        this.month = month;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.firstSelectDay = firstSelectDay;
        this.lastSelectDay = lastSelectDay;
        this.firstSelectDayText = firstSelectDayText;
        this.lastSelectDayText = lastSelectDayText;
        this.bottomStrings = bottomStrings;
        this.showCaption = showCaption;
        // Cells are the leading blanks plus the days, rounded up to whole rows. A 31-day month
        // starting on Saturday has 6 + 31 = 37 cells, giving 5 full rows and one partial row, so 6
        // rows; a 28-day month starting on Sunday fills exactly 4. requestLayout is needed because
        // the height depends on rowNum.
        int cells = findDayOffset(1) + dayOfMonth();
        rowNum = cells / COLUMN_NUM + (cells % COLUMN_NUM > 0 ? 1 : 0);
        requestLayout();
        invalidate();
    }

    private int captionHeight() {
        return showCaption ? captionHeight : 0;
    }

    private int dayOfMonth() {
        calendar.clear();
        // Day 0 of the next month rolls back to the last day of this month, so a leap-year
        // February gives 29. For December, month + 1 is 12, which rolls into January of the next
        // year and back to December 31.
        calendar.set(year, month + 1, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    // 周对应的列号，周日为 0
    private int findDayOffset(int day) {
        calendar.clear();
        calendar.set(year, month, day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the grid
        // column 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec in any mode; the height spec is ignored and the height is
        // computed from the caption, rows and padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                captionHeight() + rowNum * rowHeight + getPaddingTop() + getPaddingBottom());
    }

    private float dayWidth() {
        // Kept as a float so the seven columns split the inner width without a rounding gap at the
        // right edge.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMN_NUM;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showCaption) {
            Paint.FontMetrics fm = captionPaint.getFontMetrics();
            // Subtracting half of ascent plus descent (ascent is negative) centres the text
            // vertically in the caption band.
            float baseLine = getPaddingTop() + captionHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(String.format(Locale.CHINA, "%d年%02d月", year, month + 1), getWidth() / 2f, baseLine, captionPaint);
        }
        float dayWidth = dayWidth();
        int top = getPaddingTop() + captionHeight();
        int dayNum = dayOfMonth();
        for (int day = 1; day <= dayNum; day++) {
            // Position in the grid counts the leading blanks first. If the month starts on
            // Wednesday (offset 3), day 10 has index 12, so row 1, column 5.
            int index = findDayOffset(1) + day - 1;
            int row = index / COLUMN_NUM;
            int col = index % COLUMN_NUM;
            float left = getPaddingLeft() + col * dayWidth;
            cell.set(left, top + row * rowHeight, left + dayWidth, top + (row + 1) * rowHeight);

            // A selected day takes the first branch even when it is also disabled, so it keeps its
            // filled background.
            boolean isFirst = isDay(firstSelectDay, day);
            boolean isLast = isDay(lastSelectDay, day);
            String bottomText = null;
            if (isFirst || isLast) {
                bgPaint.setColor(SELECT_BG_COLOR);
                canvas.drawRoundRect(cell, 8, 8, bgPaint);
                dayPaint.setColor(SELECT_TEXT_COLOR);
                bottomPaint.setColor(SELECT_TEXT_COLOR);
                // When one day is both first and last, the first day's label wins.
                bottomText = isFirst ? firstSelectDayText : lastSelectDayText;
            } else if (isDisabled(day)) {
                dayPaint.setColor(DIS_TEXT_COLOR);
                bottomPaint.setColor(DIS_TEXT_COLOR);
            } else {
                if (isInRange(day)) {
                    bgPaint.setColor(RANGE_BG_COLOR);
                    canvas.drawRect(cell, bgPaint);
                }
                dayPaint.setColor(col == 0 || col == COLUMN_NUM - 1 ? WEEKEND_TEXT_COLOR : TEXT_COLOR);
                bottomPaint.setColor(BOTTOM_TEXT_COLOR);
            }
            // A selected day shows its selection label instead of the map entry.
            if (bottomText == null && bottomStrings != null) {
                bottomText = bottomStrings.get(dayKey(day));
            }

            Paint.FontMetrics fm = dayPaint.getFontMetrics();
            // The day number is centred at 42% of the row height and the bottom text at 78%, so
            // both fit in one cell.
            float dayBaseLine = cell.top + rowHeight * 0.42f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(String.valueOf(day), cell.centerX(), dayBaseLine, dayPaint);
            if (bottomText != null && bottomText.length() > 0) {
                Paint.FontMetrics bfm = bottomPaint.getFontMetrics();
                float bottomBaseLine = cell.top + rowHeight * 0.78f - (bfm.ascent + bfm.descent) / 2f;
                canvas.drawText(bottomText, cell.centerX(), bottomBaseLine, bottomPaint);
            }
        }
    }

    private String dayKey(int day) {
        // One-based month with zero padding, matching the keys setMonth expects in bottomStrings.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
    }

    private boolean isDay(CalendarDay calendarDay, int day) {
        return calendarDay != null && calendarDay.getYear() == year
                && calendarDay.getMonth() == month && calendarDay.getDay() == day;
    }

    /**
     * Packs each date into one number, (year * 12 + month) * 32 + day; months stay below 12 and
     * days below 32, so the order matches calendar order and the time of day is ignored. Against
     * February 28, March 5 of the same year is ahead by 32 - 23 = 9.
     */
    private int compare(int y, int m, int d, Calendar other) {
        return Long.compare(((long) y * 12 + m) * 32 + d,
                ((long) other.get(Calendar.YEAR) * 12 + other.get(Calendar.MONTH)) * 32
                        + other.get(Calendar.DAY_OF_MONTH));
    }

    // 过期日，或在可选范围之外
    private boolean isDisabled(int day) {
        // Comparison is by day only, so today itself stays enabled; min and max are inclusive.
        return compare(year, month, day, today) < 0
                || (minCalendar != null && compare(year, month, day, minCalendar) < 0)
                || (maxCalendar != null && compare(year, month, day, maxCalendar) > 0);
    }

    private boolean isInRange(int day) {
        if (firstSelectDay == null || lastSelectDay == null) {
            return false;
        }
        // Strictly between the two selected days, because the ends are drawn as selected; if last
        // is before first, no day matches.
        return compare(year, month, day, firstSelectDay.toCalendar()) > 0
                && compare(year, month, day, lastSelectDay.toCalendar()) < 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is taken so that ACTION_UP arrives; a click fires on UP only.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CalendarDay day = getDayFromLocation(event.getX(), event.getY());
            if (day != null && onDayClickListener != null) {
                onDayClickListener.onDayClick(day);
            }
        }
        return true;
    }

    private CalendarDay getDayFromLocation(float x, float y) {
        float top = getPaddingTop() + captionHeight();
        // Touches in the padding or the caption band map to no day.
        if (x < getPaddingLeft() || x >= getWidth() - getPaddingRight() || y < top) {
            return null;
        }
        // Reverses the layout of onDraw. With offset 3, a tap in row 0, column 1 gives day -1, a
        // leading blank, which is rejected below.
        int row = (int) ((y - top) / rowHeight);
        int col = (int) ((x - getPaddingLeft()) / dayWidth());
        int day = row * COLUMN_NUM + col - findDayOffset(1) + 1;
        // Blanks before and after the month and disabled days return null, so the listener never
        // hears of them.
        if (day < 1 || day > dayOfMonth() || isDisabled(day)) {
            return null;
        }
        return new CalendarDay(year, month, day);
    }
}
