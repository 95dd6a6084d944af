/*
 * Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview), a library not served
 * here: the settings a builder collects for its picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** The view the picker is added to; null means the activity's window. */
    public ViewGroup decorView;
    /** -1 keeps the default dim colour around the picker. */
    public int outSideColor = -1;
    /** Kept for the builder's API; the platform wheel shows a fixed number of rows and line spacing. */
    public int itemsVisibleCount = 11;
    public float lineSpacingMultiplier = 1.6f;
}
