/*
 * The field keeps the EditText's own text handling but draws only boxes and dots. The constructor
 * limits input to a numeric password of six characters, and hides the cursor and background.
 * onDraw never calls the superclass, so the digits themselves are not drawn. onTextChanged reports
 * the text whenever a change leaves exactly six characters.
 */
package com.app.sportydy.custom.view.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit payment password field: one box per digit, a dot for each digit entered. The
 * listener hears the password once all six digits are in.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PasswordFullListener listener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set from XML. The length filter stops input at six
        // characters, so the text never grows past PASSWORD_LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    public void setPasswordFullListener(PasswordFullListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This fires on every change that leaves six characters, not just the first. Replacing one
        // digit of a full field reports again.
        if (text != null && text.length() == PASSWORD_LENGTH && listener != null) {
            listener.passwordFull(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a width of 600 each box is 100 wide. Insetting each box by 1 px keeps the 2 px
        // strokes of neighbouring boxes from overlapping.
        float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            box.set(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, height - 1);
            canvas.drawRect(box, boxPaint);
            if (i < length) {
                // The dot radius is an eighth of the box's smaller side; a 100 × 90 box gets
                // 11.25.
                canvas.drawCircle(box.centerX(), box.centerY(), Math.min(boxWidth, height) / 8, dotPaint);
            }
        }
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
