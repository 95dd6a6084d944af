/*
 * Shows a calendar in a bottom-anchored dialog and reports the chosen day or range to a caller's
 * listener. Setters fill the fields before the view exists. onCreate sets the dialog style, and
 * onCreateView inflates the layout. onViewCreated runs initView, which wires the close button,
 * search button and CalendarView, and then initData. onStart measures the display, sizes the
 * window and applies the rising animation when enabled. In SINGLE mode each calendar selection
 * goes straight to the caller's listener. In other modes an internal listener first enables the
 * search button, and the caller's listener is told when that button is tapped.
 */
package com.app.sportydy.custom.view.timepicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.app.sportydy.R;
import com.app.sportydy.custom.view.citypicker.util.ScreenUtil;
import com.app.sportydy.custom.view.timepicker.model.CalendarDay;
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class TimePickerDialogFragment extends DialogFragment {
    private View mContentView;
    private boolean enableAnim = false;

    /**
     * Applied in onStart only when enableAnim is true.
     */
    private int mAnimStyle = R.style.Animation_Bottom_Rising;
    /**
     * width and height are written by measure() and read in onStart to size the window.
     */
    private int width;
    private int height;
    private ImageView iv_close;



    private CalendarView calendarView;
    private TextView tv_title;
    private TextView tv_search;

    private OnCalendarSelectDayListener<CalendarDay> onCalendarSelectDayListener;

    private Date minDate;
    private Date maxDate;
    private CalendarSelectDay<CalendarDay> calendarSelectDay;
    private Map<String, String> bottomStringList;
    private Map<String, String> endString;
    private Map<String, String> startString;
    private SelectionMode selectionMode = SelectionMode.RANGE;

    private String firstSelectDayText;
    private String lastSelectDayText;

    private boolean isStick = false;
    private boolean isSelectSame = false;
    private boolean isShowMonthTitleView=false;
    /**
     * Default title. TimePicker.show calls setTitle only when the builder has a title, which then
     * overwrites this.
     */
    private String title="选择出发日期";

    /**
     * The key must match the one written in newInstance. With no arguments, enableAnim keeps
     * false. Running after initView is fine, since enableAnim is first read in onStart.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            enableAnim = bundle.getBoolean("cp_enable_anim");

        }
    }

    /**
     * Depends on mContentView from onCreateView and on every setter having been called already;
     * values set later are not picked up here.
     */
    private void initView() {
        calendarView = mContentView.findViewById(R.id.cv_calendarView);
        iv_close = mContentView.findViewById(R.id.iv_close);
        iv_close =mContentView.findViewById(R.id.iv_close);
        tv_title =mContentView.findViewById(R.id.tv_title);
        tv_search =mContentView.findViewById(R.id.tv_search);
        tv_title.setText(title);


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Day-label maps go straight to the adapter rather than through the wrapper chain.
        CalendarAdapter calendarAdapter = calendarView.getCalendarAdapter();
        calendarAdapter.setBottomStringList(bottomStringList);
        calendarAdapter.setStartString(startString);
        calendarAdapter.setEndString(endString);

        OnCalendarSelectDayListener<CalendarDay> listener;

        // In SINGLE mode there is no confirm step, so the caller's listener receives every
        // selection and the search button is hidden.
        if (selectionMode== SelectionMode.SINGLE){
            tv_search.setVisibility(View.GONE);
            listener=      onCalendarSelectDayListener;

        }else {
            tv_search.setVisibility(View.VISIBLE);
            listener=      onSelfCalendarSelectDayListener;
            // This first handler passes the calendarSelectDay field as it stands at tap time.
            // onSelfCalendarSelectDayListener replaces it once both days are chosen.
            tv_search.setOnClickListener(view ->{

                onCalendarSelectDayListener.onCalendarSelectDay(calendarSelectDay);
            } );
        }

        // Each setter feeds the wrapper, and display() closes the chain after all of them.
        CalendarViewWrapper.wrap(calendarView)
                .setDateRange(minDate, maxDate)
                .setCalendarSelectDay(calendarSelectDay)
                .setSelectionMode(selectionMode)
                .setOnCalendarSelectDayListener(listener)
                .setFirstSelectDayText(firstSelectDayText)
                .setSelectSame(false)
                .setLastSelectDayText(lastSelectDayText)
                .setStick(isStick)
                .setSelectSame(isSelectSame)
                .setShowMonthTitleView(isShowMonthTitleView)
                .setMonthTitleViewCallBack(new MonthTitleViewCallBack() {
            @Override
            public View getMonthTitleView(int position, Date date) {
                View monthView = View.inflate(getContext(), R.layout.cp_item_month_view,null);
                TextView tv_date = monthView.findViewById(R.id.tv_date);
                tv_date.setText(formatDate("yyyy年MM月",date));
                return monthView;
            }
        }).display();

        // Scrolling is skipped when nothing was preselected, since that gives -1. It is also
        // skipped when covertToPosition returns -1.
        int position = calendarSelectDay == null ? -1 : calendarView.covertToPosition(calendarSelectDay.getFirstSelectDay());
        if (position != -1) {
            calendarView.smoothScrollToPosition(position);
        }
    }

    /**
     * From API 19, getRealMetrics gives the full display size including system bars; older
     * versions fall back to the resource metrics.
     */
    private void measure() {
        if (Build.VERSION.SDK_INT >= 19) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;
        } else {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;
        }
    }

    /**
     * The flag is kept in the arguments Bundle under the key initData reads; the rest of the
     * settings live only in fields.
     */
    public static TimePickerDialogFragment newInstance(boolean enableAnim) {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("cp_enable_anim", enableAnim);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * A new SimpleDateFormat with the default locale is built on every call; the month header
     * passes a year-and-month pattern.
     */
    public String formatDate(String format, Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    public OnCalendarSelectDayListener<CalendarDay> getOnCalendarSelectDayListener() {
        return onCalendarSelectDayListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }
    // Enables the search button only once both the first and the last day are selected
    private OnCalendarSelectDayListener<CalendarDay> onSelfCalendarSelectDayListener=new OnCalendarSelectDayListener<CalendarDay>() {
        @Override
        public void onCalendarSelectDay(CalendarSelectDay<CalendarDay> calendarSelectDay) {
            // The calendar hands in the selection object; its two ends decide whether a search may
            // proceed.
            CalendarDay firstSelectDay = calendarSelectDay.getFirstSelectDay();
            CalendarDay lastSelectDay = calendarSelectDay.getLastSelectDay();
            if (firstSelectDay!=null&&lastSelectDay!=null){
                tv_search.setEnabled(true);
                tv_search.setBackgroundResource(R.drawable.cp_25px_blue_solid_shape);
                // Replaces the search click handler so it reports the object the calendar just
                // passed in.
                tv_search.setOnClickListener(v->  onCalendarSelectDayListener.onCalendarSelectDay(calendarSelectDay));

            }else {
                // When either end is missing, the button is disabled and greyed, so a half-chosen
                // range cannot be confirmed.
                tv_search.setEnabled(false);
                tv_search.setBackgroundResource(R.drawable.cp_25px_gray_solid_shape);
            }


        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.cp_layout_dialog_calendar, container, false);
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both branches return false, so no key is consumed here and the dialog's default key
        // handling still applies.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                } else {
                    return false;
                }
            }
        });
        measure();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);
            // Fills the width and the height below the status bar, anchored at the bottom; for
            // example, a real height of 2340 and a status bar of 80 give a 2260-pixel window.
            window.setLayout(width, height - ScreenUtil.getStatusBarHeight(getActivity()));
            if (enableAnim) {
                window.setWindowAnimations(mAnimStyle);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view must be set up before initData runs, and both must run before onStart measures
        // and sizes the window.
        initView();
        initData();
    }

    /**
     * Like the other setters here, this has effect only if called before onViewCreated, since
     * initView reads the fields once.
     */
    public void setBottomStringList(Map<String, String> bottomStringList) {
        this.bottomStringList = bottomStringList;
    }

    public void setCalendarSelectDay(CalendarSelectDay<CalendarDay> calendarSelectDay) {
        this.calendarSelectDay = calendarSelectDay;
    }

    public void setEndString(Map<String, String> endString) {
        this.endString = endString;
    }

    public void setFirstSelectDayText(String firstSelectDayText) {
        this.firstSelectDayText = firstSelectDayText;
    }

    public void setLastSelectDayText(String lastSelectDayText) {
        this.lastSelectDayText = lastSelectDayText;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> onCalendarSelectDayListener) {
        this.onCalendarSelectDayListener = onCalendarSelectDayListener;
    }

    public void setSelectSame(boolean selectSame) {
        this.isSelectSame = selectSame;
    }

    public void setSelectionMode(SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setShowMonthTitleView(boolean showMonthTitleView) {
        isShowMonthTitleView = showMonthTitleView;
    }

    public void setStartString(Map<String, String> startString) {
        this.startString = startString;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }
    public void setTitle(String title) {
        this.title= title;
    }

}
