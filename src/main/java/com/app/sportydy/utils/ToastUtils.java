/*
 * Shows toasts from any thread by posting the work to a main-looper handler. One Toast instance is
 * reused, so a new message replaces the current text instead of queueing another toast. Empty or
 * null text is shown as a fixed network-error message.
 */
package com.app.sportydy.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.miteria.common.utils.FileSaveConfig;

public class ToastUtils {
    //在主线程创建Toast,确保在子线程调用此方法时不会出现奔溃
    private static Context appContext = FileSaveConfig.appContext;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void showToast(CharSequence text) {
        showToastWithDuration(text, Toast.LENGTH_LONG);
    }
    public static void showToastWithDuration(CharSequence text, int duration) {
        mainHandler.post(() -> {
            CharSequence textToShow = text;
            if (TextUtils.isEmpty(text)) {
                textToShow = "网络错误！";
            }

            // The shared toast is touched only inside the posted runnable on the main thread. It
            // keeps the duration it was created with, so later duration arguments are ignored.
            if (toast == null) {
                toast = Toast.makeText(appContext, textToShow, duration);
            } else {
                toast.setText(textToShow);
            }
            toast.show();
        });
    }
    public static void showFormattedToast(String format, Object ... args) {
        // Formatting runs on the caller's thread, so a bad format throws there before anything is
        // posted.
        showToastWithDuration(String.format(format, args), Toast.LENGTH_LONG);
    }
}
