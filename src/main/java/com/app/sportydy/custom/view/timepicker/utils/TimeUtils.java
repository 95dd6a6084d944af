package com.app.sportydy.custom.view.timepicker.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Date helpers in the device's time zone. Day counts are taken between calendar days, so the time
 * of day never changes them.
 */
public final class TimeUtils {
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeUtils() {
    }

    public static String dateFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * null when the text does not match the pattern.
     */
    public static Date stringToDate(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 0 when the text does not match the pattern.
     */
    public static long dateStrToMillis(String dateStr, String pattern) {
        Date date = stringToDate(dateStr, pattern);
        return date == null ? 0L : date.getTime();
    }

    /**
     * The same time of day, days later (or earlier for a negative count).
     */
    public static Date dateAddDay(long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * 周日 to 周六.
     */
    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * One-based month.
     */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Days from the day of start to the day of end; negative when end is earlier. 15:00 today to
     * 09:00 tomorrow gives 1.
     */
    public static int getGapDay(long start, long end) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(start);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(end);
        return getOffectDay(startCalendar, endCalendar);
    }

    /**
     * Days from the day of first to the day of second; negative when second is earlier.
     */
    public static int getOffectDay(Calendar first, Calendar second) {
        // Counted on UTC midnights of the two calendar days, so daylight saving cannot shift it.
        return (int) ((utcDay(second) - utcDay(first)) / (24L * 60 * 60 * 1000));
    }

    private static long utcDay(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /**
     * Months from the month of min to the month of max; 0 for the same month.
     */
    public static int getMonthDiff(Calendar min, Calendar max) {
        return (max.get(Calendar.YEAR) - min.get(Calendar.YEAR)) * 12
                + max.get(Calendar.MONTH) - min.get(Calendar.MONTH);
    }

    /**
     * Every day from start to end, both included, each at start's time of day. Empty when end is
     * on an earlier day.
     */
    public static List<Long> getIntervalDays(long start, long end) {
        List<Long> days = new ArrayList<>();
        int count = getGapDay(start, end);
        for (int i = 0; i <= count; i++) {
            days.add(dateAddDay(start, i).getTime());
        }
        return days;
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == second.get(Calendar.MONTH)
                && first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whether two epoch-millisecond texts fall on the same day.
     */
    public static boolean isSameData(String firstMillis, String secondMillis) {
        return getGapDay(Long.parseLong(firstMillis), Long.parseLong(secondMillis)) == 0;
    }

    public static boolean isToday(long time) {
        return getGapDay(time, System.currentTimeMillis()) == 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
