/*
 * A vertical list of months whose adapter is created with the view and never replaced, plus one
 * item decoration that paints a sticky month title over the top of the list. The decoration asks
 * the adapter for its MonthTitleViewCallBack on every draw, builds the title view of the first
 * visible item, and pushes it up as the next item's top comes near. Sticking is off until
 * setStick(true), which CalendarViewWrapper.display() calls after handing its options to the
 * adapter.
 */
package com.app.sportydy.custom.view.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sportydy.custom.view.timepicker.model.CalendarDay;

/**
 * Vertical list of months with its own CalendarAdapter. Set it up through CalendarViewWrapper.
 */
public class CalendarView extends RecyclerView {
    /**
     * Field initializers run right after super() returns, so the adapter already exists when the
     * constructor body hands it to setAdapter.
     */
    private final CalendarAdapter calendarAdapter = new CalendarAdapter();
    private boolean isStick;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(calendarAdapter);
        addItemDecoration(new StickTitleDecoration());
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    public int covertToPosition(CalendarDay calendarDay) {
        return calendarAdapter.covertToPosition(calendarDay);
    }

    /**
     * invalidateItemDecorations forces a redraw, so the change shows at once instead of waiting
     * for the next scroll.
     */
    void setStick(boolean stick) {
        isStick = stick;
        invalidateItemDecorations();
    }

    /**
     * 吸顶：顶部月份的标题停在列表顶端，下一个月的标题上来时把它推走。
     */
    private class StickTitleDecoration extends ItemDecoration {
        /**
         * Cache key for titleView: the title is rebuilt only when the first visible adapter
         * position changes; -1 means none built yet.
         */
        private int titlePosition = -1;
        private View titleView;

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            MonthTitleViewCallBack callBack = calendarAdapter.getMonthTitleViewCallBack();
            if (!isStick || callBack == null || parent.getChildCount() == 0) {
                return;
            }
            View first = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(first);
            // A child with no adapter position has no month to title, so this frame draws nothing.
            if (position == NO_POSITION) {
                return;
            }
            // titlePosition is updated even when the callback returns null, so the null check
            // keeps asking the callback on every frame until it returns a view.
            if (position != titlePosition || titleView == null) {
                titleView = callBack.getMonthTitleView(position, calendarAdapter.getMonthDate(position));
                titlePosition = position;
                if (titleView == null) {
                    return;
                }
                // The title is never attached to a parent, so it is measured and laid out by hand:
                // exactly the list's width, its own natural height, placed at the origin.
                titleView.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                titleView.layout(0, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
            }
            // Push-up offset: when the second child's top is above the title's bottom, the title
            // moves up by the gap. With a 40px title and the next top at 25, offset is -15.
            int offset = 0;
            if (parent.getChildCount() > 1) {
                int nextTop = parent.getChildAt(1).getTop();
                if (nextTop < titleView.getHeight()) {
                    offset = nextTop - titleView.getHeight();
                }
            }
            // Save and restore keep the translation from leaking into anything drawn after this
            // decoration.
            c.save();
            c.translate(0, offset);
            titleView.draw(c);
            c.restore();
        }
    }
}
