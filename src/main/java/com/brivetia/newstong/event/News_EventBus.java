package com.brivetia.newstong.event;

import android.os.Bundle;

/**
 * Holder of the EventBus event types that news lists, pages and screens post to each other.
 */
public class News_EventBus {

    /**
     * Asks the newsbook/one-media lists to reload in the given sort order ("newest", "oldest",
     * "popular", "popularity"; the value is sent to the server as is).
     */
    public static class MyNewsBookSort {
        private String sort;

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }

    /**
     * Tells the hosting screen that a news item was opened (expand) or closed, with the list's
     * saved scroll state under "RECYCLERVIEW_STATE" in bundle so the back button can restore it.
     */
    public static class NewsExpandEvent {
        private boolean expand;
        private Bundle bundle;

        public boolean isExpand() {
            return expand;
        }

        // Kotlin callers read and write this both as `isExpand` and as `expand`.
        public boolean getExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    /**
     * Posted while binding a topic (newsbook) item; result false means its data was missing and
     * the main page should refresh.
     */
    public static class TopicData {
        private boolean result;

        public boolean getResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

    /**
     * Forwards a back press to the main page so its news adapter can close an opened item first.
     */
    public static class MainBackpressEvent {
    }
}
