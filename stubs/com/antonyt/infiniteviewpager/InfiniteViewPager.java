/*
 * Stand-in for the InfiniteViewPager library (not served by the registry here): a ViewPager
 * subclass. The app only uses it as a view type in a binding, so it behaves as a plain ViewPager
 * (no wrap-around paging).
 */
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager. */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
