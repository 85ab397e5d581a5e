package com.brivetia.newstong;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Guards a view against double taps: a tap that starts within a short interval after the last
 * accepted tap on that view is swallowed, so its click listener runs only once.
 */
public final class ClickGuard {

    /** Taps starting less than this long after the last accepted tap are ignored. */
    private static final long GUARD_INTERVAL_MS = 1000L;

    private ClickGuard() {
    }

    /**
     * Guards view. The view's click listener stays as it is (it may be set before or after this
     * call); the guard works on touches, so it replaces any OnTouchListener already set on view.
     * Clicks made in code with performClick() are not guarded.
     */
    public static void guard(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new GuardTouchListener());
    }

    private static final class GuardTouchListener implements View.OnTouchListener {

        private long lastTapUpTime = -GUARD_INTERVAL_MS;
        // True while the current gesture is being swallowed.
        private boolean swallowing = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Swallowing the whole gesture from its down event keeps the view from showing
                    // a pressed state and from clicking.
                    swallowing = SystemClock.uptimeMillis() - lastTapUpTime < GUARD_INTERVAL_MS;
                    return swallowing;

                case MotionEvent.ACTION_UP:
                    if (swallowing) {
                        swallowing = false;
                        return true;
                    }
                    // The view turns an up inside its bounds into a click.
                    if (event.getX() >= 0 && event.getX() < v.getWidth()
                            && event.getY() >= 0 && event.getY() < v.getHeight()) {
                        lastTapUpTime = SystemClock.uptimeMillis();
                    }
                    return false;

                case MotionEvent.ACTION_CANCEL:
                    boolean swallowed = swallowing;
                    swallowing = false;
                    return swallowed;

                default:
                    return swallowing;
            }
        }
    }
}
