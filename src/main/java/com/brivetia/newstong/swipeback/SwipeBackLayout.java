package com.brivetia.newstong.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds an activity's content; dragging it from the left edge to the right slides it out and
 * finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

	/** Share of the width past which a released drag slides out instead of back. */
	private static final float SCROLL_THRESHOLD = 0.3f;

	private final ViewDragHelper mDragHelper;
	private Activity mActivity;
	private View mContentView;
	private boolean mEnable = true;
	private boolean mInLayout;
	private int mContentLeft;
	private float mScrollPercent;

	public SwipeBackLayout(Context context) {
		this(context, null);
	}

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
		mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
	}

	public void setEnableGesture(boolean enable) {
		mEnable = enable;
	}

	/**
	 * Moves the activity's decor child into this layout and this layout into the decor; the child
	 * gets the theme's window background, as the window's own is made clear.
	 */
	public void attachToActivity(Activity activity) {
		mActivity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View decorChild = decor.getChildAt(0);
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
		decorChild.setBackgroundResource(a.getResourceId(0, 0));
		a.recycle();
		decor.removeView(decorChild);
		addView(decorChild);
		mContentView = decorChild;
		decor.addView(this);
	}

	/** Slides the content out to the right; the activity finishes once it is out. */
	public void scrollToFinishActivity() {
		mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
		ViewCompat.postOnAnimation(this, mSettle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return mEnable && mDragHelper.shouldInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mEnable) {
			return false;
		}
		mDragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		mInLayout = true;
		if (mContentView != null) {
			mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(),
					mContentView.getMeasuredHeight());
		}
		mInLayout = false;
	}

	@Override
	public void requestLayout() {
		if (!mInLayout) {
			super.requestLayout();
		}
	}

	/** Moves the content a step further each animation frame until it has settled. */
	private final Runnable mSettle = new Runnable() {
		@Override
		public void run() {
			if (mDragHelper.continueSettling(false)) {
				ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
			}
		}
	};

	private class ViewDragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View view, int pointerId) {
			return view == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return child.getWidth();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return Math.min(child.getWidth(), Math.max(left, 0));
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			mContentLeft = left;
			mScrollPercent = Math.abs((float) left / mContentView.getWidth());
			invalidate();
			if (mScrollPercent >= 1 && !mActivity.isFinishing()) {
				mActivity.finish();
			}
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			int left = xvel > 0 || mScrollPercent > SCROLL_THRESHOLD ? releasedChild.getWidth() : 0;
			mDragHelper.settleCapturedViewAt(left, 0);
			ViewCompat.postOnAnimation(SwipeBackLayout.this, mSettle);
		}
	}
}
