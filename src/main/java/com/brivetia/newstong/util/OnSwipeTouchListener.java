package com.brivetia.newstong.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView item-touch listener that watches the list's touches without taking them and
 * reports an upward swipe (fling) through onSwipeTop.
 */
public class OnSwipeTouchListener implements RecyclerView.OnItemTouchListener {

    // Minimum travel (dp) and speed (dp per second) of a fling for it to count as a swipe.
    private static final float SWIPE_DISTANCE_DP = 50f;
    private static final float SWIPE_VELOCITY_DP = 100f;

    private final GestureDetector gestureDetector;
    private final float swipeDistancePx;
    private final float swipeVelocityPx;

    /**
     * @param ctx used for the gesture detector's touch configuration and for dp conversion; may be
     *            null, in which case default values are used
     */
    public OnSwipeTouchListener(Context ctx) {
        float density = ctx != null ? ctx.getResources().getDisplayMetrics().density : 1f;
        swipeDistancePx = SWIPE_DISTANCE_DP * density;
        swipeVelocityPx = SWIPE_VELOCITY_DP * density;
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    /**
     * Called when the user flings upward, mostly vertically. Does nothing by default.
     */
    public void onSwipeTop() {
    }

    /**
     * Called with every touch event the list sees, before swipe detection. Does nothing by
     * default.
     */
    public void onTouch(RecyclerView rv, MotionEvent event) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        onTouch(rv, e);
        gestureDetector.onTouchEvent(e);
        // Never intercept: the list keeps scrolling and its items keep getting clicks.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only called after onInterceptTouchEvent returns true, which it never does.
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            if (Math.abs(diffY) > Math.abs(diffX)
                    && Math.abs(diffY) > swipeDistancePx
                    && Math.abs(velocityY) > swipeVelocityPx
                    && diffY < 0) {
                onSwipeTop();
                return true;
            }
            return false;
        }
    }
}
