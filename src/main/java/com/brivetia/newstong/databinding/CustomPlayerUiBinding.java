/*
 * Binds the custom_player_ui layout, a RelativeLayout root holding video player controls, into
 * final fields. These are two Buttons, four ImageViews, a LinearLayout, two plain Views, a
 * ProgressBar, five TextViews and the root again as rlPlayer. inflate builds the tree and always
 * ends in bind. bind resolves fifteen children in a fixed order and returns a complete instance or
 * throws naming the first missing id. Each lookup is implicitly cast to its field type, so the
 * layout's view types must match these fields or that lookup throws ClassCastException.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CustomPlayerUiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Play and fullscreen controls are typed as Button, so the views under their ids must be
     * Button or a subclass.
     */
    @NonNull
    public final Button enterExitFullscreenButton;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final ImageView imageViewNextSeconds;

    @NonNull
    public final ImageView imageViewPreviousSeconds;

    @NonNull
    public final ImageView imageViewRight;

    @NonNull
    public final LinearLayout llTotal;

    /**
     * panel and playPanel are typed as plain View, so any view type under those ids binds without
     * a cast failure.
     */
    @NonNull
    public final View panel;

    @NonNull
    public final View playPanel;

    @NonNull
    public final Button playPauseButton;

    @NonNull
    public final ProgressBar progressbar;

    /**
     * rlPlayer refers to the same object as rootView, because the root cannot be found by a child
     * search.
     */
    @NonNull
    public final RelativeLayout rlPlayer;

    @NonNull
    public final TextView textText1;

    @NonNull
    public final TextView textViewLeft;

    @NonNull
    public final TextView textViewRight;

    @NonNull
    public final TextView videoCurrentTime;

    @NonNull
    public final TextView videoDuration;

    private CustomPlayerUiBinding(@NonNull RelativeLayout rootView,
            @NonNull Button enterExitFullscreenButton, @NonNull ImageView imageViewLeft,
            @NonNull ImageView imageViewNextSeconds, @NonNull ImageView imageViewPreviousSeconds,
            @NonNull ImageView imageViewRight, @NonNull LinearLayout llTotal, @NonNull View panel,
            @NonNull View playPanel, @NonNull Button playPauseButton,
            @NonNull ProgressBar progressbar, @NonNull RelativeLayout rlPlayer,
            @NonNull TextView textText1, @NonNull TextView textViewLeft,
            @NonNull TextView textViewRight, @NonNull TextView videoCurrentTime,
            @NonNull TextView videoDuration) {
        this.rootView = rootView;
        this.enterExitFullscreenButton = enterExitFullscreenButton;
        this.imageViewLeft = imageViewLeft;
        this.imageViewNextSeconds = imageViewNextSeconds;
        this.imageViewPreviousSeconds = imageViewPreviousSeconds;
        this.imageViewRight = imageViewRight;
        this.llTotal = llTotal;
        this.panel = panel;
        this.playPanel = playPanel;
        this.playPauseButton = playPauseButton;
        this.progressbar = progressbar;
        this.rlPlayer = rlPlayer;
        this.textText1 = textText1;
        this.textViewLeft = textViewLeft;
        this.textViewRight = textViewRight;
        this.videoCurrentTime = videoCurrentTime;
        this.videoDuration = videoDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the RelativeLayout root, which bind casts. With
        // attach true it would return parent, and that cast would apply to parent instead. parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.custom_player_ui, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPlayerUiBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it naming the missing view. Check
            // order decides the report: if both play_pause_button and video_duration are absent,
            // the message names play_pause_button.
            id = R.id.enter_exit_fullscreen_button;
            Button enterExitFullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (enterExitFullscreenButton == null) {
                break missingId;
            }

            id = R.id.imageView_left;
            ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLeft == null) {
                break missingId;
            }

            id = R.id.imageView_next_seconds;
            ImageView imageViewNextSeconds = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNextSeconds == null) {
                break missingId;
            }

            id = R.id.imageView_previous_seconds;
            ImageView imageViewPreviousSeconds = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPreviousSeconds == null) {
                break missingId;
            }

            id = R.id.imageView_right;
            ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRight == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.panel;
            // Assigned to View, so only presence is checked here, not type.
            View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.play_panel;
            View playPanel = ViewBindings.findChildViewById(rootView, id);
            if (playPanel == null) {
                break missingId;
            }

            id = R.id.play_pause_button;
            Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.progressbar;
            // Must be a ProgressBar or subclass; another type under this id fails the implicit
            // cast.
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root that is not a RelativeLayout throws
            // ClassCastException only after the ten earlier lookups have succeeded.
            RelativeLayout rlPlayer = (RelativeLayout) rootView;

            // id is reassigned here so a later break cannot report the id checked before the root
            // cast.
            id = R.id.text_text1;
            TextView textText1 = ViewBindings.findChildViewById(rootView, id);
            if (textText1 == null) {
                break missingId;
            }

            id = R.id.textView_left;
            TextView textViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewLeft == null) {
                break missingId;
            }

            id = R.id.textView_right;
            TextView textViewRight = ViewBindings.findChildViewById(rootView, id);
            if (textViewRight == null) {
                break missingId;
            }

            id = R.id.video_current_time;
            TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrentTime == null) {
                break missingId;
            }

            id = R.id.video_duration;
            // Last lookup; passing it means all fifteen children exist.
            TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
            if (videoDuration == null) {
                break missingId;
            }

            // Every argument is non-null at this point. rootView and rlPlayer are passed as the
            // same object.
            return new CustomPlayerUiBinding((RelativeLayout) rootView, enterExitFullscreenButton,
                    imageViewLeft, imageViewNextSeconds, imageViewPreviousSeconds, imageViewRight,
                    llTotal, panel, playPanel, playPauseButton, progressbar, rlPlayer, textText1,
                    textViewLeft, textViewRight, videoCurrentTime, videoDuration);
        }
        // Reached only by a break. getResourceName yields the package:type/entry name of the
        // missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
