/*
 * Draws one calendar month as a grid of seven Sunday-first columns, each cell showing the day
 * number and, when goodDataMap has an entry for that date, a yuan price below it. Styling and the
 * date limits come from the static ATTRS map, which must be filled before any instance is built.
 * setParams supplies the month and the current selection, recomputes the row count and requests
 * layout. onMeasure turns that row count into a height, onSizeChanged fixes the column width, and
 * onDraw paints the cells in day order. A tap is mapped back to a day with the same grid
 * arithmetic, and days rejected by the checks that gray out a cell never reach the
 * OnDayClickListener.
 */
package com.app.sportydy.custom.view.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.sportydy.custom.view.timepicker.model.CalendarDay;
import com.app.sportydy.custom.view.timepicker.utils.Solar;
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils;
import com.app.sportydy.function.shopping.bean.TravelTimeBean;
import com.app.sportydy.utils.UserPrefs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Description:月视图
 */

public class PriceMonthView extends View {
    /**
     * Shared by every instance and read with casts in the field initializers and the constructor,
     * so a missing int entry fails with a NullPointerException on unboxing when a view is created;
     * only SELECT_BG_DRAWABLE is checked for absence.
     */
    public static final Map<String, Object> ATTRS = new HashMap<>();

    public static final String MIN_DATE = "MIN_DATE";
    public static final String MAX_DATE = "MAX_DATE";
    public static final String VIEW_YEAR = "VIEW_YEAR";
    public static final String VIEW_MONTH = "VIEW_MONTH";
    public static final String FIRST_SELECT_DAY_TEXT = "FIRST_SELECT_DAY_TEXT";
    public static final String LAST_SELECT_DAY_TEXT = "LAST_SELECT_DAY_TEXT";
    public static final String TEXT_COLOR = "TEXT_COLOR";
    public static final String SELECT_TEXT_COLOR = "SELECT_TEXT_COLOR";
    public static final String VIEW_FIRST_SELECT_YEAR = "VIEW_FIRST_SELECT_YEAR";
    public static final String VIEW_FIRST_SELECT_MONTH = "VIEW_FIRST_SELECT_MONTH";
    public static final String VIEW_FIRST_SELECT_DAY = "VIEW_FIRST_SELECT_DAY";
    public static final String VIEW_LAST_SELECT_YEAR = "VIEW_LAST_SELECT_YEAR";
    public static final String VIEW_LAST_SELECT_MONTH = "VIEW_LAST_SELECT_MONTH";
    public static final String VIEW_LAST_SELECT_DAY = "VIEW_LAST_SELECT_DAY";
    public static final String SELECT_BG_DRAWABLE = "SELECT_BG_DRAWABLE";
    public static final String DIS_TEXT_COLOR = "DIS_TEXT_COLOR";
    public static final String BOTTOM_TEXT_COLOR = "BOTTOM_TEXT_COLOR";
    public static final String TOP_SIZE = "TOP_SIZE";
    public static final String TEXT_SIZE = "TEXT_SIZE";
    public static final String TEXT_STYLE = "TEXT_STYLE";
    public static final String SELECTION_MODE = "SELECTION_MODE";
    public static final String BOTTOM_TEXT_SIZE = "BOTTOM_TEXT_SIZE";
    public static final String FIRST_TOP_MARGIN = "FIRST_TOP_MARGIN";
    public static final String SECOND_TOP_MARGIN = "SECOND_TOP_MARGIN";
    public static final String THIRD_TOP_MARGIN = "THIRD_TOP_MARGIN";
    public static final String SELECT_MAX_RANGE = "SELECT_MAX_RANGE";
    public static final String DIVIDER_HEIGHT = "DIVIDER_HEIGHT";
    public static final String DIVIDER_COLOR = "DIVIDER_COLOR";
    public static final String ROW_HEIGHT = "ROW_HEIGHT";
    public static final String TOP_TEXT_COLOR = "TOP_TEXT_COLOR";
    public static final String MONTH_PADDING_LEFT = "MONTH_PADDING_LEFT";
    public static final String MONTH_PADDING_TOP = "MONTH_PADDING_TOP";
    public static final String MONTH_PADDING_RIGHT = "MONTH_PADDING_RIGHT";
    public static final String MONTH_PADDING_BOTTOM = "MONTH_PADDING_BOTTOM";

