/*
 * Collects calendar-picker options through chained setters and then shows them in a bottom
 * calendar dialog. The constructors keep the fragment manager that will host the dialog: a
 * fragment's child manager or an activity's support manager. show() copies the stored fields onto
 * a new TimePickerDialogFragment and adds it under TAG. dismiss() later finds that dialog by the
 * same tag. Settings must be made before show(), because they are copied only at that moment.
 */
package com.app.sportydy.custom.view.timepicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.sportydy.custom.view.timepicker.model.CalendarDay;
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Map;

public class TimePicker {

    /**
     * Fragment tag used by both show() and dismiss(); they only find each other's dialog while
     * both use this one value.
     */
    private static final String TAG = "TimePicker";


    /**
     * Held weakly so the picker does not keep the host alive; only mFragmentManager is read in
     * this class.
     */
    private WeakReference<FragmentActivity> mContext;
    private WeakReference<Fragment> mFragment;
    private WeakReference<FragmentManager> mFragmentManager;

    private OnCalendarSelectDayListener<CalendarDay> onCalendarSelectDayListener;
    private CalendarSelectDay<CalendarDay> calendarSelectDay;

    private Date minDate;
    private Date maxDate;

    private boolean enableAnim;
    /**
     * RANGE is the default, so the dialog shows its search button unless SINGLE is chosen.
     */
    private SelectionMode selectionMode = SelectionMode.RANGE;

    private String firstSelectDayText;
    private String lastSelectDayText;

    private boolean isStick = false;
    private boolean isSelectSame = false;
    private boolean isShowMonthTitleView = false;

    private Map<String, String> bottomStringList;
    private Map<String, String> endString;
    private Map<String, String> startString;
    private String title;


    /**
     * Leaves every reference null; the from() factories are the public way to build one.
     */
    private TimePicker() {
    }

    public static TimePicker from(Fragment fragment) {
        return new TimePicker(fragment);
    }

    public static TimePicker from(FragmentActivity fragmentActivity) {
        return new TimePicker(fragmentActivity);
    }

    /**
     * Uses the child fragment manager, so the dialog belongs to this fragment rather than to its
     * activity.
     */
    protected TimePicker(Fragment fragment) {
        this(fragment.getActivity(), fragment);
        mFragmentManager = new WeakReference<>(fragment.getChildFragmentManager());
    }

    protected TimePicker(FragmentActivity activity) {
        this(activity, null);
        mFragmentManager = new WeakReference<>(activity.getSupportFragmentManager());
    }

    protected TimePicker(FragmentActivity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);

    }

    /**
     * Finds the dialog by TAG and does nothing when none is showing; the cast holds for anything
     * show() added under that tag.
     */
    public void dismiss() {
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.get().findFragmentByTag(TAG);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    public TimePicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CalendarSelectDay<CalendarDay> getCalendarSelectDay() {
        return calendarSelectDay;
    }

    protected OnCalendarSelectDayListener<CalendarDay> getOnCalendarSelectDayListener() {
        return onCalendarSelectDayListener;
    }

    public TimePicker isShowMonthTitleView(boolean isShowMonthTitleView) {
        this.isShowMonthTitleView = isShowMonthTitleView;
        return this;
    }

    public TimePicker isStick(boolean isStick) {
        this.isStick = isStick;
        return this;
    }

    public TimePicker setBottomStringList(Map<String, String> bottomStringList) {
        this.bottomStringList = bottomStringList;
        return this;
    }

    public TimePicker setCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> onCalendarSelectDayListener) {
        this.onCalendarSelectDayListener = onCalendarSelectDayListener;
        return this;
    }

    public TimePicker setDateRange(Date minDate, Date maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public TimePicker setEndString(Map<String, String> endString) {
        this.endString = endString;
        return this;
    }

    public TimePicker setFirstSelectDayText(String firstSelectDay) {
        this.firstSelectDayText = firstSelectDay;
        return this;
    }

    public TimePicker setLastSelectDayText(String lastSelectDay) {
        this.lastSelectDayText = lastSelectDay;
        return this;
    }

    /**
     * Each call builds a fresh CalendarSelectDay and replaces the earlier one; a null argument
     * leaves that end unset, so setSelectCalendar(day, null) preselects only a first day. The same
     * object is handed to the dialog, which scrolls to its first day.
     */
    public TimePicker setSelectCalendar(CalendarDay firstSelectDay, CalendarDay lastSelectDay) {
        calendarSelectDay = new CalendarSelectDay<>();
        if (firstSelectDay != null) {
            calendarSelectDay.setFirstSelectDay(firstSelectDay);
        }

        if (lastSelectDay != null) {
            calendarSelectDay.setLastSelectDay(lastSelectDay);
        }

        return this;
    }

    public TimePicker setSelectSame(boolean selectSame) {
        this.isSelectSame = selectSame;
        return this;
    }

    public TimePicker setSelectionMode(SelectionMode selectionMode) {
        this.selectionMode= selectionMode;
        return this;
    }

    public TimePicker setStartString(Map<String, String> startString) {
        this.startString = startString;
        return this;
    }
    public TimePicker setTitleText(String title)  {
        this.title= title;
        return this;
    }

    /**
     * A committed transaction cannot be reused, so after a previous dialog under TAG is removed
     * and committed, a second transaction is begun for the new dialog.
     */
    public void show() {
        FragmentTransaction transaction = mFragmentManager.get().beginTransaction();
        Fragment prev = mFragmentManager.get().findFragmentByTag(TAG);
        if (prev != null) {
            transaction.remove(prev).commit();
            transaction = mFragmentManager.get().beginTransaction();
        }

        // Putting the transaction on the back stack lets a back press pop it.
        transaction.addToBackStack(null);
        // Only the animation flag goes through newInstance; the other settings reach the dialog
        // through its setters.
        TimePickerDialogFragment dialogFragment = TimePickerDialogFragment.newInstance(enableAnim);
        dialogFragment.setCalendarSelectDay(calendarSelectDay);
        dialogFragment.setMinDate(minDate);
        dialogFragment.setMaxDate(maxDate);

        dialogFragment.setStick(isStick);
        dialogFragment.setShowMonthTitleView(isShowMonthTitleView);

        dialogFragment.setSelectionMode(selectionMode);
        dialogFragment.setOnCalendarSelectDayListener(onCalendarSelectDayListener);
        dialogFragment.setFirstSelectDayText(firstSelectDayText);
        dialogFragment.setLastSelectDayText(lastSelectDayText);

        dialogFragment.setSelectSame(isSelectSame);

        dialogFragment.setBottomStringList(bottomStringList);
        dialogFragment.setStartString(startString);
        dialogFragment.setEndString(endString);
        dialogFragment.setBottomStringList(bottomStringList);
        // Calling setTitle only for a non-null title lets the dialog keep its own default.
        if (title != null) {
            dialogFragment.setTitle(title);
        }


        // show(transaction, TAG) adds the dialog with TAG and commits the transaction.
        dialogFragment.show(transaction, TAG);
    }

}
