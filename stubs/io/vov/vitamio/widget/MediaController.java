/*
 * Stand-in for the Vitamio video engine's MediaController (Vitamio is not served by the registry
 * here): a plain (empty) FrameLayout that keeps its OnShownListener. With no video engine there
 * are no playback controls to show, so the listener is never called.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Playback controls for a VideoView. */
public class MediaController extends FrameLayout {

    /** Called when the controls are shown. */
    public interface OnShownListener {
        void onShown();
    }

    private OnShownListener onShownListener;

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShownListener(OnShownListener listener) {
        this.onShownListener = listener;
    }
}
