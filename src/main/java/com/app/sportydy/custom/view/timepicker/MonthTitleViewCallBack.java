package com.app.sportydy.custom.view.timepicker;

import android.view.View;

import java.util.Date;

/**
 * Supplies the title view shown above a month. date is the first day of that month.
 */
public interface MonthTitleViewCallBack {
    View getMonthTitleView(int position, Date date);
}
