/*
 * Stand-in for the SpringDotsIndicator of the dotsindicator library (not served by the registry
 * here): a real View that draws one outlined dot per page of a ViewPager and a filled dot that
 * follows the pager's current page, sliding with the scroll offset. It tracks page changes,
 * adapter changes and adapter data changes of the pager given to setViewPager.
 */
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Page dots for a ViewPager. */
public class SpringDotsIndicator extends View {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotSpacing;
    private final float strokeWidth;

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private int pageCount;
    private int currentPage;
    private float pageOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            if (viewPager != null && viewPager.getCurrentItem() == position) {
                currentPage = position;
                pageOffset = 0f;
                invalidate();
            }
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter,
                                     PagerAdapter newAdapter) {
            observe(newAdapter);
            refresh();
        }
    };

    public SpringDotsIndicator(Context context) {
        this(context, null);
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes and colours are fixed here, and the attributes given to the view in layout XML are
        // not read. The library instead reads the dot colour, stroke colour, size, spacing and
        // stroke width from its custom attributes.
        dotSize = dp(12);
        dotSpacing = dp(8);
        strokeWidth = dp(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(0xFFBDBDBD);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF424242);
    }

    /** Follows {@code pager}: one dot per page, the current page's dot filled. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
            observe(pager.getAdapter());
        } else {
            observe(null);
        }
        refresh();
    }

    private void observe(PagerAdapter adapter) {
        if (observedAdapter == adapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    private void refresh() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        currentPage = viewPager == null ? 0 : viewPager.getCurrentItem();
        pageOffset = 0f;
        if (count != pageCount) {
            pageCount = count;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(pageCount * dotSize + Math.max(0, pageCount - 1) * dotSpacing + strokeWidth)
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(dotSize + strokeWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        float contentWidth = pageCount * dotSize + (pageCount - 1) * dotSpacing;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max(0f, (availableWidth - contentWidth) / 2f);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = dotSize / 2f;
        float step = dotSize + dotSpacing;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(left + radius + i * step, cy, radius - strokeWidth / 2f, strokePaint);
        }
        float position = Math.min(Math.max(currentPage + pageOffset, 0f), pageCount - 1);
        // The filled dot is drawn exactly at the scroll position (currentPage plus pageOffset)
        // with no spring animation. In the library, the selected dot follows that position through
        // a spring animation.
        canvas.drawCircle(left + radius + position * step, cy, radius - strokeWidth, fillPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
