/*
 * Stand-in for the zcw ToggleButton library (not served by the registry here): a real View, drawn
 * as a switch (a rounded track, coloured when on, with a round knob at the left when off and at
 * the right when on), that keeps an on/off state. A tap (or toggle()) flips the state and calls
 * the OnToggleChanged listener with the new state; setToggleOn()/setToggleOff() only set the
 * state and redraw, without calling the listener.
 */
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** An on/off switch. */
public class ToggleButton extends View {

    /** Called after a tap (or toggle()) changed the state. */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int ON_COLOR = 0xFF4CD964;
    private static final int OFF_BORDER_COLOR = 0xFFDADBDA;
    private static final int OFF_COLOR = 0xFFFFFFFF;
    private static final int KNOB_COLOR = 0xFFFFFFFF;
    private static final int KNOB_BORDER_COLOR = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float borderWidth;
    private boolean on;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderWidth = dp(2);
        setClickable(true);
        setFocusable(true);
    }

    /** Flips the state, redraws and calls the listener with the new state. */
    public void toggle() {
        on = !on;
        invalidate();
        if (listener != null) {
            listener.onToggle(on);
        }
    }

    /** Sets the state to on (the listener is not called). */
    public void setToggleOn() {
        if (!on) {
            on = true;
            invalidate();
        }
    }

    /** Sets the state to off (the listener is not called). */
    public void setToggleOff() {
        if (on) {
            on = false;
            invalidate();
        }
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.listener = onToggleChanged;
    }

    @Override
    public boolean performClick() {
        toggle();
        super.performClick();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(dp(50)) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(dp(30)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float height = bottom - top;
        float radius = height / 2f;

        // Track: filled with the "on" colour, or white with a grey border when off.
        paint.setStyle(Paint.Style.FILL);
        rect.set(left, top, right, bottom);
        paint.setColor(on ? ON_COLOR : OFF_BORDER_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (!on) {
            rect.set(left + borderWidth, top + borderWidth, right - borderWidth, bottom - borderWidth);
            paint.setColor(OFF_COLOR);
            canvas.drawRoundRect(rect, radius - borderWidth, radius - borderWidth, paint);
        }

        // Knob.
        float knobRadius = radius - borderWidth;
        float cx = on ? right - radius : left + radius;
        float cy = top + radius;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, cy, knobRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(on ? ON_COLOR : KNOB_BORDER_COLOR);
        canvas.drawCircle(cx, cy, knobRadius, paint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
