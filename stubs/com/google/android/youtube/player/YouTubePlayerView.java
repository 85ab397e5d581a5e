/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (shipped by Google as a jar
 * download, not served by the registry here). The app only uses it as a view type in bindings;
 * the player service is not rebuilt, so this is an empty FrameLayout that plays nothing.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that would host a YouTube player. */
public class YouTubePlayerView extends FrameLayout {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
