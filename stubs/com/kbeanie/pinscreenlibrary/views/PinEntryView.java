/*
 * Stand-in for the PinEntryView of the kbeanie pinscreenlibrary (not served by the registry
 * here): a real View that collects the digits of a PIN (4 digits), typed on a PinKeyboardView
 * linked to it or on a hardware keyboard, and draws one circle per digit, filled for the digits
 * entered so far. When the last digit is entered the PIN is handed to the authentication
 * listener's onPinCode; resetPinCode() clears it for another try.
 */
package com.kbeanie.pinscreenlibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

/** Shows and collects a PIN. */
public class PinEntryView extends View {

    static final int PIN_LENGTH = 4;

    private final StringBuilder pin = new StringBuilder(PIN_LENGTH);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotSpacing;
    private PinEntryAuthenticationListener listener;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotSize = dp(16);
        dotSpacing = dp(20);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(2));
        strokePaint.setColor(0xFF757575);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF424242);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Switches to checking an existing PIN (the only mode this stand-in has: a complete PIN goes
     * to the listener's onPinCode), and clears what was entered.
     */
    public void setModeAuthenticate() {
        resetPinCode();
    }

    /** The listener that receives the entered PIN. */
    public void setupAuthenticationListener(PinEntryAuthenticationListener listener) {
        this.listener = listener;
    }

    /** Clears the digits entered so far. */
    public void resetPinCode() {
        pin.setLength(0);
        invalidate();
    }

    /** Adds one digit (0-9); when the PIN is complete it is passed to the listener. */
    void addDigit(int digit) {
        if (digit < 0 || digit > 9 || pin.length() >= PIN_LENGTH) {
            return;
        }
        pin.append((char) ('0' + digit));
        invalidate();
        if (pin.length() == PIN_LENGTH && listener != null) {
            listener.onPinCode(pin.toString());
        }
    }

    /** Removes the last digit, if any. */
    void removeDigit() {
        if (pin.length() > 0) {
            pin.setLength(pin.length() - 1);
            invalidate();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            addDigit(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            addDigit(keyCode - KeyEvent.KEYCODE_NUMPAD_0);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            removeDigit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(PIN_LENGTH * dotSize + (PIN_LENGTH - 1) * dotSpacing + dp(4))
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(dotSize + dp(4)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = PIN_LENGTH * dotSize + (PIN_LENGTH - 1) * dotSpacing;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max(0f, (available - contentWidth) / 2f);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = dotSize / 2f;
        for (int i = 0; i < PIN_LENGTH; i++) {
            float cx = left + radius + i * (dotSize + dotSpacing);
            if (i < pin.length()) {
                canvas.drawCircle(cx, cy, radius, fillPaint);
            } else {
                canvas.drawCircle(cx, cy, radius - strokePaint.getStrokeWidth() / 2f, strokePaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
