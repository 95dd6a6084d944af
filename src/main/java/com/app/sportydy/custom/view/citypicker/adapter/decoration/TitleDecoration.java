/*
 * Three passes share one title lookup. getItemOffsets reserves a band of space above each row that
 * has a title, and onDraw paints the band and its text into that space. onDrawOver then paints the
 * top row's band over the content, so it stays pinned. Titles come from the adapter through
 * title() and are cached by position in the SparseArray. Band height, text inset and text size are
 * worked out once from the list's display metrics, the first time getItemOffsets runs.
 */
package com.app.sportydy.custom.view.citypicker.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the group title above each row of a list whose adapter is a {@link TitleCallback}, and
 * keeps the title of the top row pinned at the top of the list. Rows with an empty title get no
 * band.
 */
public class TitleDecoration extends RecyclerView.ItemDecoration {

	public interface TitleCallback {
		/**
		 * A null return is asked for again each time, because the cache cannot tell a stored null
		 * from a missing entry.
		 */
		String getTitle(int position);
	}

	private static final int BAND_COLOR = Color.parseColor("#F5F5F5");
	private static final int TEXT_COLOR = Color.parseColor("#999999");

	private final Paint bandPaint = new Paint();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect textBounds = new Rect();
	// Titles by adapter position, read once per position until destroy.
	private final SparseArray<String> titles = new SparseArray<>();
	private int bandHeight;
	private int paddingLeft;

	public TitleDecoration() {
		bandPaint.setColor(BAND_COLOR);
		textPaint.setColor(TEXT_COLOR);
	}

	/**
	 * Forgets the titles read so far. Call it whenever the rows behind the positions change.
	 */
	public void destroy() {
		titles.clear();
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
							   @NonNull RecyclerView.State state) {
		// Layout calls getItemOffsets before either draw pass, so bandHeight is already set when
		// onDraw and onDrawOver use it.
		measure(parent);
		int position = parent.getChildAdapterPosition(view);
		if (!TextUtils.isEmpty(title(parent, position))) {
			// Only the top offset is set. It leaves exactly one band of space above the child,
			// which onDraw fills.
			outRect.set(0, bandHeight, 0, 0);
		} else {
			outRect.set(0, 0, 0, 0);
		}
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			String title = title(parent, parent.getChildAdapterPosition(child));
			if (!TextUtils.isEmpty(title)) {
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				// The band ends at the child's top margin, so it fills the offset reserved above
				// that margin.
				int bottom = child.getTop() - params.topMargin;
				drawBand(c, left, right, bottom - bandHeight, bottom, title);
			}
		}
	}

	@Override
	public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		if (parent.getChildCount() == 0) {
			return;
		}
		// The child at index 0 is taken as the top row, and its group title is the one pinned.
		View first = parent.getChildAt(0);
		int position = parent.getChildAdapterPosition(first);
		String title = title(parent, position);
		if (TextUtils.isEmpty(title)) {
			return;
		}
		int top = parent.getPaddingTop();
		// The next group's band pushes the pinned one up as it arrives.
		if (first.getBottom() < top + bandHeight) {
			// For example, with bandHeight 96, no top padding and the first row's bottom at 40,
			// top becomes -56. The band then spans -56 to 40 and slides up with the row.
			top = first.getBottom() - bandHeight;
		}
		drawBand(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top,
				top + bandHeight, title);
	}

	private void drawBand(Canvas c, int left, int right, int top, int bottom, String title) {
		c.drawRect(left, top, right, bottom, bandPaint);
		textPaint.getTextBounds(title, 0, title.length(), textBounds);
		// The baseline lies half the text's bounds height below the band's middle. For a band of
		// 96 and text bounds 30 high, it sits 63 below top, so the text appears centred.
		float baseline = top + (bandHeight + textBounds.height()) / 2f;
		c.drawText(title, left + paddingLeft, baseline, textPaint);
	}

	private String title(RecyclerView parent, int position) {
		// Views being removed report NO_POSITION. Such views, and lists whose adapter is not a
		// TitleCallback, get no title and therefore no band.
		if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof TitleCallback)) {
			return null;
		}
		String title = titles.get(position);
		if (title == null) {
			title = ((TitleCallback) parent.getAdapter()).getTitle(position);
			titles.put(position, title);
		}
		return title;
	}

	private void measure(RecyclerView parent) {
		// A zero bandHeight means nothing has been measured yet. At density 3 the band is 96 px,
		// the text inset 48 px, and the text 14sp scaled by the font setting.
		if (bandHeight == 0) {
			bandHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
					parent.getResources().getDisplayMetrics());
			paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
					parent.getResources().getDisplayMetrics());
			textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
					parent.getResources().getDisplayMetrics()));
		}
	}
}
