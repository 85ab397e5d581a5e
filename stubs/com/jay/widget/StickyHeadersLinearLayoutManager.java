/*
 * Stand-in for StickyHeadersLinearLayoutManager of the sticky-layoutmanager library (com.jay.widget,
 * not served by the registry here). It keeps the header behaviour simple: it is a plain vertical
 * LinearLayoutManager (all of whose methods, e.g. scrollToPositionWithOffset, work as usual), and
 * header rows scroll with the list like any other row. No header is pinned to the top, so the
 * adapter's StickyHeaders.ViewSetup callbacks are never called.
 */
package com.jay.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for an adapter that implements StickyHeaders.
 *
 * @param <T> the adapter type
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter<?> & StickyHeaders>
        extends LinearLayoutManager {

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }
}
