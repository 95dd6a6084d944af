package com.app.sportydy.custom.download.utils;

import android.util.Log;

/**
 * Debug logging that can be switched off as a whole.
 */
public final class LogUtil {
    private static boolean enabled = true;

    private LogUtil() {
    }

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
