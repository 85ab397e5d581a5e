package com.brivetia.newstong.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.brivetia.newstong.photoview.gestures.GestureDetector;
import com.brivetia.newstong.photoview.gestures.OnGestureListener;
import com.brivetia.newstong.photoview.log.LogManager;

/**
 * Makes an ImageView zoomable: pinch to zoom, drag to pan, fling, and double tap to zoom in or
 * back out. The image is fitted to the view (centred) at scale 1.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener,
		ViewTreeObserver.OnGlobalLayoutListener {

	private static final String LOG_TAG = "PhotoViewAttacher";

	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 1.75f;
	private static final float MAX_SCALE = 3.0f;
	private static final int ZOOM_DURATION_MS = 200;

	private final ImageView mImageView;
	private final GestureDetector mScaleDragDetector;
	private final android.view.GestureDetector mTapDetector;

	// Fits the drawable into the view; recomputed when the drawable or the view size changes.
	private final Matrix mBaseMatrix = new Matrix();
	// The user's zoom and pan, applied on top of the base matrix.
	private final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDrawMatrix = new Matrix();
	private final RectF mDisplayRect = new RectF();
	private final float[] mMatrixValues = new float[9];

	private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

	private int mLastViewWidth = 0;
	private int mLastViewHeight = 0;
	private FlingRunnable mCurrentFling;

	// Which horizontal edges of the image are on the view's edges; when the user drags further
	// against such an edge, the parent may take the gesture (for example to page).
	private boolean mAtLeftEdge = true;
	private boolean mAtRightEdge = true;

	/**
	 * Attaches to imageView: its scale type becomes MATRIX and it gets this as its touch listener.
	 * Call update() whenever the image view's drawable changes. A null imageView gives an attacher
	 * that does nothing.
	 */
	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		if (imageView == null) {
			mScaleDragDetector = null;
			mTapDetector = null;
			return;
		}
		Context context = imageView.getContext();

		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);

		mScaleDragDetector = new ScaleDragDetector(context);
		mScaleDragDetector.setOnGestureListener(this);

		mTapDetector = new android.view.GestureDetector(context,
				new android.view.GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDoubleTap(MotionEvent e) {
						float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
						zoomTo(target, e.getX() - mImageView.getPaddingLeft(),
								e.getY() - mImageView.getPaddingTop());
						return true;
					}
				});

		update();
	}

	/**
	 * Re-fits the current drawable to the view and resets the zoom and pan. Call after the image
	 * view's drawable has changed.
	 */
	public void update() {
		if (mImageView == null) {
			return;
		}
		cancelFling();
		// The view may have been given another scale type since it was attached.
		if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
			mImageView.setScaleType(ImageView.ScaleType.MATRIX);
		}
		updateBaseMatrix(mImageView.getDrawable());
	}

	// --- View.OnTouchListener ---

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if (mImageView == null || mImageView.getDrawable() == null) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Keep the parent from stealing the gesture; onDrag hands it back at an edge.
			ViewParent parent = v.getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
			cancelFling();
		}
		mScaleDragDetector.onTouchEvent(ev);
		mTapDetector.onTouchEvent(ev);
		return true;
	}

	// --- OnGestureListener ---

	@Override
	public void onDrag(float dx, float dy) {
		if (mScaleDragDetector.isScaling()) {
			return;
		}
		mSuppMatrix.postTranslate(dx, dy);
		checkAndDisplayMatrix();

		// At scale 1, or when dragging against an edge the image already touches, the gesture is
		// not ours to keep.
		ViewParent parent = mImageView.getParent();
		if (parent != null) {
			boolean againstEdge = (mAtLeftEdge && dx >= 1f) || (mAtRightEdge && dx <= -1f);
			if (againstEdge) {
				parent.requestDisallowInterceptTouchEvent(false);
			}
		}
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		cancelFling();
		mCurrentFling = new FlingRunnable(mImageView.getContext());
		// The scroller moves a viewport over the image, the opposite way to the finger.
		mCurrentFling.fling(getContentWidth(), getContentHeight(), (int) -velocityX, (int) -velocityY);
		mImageView.post(mCurrentFling);
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor) || scaleFactor <= 0f) {
			LogManager.getLogger().d(LOG_TAG, "ignoring scale factor " + scaleFactor);
			return;
		}
		float scale = getScale();
		float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
		float factor = target / scale;
		if (factor == 1f) {
			return;
		}
		mSuppMatrix.postScale(factor, factor,
				focusX - mImageView.getPaddingLeft(), focusY - mImageView.getPaddingTop());
		checkAndDisplayMatrix();
	}

	// --- ViewTreeObserver.OnGlobalLayoutListener ---

	@Override
	public void onGlobalLayout() {
		if (mImageView == null) {
			return;
		}
		if (getContentWidth() != mLastViewWidth || getContentHeight() != mLastViewHeight) {
			updateBaseMatrix(mImageView.getDrawable());
		}
	}

	// --- matrix handling ---

	private int getContentWidth() {
		return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
	}

	private int getContentHeight() {
		return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
	}

	/** The current zoom, 1 being the fitted image. */
	private float getScale() {
		mSuppMatrix.getValues(mMatrixValues);
		float scaleX = mMatrixValues[Matrix.MSCALE_X];
		float skewY = mMatrixValues[Matrix.MSKEW_Y];
		return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
	}

	/** Fits drawable into the view (centred, keeping its aspect ratio) and resets the zoom. */
	private void updateBaseMatrix(Drawable drawable) {
		int viewWidth = getContentWidth();
		int viewHeight = getContentHeight();
		mLastViewWidth = viewWidth;
		mLastViewHeight = viewHeight;

		mBaseMatrix.reset();
		if (drawable != null && viewWidth > 0 && viewHeight > 0) {
			int drawableWidth = drawable.getIntrinsicWidth();
			int drawableHeight = drawable.getIntrinsicHeight();
			if (drawableWidth > 0 && drawableHeight > 0) {
				RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
				RectF dst = new RectF(0, 0, viewWidth, viewHeight);
				mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
			}
		}
		mSuppMatrix.reset();
		checkAndDisplayMatrix();
	}

	private Matrix getDrawMatrix() {
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		return mDrawMatrix;
	}

	/** Where the drawable lies in the view's content area under matrix, or null without one. */
	private RectF getDisplayRect(Matrix matrix) {
		Drawable drawable = mImageView.getDrawable();
		if (drawable == null) {
			return null;
		}
		mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(mDisplayRect);
		return mDisplayRect;
	}

	private void checkAndDisplayMatrix() {
		checkMatrixBounds();
		mImageView.setImageMatrix(getDrawMatrix());
	}

	/**
	 * Keeps the image on screen: an image smaller than the view on an axis is centred on it, a
	 * larger one may not leave a gap at either edge.
	 */
	private void checkMatrixBounds() {
		RectF rect = getDisplayRect(getDrawMatrix());
		if (rect == null) {
			return;
		}
		float height = rect.height();
		float width = rect.width();
		float deltaX = 0;
		float deltaY = 0;

		int viewHeight = getContentHeight();
		if (height <= viewHeight) {
			deltaY = (viewHeight - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < viewHeight) {
			deltaY = viewHeight - rect.bottom;
		}

		int viewWidth = getContentWidth();
		if (width <= viewWidth) {
			deltaX = (viewWidth - width) / 2 - rect.left;
			mAtLeftEdge = true;
			mAtRightEdge = true;
		} else if (rect.left >= 0) {
			deltaX = -rect.left;
			mAtLeftEdge = true;
			mAtRightEdge = false;
		} else if (rect.right <= viewWidth) {
			deltaX = viewWidth - rect.right;
			mAtLeftEdge = false;
			mAtRightEdge = true;
		} else {
			mAtLeftEdge = false;
			mAtRightEdge = false;
		}

		mSuppMatrix.postTranslate(deltaX, deltaY);
	}

	private void zoomTo(float targetScale, float focusX, float focusY) {
		mImageView.post(new AnimatedZoomRunnable(getScale(), targetScale, focusX, focusY));
	}

	private void cancelFling() {
		if (mCurrentFling != null) {
			mCurrentFling.cancel();
			mCurrentFling = null;
		}
	}

	/** Animates the zoom from one scale to another around a fixed point. */
	private class AnimatedZoomRunnable implements Runnable {
		private final float mFocusX;
		private final float mFocusY;
		private final long mStartTime;
		private final float mZoomStart;
		private final float mZoomEnd;

		AnimatedZoomRunnable(float currentZoom, float targetZoom, float focusX, float focusY) {
			mFocusX = focusX;
			mFocusY = focusY;
			mStartTime = SystemClock.uptimeMillis();
			mZoomStart = currentZoom;
			mZoomEnd = targetZoom;
		}

		@Override
		public void run() {
			float t = Math.min(1f, (SystemClock.uptimeMillis() - mStartTime) / (float) ZOOM_DURATION_MS);
			float scale = mZoomStart + mInterpolator.getInterpolation(t) * (mZoomEnd - mZoomStart);
			float delta = scale / getScale();
			mSuppMatrix.postScale(delta, delta, mFocusX, mFocusY);
			checkAndDisplayMatrix();
			if (t < 1f) {
				mImageView.postOnAnimation(this);
			}
		}
	}

	/** Moves the zoomed image on after a fling, slowing down, and stops at its edges. */
	private class FlingRunnable implements Runnable {
		private final OverScroller mScroller;
		private int mCurrentX;
		private int mCurrentY;

		FlingRunnable(Context context) {
			mScroller = new OverScroller(context);
		}

		void cancel() {
			mScroller.forceFinished(true);
		}

		void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
			RectF rect = getDisplayRect(getDrawMatrix());
			if (rect == null) {
				return;
			}
			// Scroll positions: how far the view's left/top edge is into the image.
			int startX = Math.round(-rect.left);
			int minX;
			int maxX;
			if (viewWidth < rect.width()) {
				minX = 0;
				maxX = Math.round(rect.width() - viewWidth);
			} else {
				minX = maxX = startX;
			}
			int startY = Math.round(-rect.top);
			int minY;
			int maxY;
			if (viewHeight < rect.height()) {
				minY = 0;
				maxY = Math.round(rect.height() - viewHeight);
			} else {
				minY = maxY = startY;
			}
			mCurrentX = startX;
			mCurrentY = startY;
			// Nothing to fling over when the image fits the view on both axes.
			if (minX != maxX || minY != maxY) {
				mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
			}
		}

		@Override
		public void run() {
			if (mScroller.isFinished()) {
				return;
			}
			if (mScroller.computeScrollOffset()) {
				int newX = mScroller.getCurrX();
				int newY = mScroller.getCurrY();
				mSuppMatrix.postTranslate(mCurrentX - newX, mCurrentY - newY);
				checkAndDisplayMatrix();
				mCurrentX = newX;
				mCurrentY = newY;
				mImageView.postOnAnimation(this);
			}
		}
	}

	/**
	 * The photoview GestureDetector: pinch scaling through ScaleGestureDetector, plus dragging
	 * (past the touch slop) and flinging of the active pointer.
	 */
	private static final class ScaleDragDetector implements GestureDetector {
		private static final int INVALID_POINTER_ID = -1;

		private final ScaleGestureDetector mScaleDetector;
		private final float mTouchSlop;
		private final float mMinimumVelocity;

		private OnGestureListener mListener;
		private VelocityTracker mVelocityTracker;
		private boolean mIsDragging;
		private float mLastTouchX;
		private float mLastTouchY;
		private int mActivePointerId = INVALID_POINTER_ID;
		private int mActivePointerIndex = 0;

		ScaleDragDetector(Context context) {
			ViewConfiguration configuration = ViewConfiguration.get(context);
			mTouchSlop = configuration.getScaledTouchSlop();
			mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
			mScaleDetector = new ScaleGestureDetector(context,
					new ScaleGestureDetector.SimpleOnScaleGestureListener() {
						@Override
						public boolean onScale(ScaleGestureDetector detector) {
							float scaleFactor = detector.getScaleFactor();
							if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
								return false;
							}
							if (mListener != null) {
								mListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
							}
							return true;
						}
					});
		}

		@Override
		public boolean isScaling() {
			return mScaleDetector.isInProgress();
		}

		@Override
		public void setOnGestureListener(OnGestureListener listener) {
			mListener = listener;
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			mScaleDetector.onTouchEvent(ev);

			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					mActivePointerId = ev.getPointerId(0);
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// the active pointer is reset after the fling check below
					break;
				case MotionEvent.ACTION_POINTER_UP: {
					int pointerIndex = ev.getActionIndex();
					if (ev.getPointerId(pointerIndex) == mActivePointerId) {
						// The active pointer went up: carry on with another one.
						int newPointerIndex = pointerIndex == 0 ? 1 : 0;
						mActivePointerId = ev.getPointerId(newPointerIndex);
						mLastTouchX = ev.getX(newPointerIndex);
						mLastTouchY = ev.getY(newPointerIndex);
					}
					break;
				}
				default:
					break;
			}
			mActivePointerIndex = ev.findPointerIndex(
					mActivePointerId != INVALID_POINTER_ID ? mActivePointerId : 0);
			if (mActivePointerIndex < 0) {
				mActivePointerIndex = 0;
			}

			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					if (mVelocityTracker != null) {
						mVelocityTracker.recycle();
					}
					mVelocityTracker = VelocityTracker.obtain();
					mVelocityTracker.addMovement(ev);
					mLastTouchX = ev.getX(mActivePointerIndex);
					mLastTouchY = ev.getY(mActivePointerIndex);
					mIsDragging = false;
					break;

				case MotionEvent.ACTION_MOVE: {
					float x = ev.getX(mActivePointerIndex);
					float y = ev.getY(mActivePointerIndex);
					if (mScaleDetector.isInProgress()) {
						// Pinching: follow the finger without dragging, so the image does not jump
						// when the pinch ends.
						mLastTouchX = x;
						mLastTouchY = y;
						break;
					}
					float dx = x - mLastTouchX;
					float dy = y - mLastTouchY;
					if (!mIsDragging) {
						mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
					}
					if (mIsDragging) {
						if (mListener != null) {
							mListener.onDrag(dx, dy);
						}
						mLastTouchX = x;
						mLastTouchY = y;
						if (mVelocityTracker != null) {
							mVelocityTracker.addMovement(ev);
						}
					}
					break;
				}

				case MotionEvent.ACTION_CANCEL:
					mActivePointerId = INVALID_POINTER_ID;
					recycleVelocityTracker();
					break;

				case MotionEvent.ACTION_UP:
					mActivePointerId = INVALID_POINTER_ID;
					if (mIsDragging && mVelocityTracker != null) {
						mLastTouchX = ev.getX(mActivePointerIndex);
						mLastTouchY = ev.getY(mActivePointerIndex);
						mVelocityTracker.addMovement(ev);
						mVelocityTracker.computeCurrentVelocity(1000);
						float vX = mVelocityTracker.getXVelocity();
						float vY = mVelocityTracker.getYVelocity();
						if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity && mListener != null) {
							mListener.onFling(mLastTouchX, mLastTouchY, vX, vY);
						}
					}
					recycleVelocityTracker();
					break;

				default:
					break;
			}
			return true;
		}

		private void recycleVelocityTracker() {
			if (mVelocityTracker != null) {
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}
		}
	}
}
