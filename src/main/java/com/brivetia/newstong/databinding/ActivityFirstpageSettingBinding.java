/*
 * Binds the activity_firstpage_setting layout, rooted in a LinearLayout, to typed fields for three
 * check boxes, an image view and a text view. The inflate methods inflate the layout and hand the
 * root to bind. bind looks up the five ids in order and returns an instance only if all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityFirstpageSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnAi;

  @NonNull
  public final CheckBox btnBriefing;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CheckBox btnNewsbook;

  /**
   * Typed as TextView, so the lookup succeeds for any TextView subclass the layout declares for
   * btn_next.
   */
  @NonNull
  public final TextView btnNext;

  /**
   * Only bind creates instances, and only after all five views are found.
   */
  private ActivityFirstpageSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox btnAi,
      @NonNull CheckBox btnBriefing, @NonNull ImageView btnClose, @NonNull CheckBox btnNewsbook,
      @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.btnAi = btnAi;
    this.btnBriefing = btnBriefing;
    this.btnClose = btnClose;
    this.btnNewsbook = btnNewsbook;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstpageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstpageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the inflater returns the inflated root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_firstpage_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstpageSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Lookups run btn_ai, btn_briefing, btn_close, btn_newsbook, btn_next. If btn_close is
    // missing, the two check boxes before it have been found, id holds R.id.btn_close, and the
    // last two ids are skipped.
    missingId: {
      id = R.id.btn_ai;
      CheckBox btnAi = ViewBindings.findChildViewById(rootView, id);
      if (btnAi == null) {
        break missingId;
      }

      id = R.id.btn_briefing;
      CheckBox btnBriefing = ViewBindings.findChildViewById(rootView, id);
      if (btnBriefing == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_newsbook;
      CheckBox btnNewsbook = ViewBindings.findChildViewById(rootView, id);
      if (btnNewsbook == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityFirstpageSettingBinding((LinearLayout) rootView, btnAi, btnBriefing,
          btnClose, btnNewsbook, btnNext);
    }
    // The failing id is turned into its resource name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
