package com.app.sportydy.custom.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The page dots of a Banner, one a page in a row, the current page's dot in the selected colour.
 * Sizes are given in dp: a dot is 2 × radius high and 2 × radius × ratio wide, the current one
 * uses the selected radius and ratio; style 1 draws the dots as rounded bars, any other style as
 * circles of the radius.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private float radius;
    private float ratio = 1f;
    private float selectedRadius;
    private float selectedRatio = 1f;
    private float spacing;
    private int style = 0;
    private int color = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private RelativeLayout.LayoutParams params;

    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        selectedRadius = radius;
        spacing = 5 * density;
    }

    public IndicatorView setIndicatorRadius(float radiusDp) {
        this.radius = radiusDp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radiusDp) {
        this.selectedRadius = radiusDp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        this.selectedRatio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacingDp) {
        this.spacing = spacingDp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
        return this;
    }

    /**
     * Where the Banner places this view when it adds it to itself.
     */
    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    public RelativeLayout.LayoutParams getParams() {
        return params;
    }

    /**
     * The number of pages and the current one; no pages, or one, shows no dots.
     */
    public void initIndicatorCount(int count, int current) {
        this.count = count;
        this.current = count == 0 ? 0 : current % count;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    /**
     * The dot moves on to the next page once that page is more than half in view.
     */
    public void onPageScrolled(int position, float positionOffset) {
        if (count == 0) {
            return;
        }
        int shown = positionOffset > 0.5f ? (position + 1) % count : position % count;
        if (shown != current) {
            current = shown;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (count == 0) {
            return;
        }
        current = position % count;
        invalidate();
    }

    private float dotWidth(boolean selected) {
        if (style == 1) {
            return selected ? 2 * selectedRadius * selectedRatio : 2 * radius * ratio;
        }
        return selected ? 2 * selectedRadius : 2 * radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (count > 0) {
            width = (int) Math.ceil((count - 1) * (dotWidth(false) + spacing) + dotWidth(true));
        }
        int height = (int) Math.ceil(2 * Math.max(radius, selectedRadius));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + Math.max(radius, selectedRadius);
        float left = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            float r = selected ? selectedRadius : radius;
            float w = dotWidth(selected);
            paint.setColor(selected ? selectedColor : color);
            rect.set(left, centerY - r, left + w, centerY + r);
            canvas.drawRoundRect(rect, r, r, paint);
            left += w + spacing;
        }
    }
}
