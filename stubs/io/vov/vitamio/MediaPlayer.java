/*
 * Stand-in for the Vitamio video engine's MediaPlayer (Vitamio is not served by the registry
 * here). There is no video engine: this player never plays; every query reports "nothing loaded"
 * (0, or null for the metadata encoding) and a seek completes at once at position 0.
 */
package io.vov.vitamio;

import android.content.Context;

/** A media player and the listener interfaces of the video view. */
public class MediaPlayer {

    /** Called when the media is ready to play. */
    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    /** Called when playback reached the end. */
    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    /** Called when a seek finished. */
    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    /** Called with information or warnings about playback; returns whether it was handled. */
    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    /** Told when a seek completed (the stand-in's own link, set by its video view). */
    public OnSeekCompleteListener onSeekComplete;

    public MediaPlayer(Context context) {
    }

    /** Index of the selected audio track; 0 (none loaded). */
    public int getAudioTrack() {
        return 0;
    }

    /** Index of the selected video track; 0 (none loaded). */
    public int getVideoTrack() {
        return 0;
    }

    /** Playback position in milliseconds; always 0. */
    public long getCurrentPosition() {
        return 0L;
    }

    /** Duration in milliseconds; 0 (nothing loaded). */
    public long getDuration() {
        return 0L;
    }

    /** Character encoding of the media's metadata; null (nothing loaded). */
    public String getMetaEncoding() {
        return null;
    }

    /** Width / height of the video; 0 (nothing loaded). */
    public float getVideoAspectRatio() {
        return 0f;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /** Nothing is loaded: the position stays 0 and the seek completes at once. */
    public void seekTo(long msec) {
        if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
    }

    /** Would change the playback speed; nothing plays, so nothing happens. */
    public void setPlaybackSpeed(float speed) {
    }
}
