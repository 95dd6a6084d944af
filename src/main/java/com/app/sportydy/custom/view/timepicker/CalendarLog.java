package com.app.sportydy.custom.view.timepicker;

import android.util.Log;

/**
 * Debug log of the calendar views, under one tag.
 */
public final class CalendarLog {
    private static final String TAG = "Calendar";

    private CalendarLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
