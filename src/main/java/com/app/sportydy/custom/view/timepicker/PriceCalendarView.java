/*
 * A FrameLayout holding one ViewPager2 that fills it and pages through a
 * TravelPriceCalendarAdapter. The adapter is built from this view's styled attributes in the
 * constructor, and the TypedArray is recycled as soon as that constructor returns. Configuration
 * goes through PriceCalendarViewWrapper, which reaches the adapter through the package-private
 * getter.
 */
package com.app.sportydy.custom.view.timepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sportydy.R;

/**
 * One page per month with the price of each bookable day. The look comes from the
 * PriceCalendarView attributes; set it up through PriceCalendarViewWrapper.
 */
public class PriceCalendarView extends FrameLayout {
    private final ViewPager2 viewPager2;
    private final TravelPriceCalendarAdapter calendarAdapter;

    public PriceCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public PriceCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceCalendarView);
        calendarAdapter = new TravelPriceCalendarAdapter(context, typedArray);
        // After recycle the TypedArray must not be read again, so the adapter has to take
        // everything it needs in its constructor.
        typedArray.recycle();
        viewPager2 = new ViewPager2(context);
        viewPager2.setAdapter(calendarAdapter);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Package-private so that only code in this package, such as PriceCalendarViewWrapper, reaches
     * the adapter.
     */
    TravelPriceCalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /**
     * Passed straight to ViewPager2, whose one-argument setCurrentItem scrolls to the page with
     * smooth scrolling.
     */
    public void setCurrentItem(int item) {
        viewPager2.setCurrentItem(item);
    }
}
