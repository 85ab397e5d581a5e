/*
 * Stand-in for the Vitamio video engine's VideoView (Vitamio is not served by the registry here).
 * There is no video engine: this is a plain View, black, that stores the path, the controller and
 * the listeners it is given. start() plays nothing: for a path it reports, on the main thread, the
 * media prepared (no tracks, size 0) and then its playback complete, once per path; the position
 * stays 0.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

/** A view that would show a video. */
public class VideoView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String videoPath;
    private boolean reported;
    private final MediaPlayer player;
    private MediaController mediaController;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private MediaPlayer.OnInfoListener onInfoListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        player = new MediaPlayer(context);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                getResources().getDisplayMetrics()));
    }

    /** Stores the path of the video to show. */
    public void setVideoPath(String path) {
        this.videoPath = path;
        this.reported = false;
        invalidate();
    }

    /** Stores the controller (null for none). */
    public void setMediaController(MediaController controller) {
        this.mediaController = controller;
    }

    /** Plays nothing: reports the path prepared and completed to the listeners, once per path. */
    public void start() {
        if (videoPath == null || reported) {
            return;
        }
        reported = true;
        post(() -> {
            if (onPreparedListener != null) onPreparedListener.onPrepared(player);
            if (onCompletionListener != null) onCompletionListener.onCompletion(player);
        });
    }

    /** Would stop playback; nothing plays. */
    public void stopPlayback() {
    }

    /** Seeks the player; nothing is loaded, so the seek completes at once at 0. */
    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    /** Playback position in milliseconds; always 0. */
    public long getCurrentPosition() {
        return 0L;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
        player.onSeekComplete = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (videoPath != null) {
            canvas.drawText("Video playback is not available", getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }
}
