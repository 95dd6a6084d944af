/*
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), a library not
 * served here: lays out the adapter's titles in a row (sharing the width in adjust mode, else in a
 * horizontal scroll that keeps the current title centred), draws the adapter's indicator behind
 * them, and turns the pager's callbacks into each title's selected/deselected and enter/leave calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int SCROLL_STATE_IDLE = 0;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mAttached;

    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mTotalCount;
    private int mCurrentIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mLastPosition;
    private float mLastPositionOffset;
    private float mLastPositionOffsetSum;
    /** Per title: how far it has entered (1 = fully in, 0 = fully left), -1 before the first call. */
    private float[] mEnterPercents = new float[0];
    /** Per title: 1 selected, 0 deselected, -1 before the first call. */
    private int[] mSelectedStates = new int[0];

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * This stub registers no data-set observer, so changes later announced through the adapter do
     * not rebuild the titles here. The library's CommonNavigator registers one and rebuilds on
     * notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    private void init() {
        removeAllViews();
        Context context = getContext();
        mTotalCount = mAdapter == null ? 0 : mAdapter.getCount();
        mEnterPercents = new float[mTotalCount];
        Arrays.fill(mEnterPercents, -1f);
        mSelectedStates = new int[mTotalCount];
        Arrays.fill(mSelectedStates, -1);
        mPositionDataList.clear();

        FrameLayout content = new FrameLayout(context);
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout indicatorContainer = new FrameLayout(context);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            if (titleView instanceof View) {
                // In adjust mode every title gets weight 1 here. The library takes each weight
                // from the adapter's getTitleWeight instead.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            // Only left and right are set here, and the content edges copy them. The library also
            // records top and bottom, and it takes the content edges from titles that report their
            // own.
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mRight = v.getRight();
            data.mContentLeft = data.mLeft;
            data.mContentRight = data.mRight;
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // This re-applies the selection to the titles only and replays the last scroll position
        // and offset. The library calls onPageSelected, which also reaches the indicator, and then
        // scrolls to the current index with offset 0.
        if (mScrollState == SCROLL_STATE_IDLE) {
            dispatchSelection(mCurrentIndex);
            onPageScrolled(mLastPosition, mLastPositionOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float positionOffsetSum = position + positionOffset;
        boolean leftToRight = mLastPositionOffsetSum <= positionOffsetSum;
        mLastPositionOffsetSum = positionOffsetSum;
        mLastPosition = position;
        mLastPositionOffset = positionOffset;
        for (int i = 0; i < mTotalCount; i++) {
            float enterPercent;
            if (i == position) {
                enterPercent = 1.0f - positionOffset;
            } else if (i == position + 1) {
                enterPercent = positionOffset;
            } else {
                enterPercent = 0.0f;
            }
            dispatchEnterPercent(i, enterPercent, leftToRight);
        }
        if (mScrollView != null && !mPositionDataList.isEmpty() && position >= 0
                && position < mPositionDataList.size()) {
            PositionData current = mPositionDataList.get(position);
            PositionData next = mPositionDataList.get(Math.min(mPositionDataList.size() - 1, position + 1));
            // The half-width pivot is fixed here. In the library the pivot is settable and only
            // defaults to 0.5, and follow-touch scrolling can be turned off.
            float scrollTo = current.horizontalCenter() - mScrollView.getWidth() * 0.5f;
            float nextScrollTo = next.horizontalCenter() - mScrollView.getWidth() * 0.5f;
            mScrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        dispatchSelection(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    private void dispatchSelection(int selectedIndex) {
        for (int i = 0; i < mTotalCount; i++) {
            int state = i == selectedIndex ? 1 : 0;
            if (mSelectedStates[i] == state) {
                continue;
            }
            mSelectedStates[i] = state;
            IPagerTitleView titleView = titleAt(i);
            if (titleView == null) {
                continue;
            }
            if (state == 1) {
                titleView.onSelected(i, mTotalCount);
            } else {
                titleView.onDeselected(i, mTotalCount);
            }
        }
    }

    private void dispatchEnterPercent(int index, float enterPercent, boolean leftToRight) {
        float last = mEnterPercents[index];
        if (last == enterPercent) {
            return;
        }
        mEnterPercents[index] = enterPercent;
        IPagerTitleView titleView = titleAt(index);
        if (titleView == null) {
            return;
        }
        if (enterPercent > last && enterPercent > 0.0f) {
            titleView.onEnter(index, mTotalCount, enterPercent, leftToRight);
        } else {
            titleView.onLeave(index, mTotalCount, 1.0f - enterPercent, leftToRight);
        }
    }
}
