/*
 * The view asks for 16dp of height per letter. It draws each letter centred in an equal cell of
 * the height it actually gets, and maps a touch's y onto the same cells. touchedIndex remembers
 * the last letter reported, so moves within one cell stay silent. It is cleared on up or cancel,
 * so the next touch reports again even on the same letter.
 */
package com.app.sportydy.custom.view.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the letters A to Z. Touching or sliding over it reports the letter under the
 * finger, once per change of letter.
 */
public class SideBar extends View {

	public interface OnLetterUpdateListener {
		/**
		 * position is the letter's index in A to Z, from 0 to 25.
		 */
		void onLetterUpdate(String letter, int position);
	}

	private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float letterHeight;
	private int touchedIndex = -1;
	private OnLetterUpdateListener onLetterUpdateListener;

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint.setColor(Color.parseColor("#666666"));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
				getResources().getDisplayMetrics()));
		letterHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				getResources().getDisplayMetrics());
	}

	public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
		this.onLetterUpdateListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// At density 2 this is 26 × 32 = 832 px plus padding. resolveSize lets an exact or tighter
		// at-most height spec override it.
		int wanted = (int) (letterHeight * LETTERS.length) + getPaddingTop() + getPaddingBottom();
		// The superclass fixes the width from the spec; only the height is replaced.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), resolveSize(wanted, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = cellHeight();
		Paint.FontMetrics metrics = paint.getFontMetrics();
		float x = getWidth() / 2f;
		for (int i = 0; i < LETTERS.length; i++) {
			float centre = getPaddingTop() + cell * i + cell / 2;
			// Ascent is negative, so subtracting the mean of ascent and descent puts the glyph's
			// middle on the cell centre.
			canvas.drawText(LETTERS[i], x, centre - (metrics.ascent + metrics.descent) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// With a height of 520 and no padding, each cell is 20. A touch at y = 45 gives
				// index 2, "C". The clamp keeps drags past either end on A or Z.
				int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
				index = Math.max(0, Math.min(LETTERS.length - 1, index));
				if (index != touchedIndex) {
					touchedIndex = index;
					if (onLetterUpdateListener != null) {
						onLetterUpdateListener.onLetterUpdate(LETTERS[index], index);
					}
				}
				// Returning true on ACTION_DOWN is what makes the later move events arrive here.
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touchedIndex = -1;
				return true;
		}
		return super.onTouchEvent(event);
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
	}
}
