/*
 * Stand-in for the StickyHeaders interface of the sticky-layoutmanager library (com.jay.widget,
 * not served by the registry here): what an adapter implements to say which rows are headers,
 * and, optionally, how to set up and tear down a header view while it is pinned.
 */
package com.jay.widget;

import android.view.View;

/** Implemented by a RecyclerView adapter whose rows include headers. */
public interface StickyHeaders {

    /** Whether the row at {@code position} is a header. */
    boolean isStickyHeader(int position);

    /** Optional callbacks for a header view when it starts and stops being pinned. */
    interface ViewSetup {
        void setupStickyHeaderView(View stickyHeader);

        void teardownStickyHeaderView(View stickyHeader);
    }
}
