package com.brivetia.newstong.photoview.gestures;

import android.view.MotionEvent;

/**
 * Detector for gestures performed on the screen
 */
public interface GestureDetector {
	/**
	 * Returns true if the user is currently scaling, false otherwise
	 * 
	 * @return true if the user is currently scaling, false otherwise
	 */
	boolean isScaling();

	/**
	 * Handles touch events.
	 * 
	 * @param event the MotionEvent describing the touch event
	 * 
	 * @return true if the event was processed, false otherwise
	 */
	boolean onTouchEvent(MotionEvent event);

	/**
	 * Sets an object to be notified when gestures are triggered
	 * 
	 * @param listener the object to notify
	 */
	void setOnGestureListener(OnGestureListener listener);
}
