// Stand-in for PinEditTextField's SquarePinField (com.poovam.pinedittextfield), which no registry here
// serves. Written for this project from its callers (app/ui/binding/PinCodeBinding finds it in a
// layout); not the library's code.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A PIN entry drawn as a row of squares, one character in each. The number of squares comes from
 * the layout's {@code app:noOfFields} (4 when absent); it also caps the text's length. Digits
 * only.
 */
public class SquarePinField extends AppCompatEditText {

    private static final int DEFAULT_FIELDS = 4;

    private int numberOfFields = DEFAULT_FIELDS;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public SquarePinField(Context context) {
        super(context);
        init(null);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("noOfFields".equals(attrs.getAttributeName(i))) {
                numberOfFields = Math.max(1, attrs.getAttributeIntValue(i, DEFAULT_FIELDS));
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1.5f));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        float gap = dp(8);
        float side = Math.min(dp(56), (width - gap * (numberOfFields - 1)) / numberOfFields);
        setMeasuredDimension(width, Math.max(getMeasuredHeight(), (int) side + getPaddingTop() + getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = dp(8);
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float side = Math.min(dp(56), (available - gap * (numberOfFields - 1)) / numberOfFields);
        float rowWidth = side * numberOfFields + gap * (numberOfFields - 1);
        float left = getPaddingLeft() + (available - rowWidth) / 2f;
        float top = (getHeight() - side) / 2f;
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        boxPaint.setColor(getCurrentTextColor());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        for (int i = 0; i < numberOfFields; i++) {
            float x = left + i * (side + gap);
            box.set(x, top, x + side, top + side);
            canvas.drawRoundRect(box, dp(4), dp(4), boxPaint);
            if (i < length) {
                float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
