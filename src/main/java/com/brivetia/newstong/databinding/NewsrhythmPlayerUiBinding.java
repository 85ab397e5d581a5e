/*
 * Holds typed references to the views of the newsrhythm_player_ui layout: a RelativeLayout root
 * and seventeen required views below it, namely four buttons, five image views, five text views, a
 * progress bar, a linear layout and one plain view. Both inflate methods build the view tree and
 * pass its root to bind, and bind is the only place an instance is created. bind looks every id up
 * once in a fixed order, then either returns a fully filled object or throws, so no field is ever
 * null. After construction the object keeps no other state and does no further lookups.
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

public final class NewsrhythmPlayerUiBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind casts it to RelativeLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button enterExitFullscreenButton;

  @NonNull
  public final ImageView imageViewCenter;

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

  @NonNull
  public final View panel;

  @NonNull
  public final Button playNextButton;

  @NonNull
  public final Button playPauseButton;

  @NonNull
  public final Button playPreviousButton;

  @NonNull
  public final ProgressBar progressbar;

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

  /**
   * Private, so bind is the only way to get an instance; it only stores the references and relies
   * on bind having checked each one.
   */
  private NewsrhythmPlayerUiBinding(@NonNull RelativeLayout rootView,
      @NonNull Button enterExitFullscreenButton, @NonNull ImageView imageViewCenter,
      @NonNull ImageView imageViewLeft, @NonNull ImageView imageViewNextSeconds,
      @NonNull ImageView imageViewPreviousSeconds, @NonNull ImageView imageViewRight,
      @NonNull LinearLayout llTotal, @NonNull View panel, @NonNull Button playNextButton,
      @NonNull Button playPauseButton, @NonNull Button playPreviousButton,
      @NonNull ProgressBar progressbar, @NonNull TextView textText1, @NonNull TextView textViewLeft,
      @NonNull TextView textViewRight, @NonNull TextView videoCurrentTime,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.enterExitFullscreenButton = enterExitFullscreenButton;
    this.imageViewCenter = imageViewCenter;
    this.imageViewLeft = imageViewLeft;
    this.imageViewNextSeconds = imageViewNextSeconds;
    this.imageViewPreviousSeconds = imageViewPreviousSeconds;
    this.imageViewRight = imageViewRight;
    this.llTotal = llTotal;
    this.panel = panel;
    this.playNextButton = playNextButton;
    this.playPauseButton = playPauseButton;
    this.playPreviousButton = playPreviousButton;
    this.progressbar = progressbar;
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

  /**
   * With no parent, LayoutInflater has no container to resolve the root's layout_ attributes
   * against, so the caller must give the root suitable layout parameters when adding it somewhere.
   */
  @NonNull
  public static NewsrhythmPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attach false so the root's layout parameters are built
   * for that parent, but inflate still returns the new root; attaching during inflation would
   * return the parent instead, and bind would then cast and search the wrong view.
   */
  @NonNull
  public static NewsrhythmPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newsrhythm_player_ui, parent, false);
    // With attachToParent true and a null parent this reaches parent.addView and throws
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A labeled block holds the lookups, and any null breaks straight to the error path with id
   * still set to the id that failed. For example, if video_current_time is absent, the fifteen
   * earlier lookups succeed, the break leaves the block with id equal to R.id.video_current_time,
   * and the message names that id while video_duration is never checked.
   */
  @NonNull
  public static NewsrhythmPlayerUiBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the last id tried.
    int id;
    missingId: {
      id = R.id.enter_exit_fullscreen_button;
      // findChildViewById is generic in its return type, so this assignment casts; a view with
      // this id but of another class throws ClassCastException here rather than being reported as
      // missing.
      Button enterExitFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (enterExitFullscreenButton == null) {
        break missingId;
      }

      id = R.id.imageView_center;
      ImageView imageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenter == null) {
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
      // Typed only as View, so a view of any class with this id is accepted.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_next_button;
      Button playNextButton = ViewBindings.findChildViewById(rootView, id);
      if (playNextButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.play_previous_button;
      Button playPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (playPreviousButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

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
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast of the root is the
      // only check made on the root view itself.
      return new NewsrhythmPlayerUiBinding((RelativeLayout) rootView, enterExitFullscreenButton,
          imageViewCenter, imageViewLeft, imageViewNextSeconds, imageViewPreviousSeconds,
          imageViewRight, llTotal, panel, playNextButton, playPauseButton, playPreviousButton,
          progressbar, textText1, textViewLeft, textViewRight, videoCurrentTime, videoDuration);
    }
    // Turns the numeric id into its resource name, e.g. com.brivetia.newstong:id/progressbar, so
    // the message names the view. Only the first absent view in lookup order is reported; once
    // that one is present, the next absent one shows up.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout without one of these ids fails as soon as bind runs
    // instead of leaving a null field that fails on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
