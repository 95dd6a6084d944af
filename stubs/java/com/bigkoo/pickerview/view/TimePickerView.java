/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), a library not served
 * here: one wheel for each shown field (year, month, day, hours, minutes, seconds) kept within the
 * range (default 1900 to 2100) and opening on the set date (default now); confirm reports the chosen
 * date, whose hidden fields keep the opening date's values.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        startDate = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        endDate = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        selected = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        clampSelected();
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = i;
            // Each wheel here is the platform's NumberPicker, whereas the library draws its own
            // WheelView. A hidden field still gets a NumberPicker, but it is never added to the
            // view, so the loop and updateWheels can treat all six fields alike.
            NumberPicker wheel = pickerOptions.type[i] ? addWheel() : new NumberPicker(pickerOptions.context);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + LABELS[field];
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(field, newVal);
                    updateWheels();
                }
            });
            wheels[i] = wheel;
        }
        updateWheels();
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    /** The wheel value of a field: months are shown 1 to 12. */
    private static int valueOf(Calendar calendar, int field) {
        return field == 1 ? calendar.get(Calendar.MONTH) + 1 : calendar.get(FIELDS[field]);
    }

    private void setField(int field, int value) {
        if (field <= 1) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[field], field == 1 ? value - 1 : value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[field], value);
        }
        clampSelected();
    }

    private void clampSelected() {
        if (selected.before(startDate)) {
            selected.setTimeInMillis(startDate.getTimeInMillis());
        } else if (selected.after(endDate)) {
            selected.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    /** Each wheel's bounds follow the fields before it: at the range's first or last year the months are cut, and so on. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int min = i == 0 ? valueOf(startDate, 0) : (i <= 2 ? 1 : 0);
            int max;
            if (i == 0) {
                max = valueOf(endDate, 0);
            } else if (i == 1) {
                max = 12;
            } else if (i == 2) {
                max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                max = i == 3 ? 23 : 59;
            }
            if (atStart) {
                min = valueOf(startDate, i);
            }
            if (atEnd) {
                max = valueOf(endDate, i);
            }
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(Math.min(min, wheel.getMaxValue()));
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            wheel.setValue(valueOf(selected, i));
            wheel.setWrapSelectorWheel(false);
            int value = valueOf(selected, i);
            atStart = atStart && value == valueOf(startDate, i);
            atEnd = atEnd && value == valueOf(endDate, i);
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
        }
    }
}