    public static final String WEEKEND_TEXT_COLOR = "WEEKEND_TEXT_COLOR";
    public static final String SAME_TEXT_COLOR = "SAME_TEXT_COLOR";
    public static final int DEFAULT_BOTTOM_TEXT_COLOR = 0xFF999999;
    public static final int DEFAULT_TOP_TEXT_COLOR = 0xFFFF6E00;
    public static final int DEFAULT_TEXT_COLOR = 0xFF000000;
    public static final int DEFAULT_SELECT_TEXT_COLOR = 0xFFFFFFFF;
    public static final int DEFAULT_WEEKEND_TEXT_COLOR = 0xFFFF6E00;
    public static final int DEFAULT_DIS_TEXT_COLOR = 0xFFBBBBBB;
    public static final int DEFAULT_SAME_TEXT_COLOR = 0xFFFF6E00;
    public static final int DEFAULT_SELECT_MAX_RANGE = 0;

    // 行数
    public int rowNum = 6;
    // 列数
    public int columnNum = 7;
    // 普通文字颜色
    private int textColor = (int) ATTRS.get(TEXT_COLOR);
    // 选中文字颜色
    private int selectTextColor = (int) ATTRS.get(SELECT_TEXT_COLOR);
    // 选中背景
    private Drawable selectBgDrawable;
    // 禁用文字颜色
    private int disTextColor;
    // 当前月日期
    private int year;
    private int month;
    // 日期左上右下边界
    private Rect dayRang;
    // 行高
    public int rowHeight;
    // 日期宽度 按列均分
    private int dayWidth;
    // 第一选中日期
    private int firstYear;
    private int firstMonth;
    private int firstDay;
    // 第二选中日期
    private int lastYear;
    private int lastMonth;
    private int lastDay;

    private Paint dayPaint;
    private Paint.FontMetrics fm;

    // 数据文字颜色
    private int bottomTextColor;
    // 顶部提示文字大小
    private int topTextSize;
    // 日历文字大小
    private int textSize;
    // 日历文字风格：0:正常 1:粗体
    private int textStyle;
    // 底部文字大小
    private int bottomTextSize;
    private Paint numPaint;
    private Paint pricePaint;
    // 第一行距离顶部距离
    private int firstTopMargin;
    // 第二行距离第一行距离
    private int secondTopMargin;
    // 第三行距离第二行距离
    private int thirdTopMargin;
    // 最大选择区域
    private int selectMaxRange;
    // 行间隔分割线厚度
    private int dividerHeight;
    // 行间隔分割线颜色
    private int dividerColor;
    private Paint dividerPaint;

    /**
     * Set by setParams from TimeUtils.getOffectDay between the first selected date and the 1st of
     * the viewed month; isOverMaxRange adds it to a day index to test the range limit.
     */
    private int curToFirstDayDiff;

    /**
     * Per-date product data keyed by the "yyyy-MM-dd" string from getStringDay; a date with no
     * entry gets no price text and is treated as disabled by isNoPro.
     */
    private Map<String, TravelTimeBean> goodDataMap;
    private SelectionMode selectionMode;
    private Calendar minCalendar;
    private Calendar maxCalendar;
    /**
     * Scratch calendar reused by dayOfMonth and findDayOffset, each of which overwrites its date
     * before reading it, so callers must not rely on its state between calls.
     */
    private Calendar calendar;
    private int toYear;
    private int toMonth;
    private int toDay;
    private Solar solar;

    public PriceMonthView(Context context) {
        this(context, null);
    }

