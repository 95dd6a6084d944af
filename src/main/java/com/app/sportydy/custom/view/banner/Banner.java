/*
 * Wraps the user's adapter in LoopAdapter, which the pager keeps for its whole life; when there is
 * more than one item it adds a copy page at each end. One page callback turns pager positions into
 * adapter positions for the indicator and the outer listener, and snaps off the copy pages once
 * scrolling stops. Auto-turning is a self-reposting Runnable, gated by canTurn. Touch, attach,
 * detach, the setters and data changes stop it or restart it. Each turn is a fake drag animated
 * over pagerScrollDuration, and data changes return to the first item through reset.
 */
package com.app.sportydy.custom.view.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages through the items of a RecyclerView adapter, one item a page, endlessly: after the last
 * page comes the first again. With autoPlay it turns to the next page every autoTurningTime ms,
 * taking pagerScrollDuration ms for the turn, and pauses while touched. An IndicatorView, when
 * set, follows the pages. Positions given out (currentPager, the outer page listener) are those
 * of the adapter's items.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends RelativeLayout {
    private final ViewPager2 viewPager;
    // Swapping the user's adapter happens beneath this one; the pager is never given a different
    // adapter.
    private final LoopAdapter loopAdapter = new LoopAdapter();
    private RecyclerView.Adapter adapter;
    private IndicatorView indicator;
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private boolean autoPlay = true;
    private long autoTurningTime = 3000;
    private long pagerScrollDuration = 800;
    private boolean attached;
    // Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL in dispatchTouchEvent; while
    // set, canTurn is false.
    private boolean touching;
    // The fake-drag animation of the turn in progress; stopTurning cancels it.
    private ValueAnimator turnAnimator;

    private final Runnable autoTurn = new Runnable() {
        @Override
        public void run() {
            // Once canTurn fails the chain ends, and only restartTurning starts it again.
            if (canTurn()) {
                turnToNext();
                postDelayed(this, autoTurningTime);
            }
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The item count is unchanged, so the positions hold, but every page is rebound
            // because a changed item may also be shown on a copy page; with 3 items, item 0 is at
            // pager positions 1 and 4.
            loopAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserts, removals and moves shift the copy pages and positions, so the banner starts
            // over at the first item.
            reset();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            reset();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setAdapter(loopAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With no items, toRealPosition would give -1 (min(position, -1)), so nothing is
                // passed on.
                if (realCount() == 0) {
                    return;
                }
                // With 3 items the pager has positions 0 to 4: position 0 gives (0 - 1 + 3) % 3 =
                // 2, position 1 gives 0 and position 4 gives 0.
                int real = toRealPosition(position);
                if (indicator != null) {
                    indicator.onPageScrolled(real, positionOffset);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (realCount() == 0) {
                    return;
                }
                int real = toRealPosition(position);
                if (indicator != null) {
                    indicator.onPageSelected(real);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The first and last pages are copies of the last and first items; once the
                // pager rests on one, it jumps without animation to the page it copies.
                if (state == ViewPager2.SCROLL_STATE_IDLE && sidePages() == 1) {
                    int current = viewPager.getCurrentItem();
                    // With 3 items, resting on 0 jumps to 3, the real last item, and resting on 4
                    // jumps to 1, the real first item.
                    if (current == 0) {
                        viewPager.setCurrentItem(realCount(), false);
                    } else if (current == realCount() + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The pager is added before any indicator, so an indicator added later draws above it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // The change takes effect at once; the next turn comes a full autoTurningTime after this
        // call.
        restartTurning();
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        restartTurning();
        return this;
    }

    public Banner setPagerScrollDuration(long pagerScrollDuration) {
        // Read at the next turn only; a value of 0 or less makes turns use the pager's own smooth
        // scroll.
        this.pagerScrollDuration = pagerScrollDuration;
        return this;
    }

    /**
     * ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1).
     */
    public Banner setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    /**
     * Clips the banner to corners of radius pixels.
     */
    public Banner setRoundCorners(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public Banner setIndicator(IndicatorView indicator) {
        return setIndicator(indicator, true);
    }

    /**
     * With attachToRoot the indicator is added to the banner, at its params or else centred at
     * the bottom; without, it stays where it is (e.g. elsewhere in the layout) and only follows
     * the pages.
     */
    public Banner setIndicator(IndicatorView indicator, boolean attachToRoot) {
        // Only an indicator that is this banner's child is removed, so one placed elsewhere in the
        // layout stays.
        if (this.indicator != null && this.indicator.getParent() == this) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        if (attachToRoot) {
            LayoutParams params = indicator.getParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_BOTTOM);
            }
            // addView rejects a view that already has a parent, so it is detached from the old one
            // first.
            if (indicator.getParent() instanceof ViewGroup) {
                ((ViewGroup) indicator.getParent()).removeView(indicator);
            }
            addView(indicator, params);
        }
        // Initialised with the current count and page, so an indicator set after the adapter shows
        // the right dots.
        indicator.initIndicatorCount(realCount(), getCurrentPager());
        return this;
    }

    /**
     * Hears page changes in the adapter's positions.
     */
    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.outerPageChangeListener = listener;
        return this;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Pages the adapter's items; later changes to its data are followed, starting again at the
     * first item.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The pager's own list shows the items, so the adapter is attached to it.
        RecyclerView pagerList = (RecyclerView) viewPager.getChildAt(0);
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
            // Setting the pager's adapter again drops the pages and holders made by the old adapter.
            viewPager.setAdapter(loopAdapter);
            // The old adapter is told it has left the list only after the pager has dropped its
            // pages.
            this.adapter.onDetachedFromRecyclerView(pagerList);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            adapter.onAttachedToRecyclerView(pagerList);
        }
        // Also runs for a null adapter, leaving the loop with no pages and turning stopped.
        reset();
    }

    /**
     * The adapter position of the page on screen.
     */
    public int getCurrentPager() {
        return realCount() == 0 ? 0 : toRealPosition(viewPager.getCurrentItem());
    }

    private int realCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int sidePages() {
        // A single item gets no copies, so it shows as one page that cannot be scrolled round.
        return realCount() > 1 ? 1 : 0;
    }

    private int toRealPosition(int position) {
        int count = realCount();
        if (sidePages() == 0) {
            // Without copy pages, pager and adapter positions are the same; min keeps the result
            // within the items.
            return Math.min(position, count - 1);
        }
        // Adding count keeps the value non-negative at pager position 0.
        return (position - 1 + count) % count;
    }

    private void reset() {
        loopAdapter.notifyDataSetChanged();
        // The first real item is at pager position 1 when there are copy pages, and at 0
        // otherwise.
        viewPager.setCurrentItem(sidePages(), false);
        if (indicator != null) {
            indicator.initIndicatorCount(realCount(), 0);
        }
        restartTurning();
    }

    private boolean canTurn() {
        return autoPlay && attached && !touching && realCount() > 1;
    }

    private void restartTurning() {
        stopTurning();
        if (canTurn()) {
            // The first turn comes a full interval after the restart, not at once.
            postDelayed(autoTurn, autoTurningTime);
        }
    }

    private void stopTurning() {
        removeCallbacks(autoTurn);
        if (turnAnimator != null) {
            // Cancelling also runs onAnimationEnd, which ends a fake drag still in progress.
            turnAnimator.cancel();
            turnAnimator = null;
        }
    }

    /**
     * Drags the pager on by one page over pagerScrollDuration, so the turn takes that long.
     */
    private void turnToNext() {
        // A drag of one page extent along the scroll direction moves exactly one page.
        int size = viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL
                ? viewPager.getWidth() : viewPager.getHeight();
        // Falls back to a plain smooth scroll when the pager has no size yet, the duration is 0 or
        // less, or a fake drag cannot start. The next position always exists because the copy-page
        // jump keeps the current one between 1 and count.
        if (size <= 0 || pagerScrollDuration <= 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            return;
        }
        // An array holds the last animated value so the listener can change it; each frame drags
        // only the difference.
        final int[] dragged = {0};
        turnAnimator = ValueAnimator.ofInt(0, size);
        turnAnimator.setDuration(pagerScrollDuration);
        turnAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        turnAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (viewPager.isFakeDragging()) {
                    // Negative offsets drag toward the next page. Values 0, 120 and 300 drag by
                    // -120 and then -180.
                    viewPager.fakeDragBy(-(value - dragged[0]));
                }
                dragged[0] = value;
            }
        });
        turnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    // Ending the drag lets the pager settle and report idle, which also runs the
                    // copy-page jump.
                    viewPager.endFakeDrag();
                }
            }
        });
        turnAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // This runs before any child gets the event, so even a touch on page content pauses
        // turning.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            restartTurning();
        }
        // The event is still passed on, so pages and the pager get every touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turning needs attached to be true, so it starts only once the view is on screen.
        attached = true;
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Stopped before super, so no turn is posted or animated after detaching.
        stopTurning();
        super.onDetachedFromWindow();
    }

    /**
     * Shows the user's adapter with a copy of the last item before the first and of the first
     * after the last, so paging can go round.
     */
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The user's adapter is never null here, because with no adapter realCount is 0 and
            // there are no pages to create.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            // ViewPager2 needs every page to fill it.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Copy pages are bound with the position of the item they copy, so they show the same
            // content.
            adapter.onBindViewHolder(holder, toRealPosition(position));
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is mapped the same way, so a copy page uses the holder type of the
            // item it copies.
            return adapter.getItemViewType(toRealPosition(position));
        }

        @Override
        public int getItemCount() {
            int count = realCount();
            // 3 items give 5 pages, 1 item gives 1 page and 0 items give none.
            return count == 0 ? 0 : count + 2 * sidePages();
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            // Holder lifecycle calls are passed to the user's adapter, which created the holders.
            adapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            adapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            adapter.onViewRecycled(holder);
        }
    }
}
