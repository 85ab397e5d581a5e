package com.brivetia.newstong.photoview.gestures;

/**
 * Callback when a drag/fling/scale gesture is detected
 */
public interface OnGestureListener {
	/**
	 * Callback to receive information about drag events
	 *
	 * @param dx the horizontal displacement
	 * @param dy the vertical displacement
	 */
	void onDrag(float dx, float dy);

	/**
	 * Callback to receive information about fling events
	 *
	 * @param startX the horizontal position of the event start
	 * @param startY the vertical position of the event start
	 * @param velocityX the velocity on the X axis
	 * @param velocityY the velocity on the Y axis
	 */
	void onFling(float startX, float startY, float velocityX, float velocityY);

	/**
	 * Callback to receive information about scale events
	 *
	 * @param scaleFactor the scale factor (less than 1 for zoom out, greater than 1 for zoom in)
	 * @param focusX the focal X point of the scaling
	 * @param focusY the focal Y point of the scaling
	 */
	void onScale(float scaleFactor, float focusX, float focusY);
}