    public PriceMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The selected-cell background is optional; without it, selected days stand out only
        // through selectTextColor.
        if (null != ATTRS.get(SELECT_BG_DRAWABLE)) {
            selectBgDrawable = (Drawable) ATTRS.get(SELECT_BG_DRAWABLE);
        }
        disTextColor = (int) ATTRS.get(DIS_TEXT_COLOR);
        bottomTextColor = (int) ATTRS.get(BOTTOM_TEXT_COLOR);
        topTextSize = (int) ATTRS.get(TOP_SIZE);
        textSize = (int) ATTRS.get(TEXT_SIZE);
        textStyle = (int) ATTRS.get(TEXT_STYLE);
        bottomTextSize = (int) ATTRS.get(BOTTOM_TEXT_SIZE);
        firstTopMargin = (int) ATTRS.get(FIRST_TOP_MARGIN);
        secondTopMargin = (int) ATTRS.get(SECOND_TOP_MARGIN);
        thirdTopMargin = (int) ATTRS.get(THIRD_TOP_MARGIN);
        selectMaxRange = (int) ATTRS.get(SELECT_MAX_RANGE);
        dividerHeight = (int) ATTRS.get(DIVIDER_HEIGHT);
        dividerColor = (int) ATTRS.get(DIVIDER_COLOR);
        rowHeight = (int) ATTRS.get(ROW_HEIGHT);
        selectionMode = (SelectionMode) ATTRS.get(SELECTION_MODE);
        // These paddings are the starting point; onSizeChanged later widens the left and right
        // sides to absorb the width left over after splitting into columns.
        setPadding((int) ATTRS.get(MONTH_PADDING_LEFT), (int) ATTRS.get(MONTH_PADDING_TOP), (int) ATTRS.get(MONTH_PADDING_RIGHT), (int) ATTRS.get(MONTH_PADDING_BOTTOM));
        minCalendar = (Calendar) ATTRS.get(MIN_DATE);
        maxCalendar = (Calendar) ATTRS.get(MAX_DATE);

        // Midnight today; its date parts are copied into toYear, toMonth and toDay, which isPreDay
        // compares against, so "today" is fixed at the moment the view is created.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        toYear = calendar.get(Calendar.YEAR);
        toMonth = calendar.get(Calendar.MONTH);
        toDay = calendar.get(Calendar.DATE);
        solar = new Solar();
        dayRang = new Rect();
        fm = new Paint.FontMetrics();
        initPaint();
    }

    public void setGoodDataMap(Map<String, TravelTimeBean> goodDataMap) {
        this.goodDataMap = goodDataMap;
    }

    /**
     * VIEW_YEAR and VIEW_MONTH must be present, with the month 0-based as in Calendar.MONTH; each
     * selection key is optional and leaves the previous field value in place when absent.
     */
    public void setParams(Map<String, Integer> map) {
        year = map.get(VIEW_YEAR);
        month = map.get(VIEW_MONTH);
        covertAndSaveFestival();
        if (map.containsKey(VIEW_FIRST_SELECT_YEAR)) {
            firstYear = map.get(VIEW_FIRST_SELECT_YEAR);
        }
        if (map.containsKey(VIEW_FIRST_SELECT_MONTH)) {
            firstMonth = map.get(VIEW_FIRST_SELECT_MONTH);
        }
        if (map.containsKey(VIEW_FIRST_SELECT_DAY)) {
            firstDay = map.get(VIEW_FIRST_SELECT_DAY);
        }
        if (map.containsKey(VIEW_LAST_SELECT_YEAR)) {
            lastYear = map.get(VIEW_LAST_SELECT_YEAR);
        }
        if (map.containsKey(VIEW_LAST_SELECT_MONTH)) {
            lastMonth = map.get(VIEW_LAST_SELECT_MONTH);
        }
        if (map.containsKey(VIEW_LAST_SELECT_DAY)) {
            lastDay = map.get(VIEW_LAST_SELECT_DAY);
        }

        // A firstDay of -1 means there is no first selection, and curToFirstDayDiff is then left
        // as it was.
        if (firstDay != -1) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.YEAR, firstYear);
            calendar1.set(Calendar.MONTH, firstMonth);
            calendar1.set(Calendar.DAY_OF_MONTH, firstDay);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.YEAR, year);
            calendar2.set(Calendar.MONTH, month);
            calendar2.set(Calendar.DAY_OF_MONTH, 1);
            curToFirstDayDiff = TimeUtils.getOffectDay(calendar1, calendar2);
        }

        // The number of rows depends on the month, so layout is requested to let onMeasure apply
        // the new height.
        rowNum = calculateNumRows();
        requestLayout();
    }


    private void initPaint() {
        dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayPaint.setColor(textColor);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(textSize);
        // setFlags replaces every flag, which is why ANTI_ALIAS_FLAG is repeated in both cases;
        // any other style value keeps the anti-alias flag given to the constructor.
        switch (textStyle) {
            case 0:
                dayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                break;
            case 1:
                dayPaint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
        }

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);

        pricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pricePaint.setTextSize(topTextSize);
        pricePaint.setTextAlign(Paint.Align.CENTER);

        numPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numPaint.setTextSize(bottomTextSize);
        numPaint.setTextAlign(Paint.Align.CENTER);
    }

    // 重置当月每天的节日信息
    private void covertAndSaveFestival() {
        // Each pass of the loop overwrites the same fields, so afterwards solar holds the month's
        // last day with its festival and solar-term values cleared.
        solar.reset();
        solar.solarYear = year;
        solar.solarMonth = month + 1;
        int dayNum = dayOfMonth(year, month);

        for (int c = 1; c <= dayNum; c++) {
            solar.solarDay = c;
            solar.isSFestival = false;
            solar.solar24Term = "";
            solar.solarFestivalName = "";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddintTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // Height is rows plus the dividers between them plus vertical padding; for example 5 rows
        // of 100 px with a 2 px divider and 10 px padding top and bottom gives 500 + 8 + 20 = 528.
        setMeasuredDimension(widthMeasureSpec, (rowNum - 1) * dividerHeight + rowNum * rowHeight + paddintTop + paddingBottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer division leaves a remainder; for a 1080 px content width, 1080 / 7 = 154 per
        // column with 2 px over, and the next lines add 1 px to each side so the grid stays
        // centered.
        dayWidth = (w - (getPaddingLeft() + getPaddingRight())) / columnNum;
        int extraX = (w - getPaddingLeft() - getPaddingRight()) % columnNum;
        // 左右平分
        int paddingXASide = extraX / 2;
        setPadding(getPaddingLeft() + paddingXASide, getPaddingTop(), getPaddingRight() + paddingXASide, getPaddingBottom());
    }

    private int calculateNumRows() {
        // The weekday index of the 1st gives the number of empty leading cells.
        int offset = findDayOffset(year, month, 1);
        int dividend = (offset + dayOfMonth(year, month)) / columnNum;
        int remainder = (offset + dayOfMonth(year, month)) % columnNum;
        // This is a ceiling division; a 31-day month starting on Saturday gives (6 + 31) / 7 = 5
        // remainder 2, so 6 rows, while a 28-day month starting on Sunday fills exactly 4.
        return (dividend + (remainder > 0 ? 1 : 0));
    }

    public int dayOfMonth(int year, int month) {
        // Day 0 of the next month rolls back to the last day of this month under the lenient
        // Calendar, so February 2024 (month 1) becomes set(2024, 2, 0), which is February 29,
        // giving 29.
        calendar.set(year, month + 1, 0);
        return calendar.get(Calendar.DATE);
    }

    // 计算日期偏移（周对应的索引）
    public int findDayOffset(int year, int month, int day) {
        calendar.set(year, month, day);

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 yields a column from
        // 0 (Sunday) to 6 (Saturday).
        int weekIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 1);

        return weekIndex;
    }

    private void drawDays(Canvas canvas) {
        int dayNum = dayOfMonth(year, month);
        // 开始画图位置偏移
        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();

        for (int index = 1; index <= dayNum; index++) {
            // A fixed locale keeps the digits independent of the device's locale settings.
            String dayNumText = String.format(Locale.CANADA, "%d", index);
            String numText = getStringDay(index);
            String priceText = "";
            if (goodDataMap != null) {
                if (goodDataMap.containsKey(numText)) {
                    priceText = "\u00A5" + getGoodPrice(numText);
                }
            }

            // 列号
            int col = findDayOffset(year, month, index);
            // 开始画图位置x、y点(上应该考虑顶部空间展示日期、下要考虑当前显示文字的底部与cell的底部对齐)
            int startX = offsetX + col * dayWidth;
            // The cell spans one column width and one row height; offsetY only moves when a
            // Saturday cell ends a row, so every day of a week shares the same top.
            dayRang.set(startX, offsetY, startX + dayWidth, offsetY + rowHeight);
            // 画日期
            if (isFirstDay(index) || isLastDay(index)) {
                // Both ends of the selection get the selected look, and this branch wins even when
                // the day would otherwise be disabled.
                if (null != selectBgDrawable) {
                    selectBgDrawable.setBounds(dayRang.left, dayRang.top, dayRang.right, dayRang.bottom);
                    selectBgDrawable.draw(canvas);
                }

                dayPaint.setColor(selectTextColor);
                numPaint.setColor(selectTextColor);
                pricePaint.setColor(selectTextColor);
            } else if (isPreDay(index) || isMaxSelectDay(index) || isOverMaxRange(index) || isNoPro(index)) {
                dayPaint.setColor(disTextColor);
                numPaint.setColor(disTextColor);
                pricePaint.setColor(disTextColor);
            } else {
                dayPaint.setColor(textColor);
                numPaint.setColor(bottomTextColor);
                pricePaint.setColor(textColor);
            }
            // textHeight must be taken from the day-number paint here, because the next call
            // refills fm with the price paint's metrics.
            dayPaint.getFontMetrics(fm);
            float textHeight = fm.descent - fm.ascent;

            // Adding the ascent's magnitude to the top places the text's top edge firstTopMargin
            // below the cell's top, since drawText positions by baseline.
            canvas.drawText(dayNumText, dayRang.centerX(), dayRang.top + firstTopMargin + Math.abs(fm.ascent), dayPaint);
            pricePaint.getFontMetrics(fm);
            // The price line starts secondTopMargin below the bottom of the day number, again
            // placed by its own ascent.
            canvas.drawText(priceText, dayRang.centerX(), dayRang.top + firstTopMargin + textHeight + secondTopMargin + Math.abs(fm.ascent), pricePaint);

            // 换行
            if (columnNum - col == 1) {
                // The divider is drawn from the finished row's dayRang, so it has to run here,
                // before the next day resets dayRang for the following row.
                offsetY = offsetY + rowHeight + dividerHeight;
                if (dividerHeight != 0) {
                    // 每行画底部分割线
                    drawDivider(canvas);
                }
            }
        }

    }

    private String getStringDay(int index) {
        // A fresh Calendar is used so the shared calendar field is not disturbed; only its date is
        // set, and the time of day stays at the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, index);
        return TimeUtils.dateFormat(calendar.getTime().getTime(), "yyyy-MM-dd");
    }

    /**
     * Returns an empty string when the date has no entry; otherwise it picks the child or adult
     * price, and the member or retail price depending on whether the user has a level.
     */
    private String getGoodPrice(String index) {
        String price = "";
        if (goodDataMap != null && goodDataMap.containsKey(index)) {
            TravelTimeBean goodBean = goodDataMap.get(index);
            if (isChild(goodBean)) {
                price = UserPrefs.Companion.getInstance().hasUserLevel() ? goodBean.getChildMemberPrice() : goodBean.getChildRetailPrice();
            } else {
                price = UserPrefs.Companion.getInstance().hasUserLevel() ? goodBean.getMemberPrice() : goodBean.getRetailPrice();
            }
        }
        return price;
    }

    /**
     * 画底部分割线
     */
    private void drawDivider(Canvas canvas) {
        // The bar covers the content width just below the row's cells and is dividerHeight thick.
        canvas.drawRect(getPaddingLeft(), dayRang.bottom, getWidth() - getPaddingRight(), dayRang.bottom + dividerHeight, dividerPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDays(canvas);
    }

    public interface OnDayClickListener {
        void onDayClick(CalendarDay findDay);
    }

    private OnDayClickListener onDayClickListener;

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on; returning true for every event, including ACTION_DOWN, is
        // what keeps the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();

                CalendarDay findDay = getDayFromLocation(x, y);
                if (null != findDay) {
                    onDayClick(findDay);
                }
                break;
        }

        return true;
    }

    private CalendarDay getDayFromLocation(float x, float y) {

        if (x < getPaddingLeft() || x > getWidth() - getPaddingRight())
            return null;

        if (y < getPaddingTop() || y > getHeight() - getPaddingBottom())
            return null;

        // Rows are measured in steps of row height plus divider, matching how drawDays advances
        // offsetY.
        int row = (int) (((y - getPaddingTop()) / (rowHeight + dividerHeight)));
        int column = (int) (((x - getPaddingLeft())) * columnNum / (getWidth() - getPaddingLeft() - getPaddingRight()));
        // With the 1st on Wednesday (offset 3), a tap in row 1, column 0 gives 0 - 3 + 1 + 7 = 5,
        // which is the 5th, the first Sunday after the 1st.
        int day = column - findDayOffset(year, month, 1) + 1;
        day += (row * columnNum);
        // Blank cells before the 1st or after the last day give out-of-range numbers and are
        // rejected here along with every disabled day.
        if (day < 1 || day > dayOfMonth(year, month)
                || isPreDay(day)
                || isMaxSelectDay(day)
                || isOverMaxRange(day)
                || isNoPro(day)) {
            return null;
        }

        CalendarDay result = new CalendarDay(year, month, day);
        return result;
    }

    private void onDayClick(CalendarDay findDay) {
        if (null != onDayClickListener) {
            onDayClickListener.onDayClick(findDay);
        }
    }

    private boolean isChild(TravelTimeBean goodBean) {
        // An entry whose adult member or retail price is "0" is treated as child-priced, which
        // switches getGoodPrice and isNoPro to the child fields.
        return "0".equals(goodBean.getMemberPrice()) || "0".equals(goodBean.getRetailPrice());
    }

    // 是否禁用
    private boolean isNoPro(int index) {
        String numText = getStringDay(index);
        // Starts as disabled, so a missing map or a missing date entry leaves the day disabled;
        // only an entry with a nonzero stock count enables it.
        boolean isNo = true;
        if (goodDataMap != null) {
            if (goodDataMap.containsKey(numText)) {
                TravelTimeBean goodBean = goodDataMap.get(numText);
                if (isChild(goodBean)) {
                    isNo = goodBean.getChildNumber() == 0;
                } else {
                    isNo = goodBean.getNumber() == 0;
                }
            }
        }
        return isNo;
    }

    // 是否首选
    private boolean isFirstDay(int index) {
        return year == firstYear && month == firstMonth && index == firstDay;
    }

    // 是否尾选
    private boolean isLastDay(int index) {
        return year == lastYear && month == lastMonth && index == lastDay;
    }

    // 是否过期日
    private boolean isPreDay(int index) {
        // 是否过期
        return year < toYear || (year == toYear && month < toMonth) || (year == toYear && month == toMonth && index < toDay);
    }

    // 是否超出最大选择日期
    private boolean isMaxSelectDay(int index) {
        // Needs minCalendar and maxCalendar to be set in ATTRS. When both limits fall in the
        // viewed month, only days between them, inclusive, stay enabled.
        if (isMinMonth() && isMaxMonth()) {
            int minDay = minCalendar.get(Calendar.DAY_OF_MONTH);
            int maxDay = maxCalendar.get(Calendar.DAY_OF_MONTH);
            return index < minDay || index > maxDay;
        }

        if (isMinMonth()) {
            int minDay = minCalendar.get(Calendar.DAY_OF_MONTH);
            // This upper bound is the month's own last day, so in the minimum month only days
            // before minDay are cut off.
            int maxDay = minCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            return index < minDay || index > maxDay;
        }

        if (isMaxMonth()) {
            // For months other than the two limit months this method returns false, leaving the
            // checks to the other predicates.
            return index > maxCalendar.get(Calendar.DAY_OF_MONTH);
        }
        return false;
    }

    private boolean isMinMonth() {
        int minYear = minCalendar.get(Calendar.YEAR);
        int minMonth = minCalendar.get(Calendar.MONTH);
        return minYear == year && minMonth == month;
    }

    private boolean isMaxMonth() {
        int maxYear = maxCalendar.get(Calendar.YEAR);
        int maxMonth = maxCalendar.get(Calendar.MONTH);
        return maxYear == year && maxMonth == month;
    }

    // 是否超出最大选择区间
    private boolean isOverMaxRange(int index) {
        // The range limit applies only to range selection, with a first day chosen and a nonzero
        // selectMaxRange.
        if (SelectionMode.SINGLE == selectionMode) {
            return false;
        }

        if (firstDay == -1) {
            return false;
        }

        if (selectMaxRange == 0) {
            return false;
        }
        // Months before the month of the first selection are not limited by this check.
        if (year < firstYear) {
            return false;
        } else if (year == firstYear && month < firstMonth) {
            return false;
        } else if ((curToFirstDayDiff + index - 1) > selectMaxRange) {
            return true;
        }

        return false;
    }
}
