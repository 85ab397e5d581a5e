/*
 * Binds the five required views of the activity_live_agree layout to final fields under a
 * FrameLayout root: a CheckBox, a LinearLayout, two TextViews and a Toolbar. Callers either
 * inflate the layout or pass an existing root to bind. Both paths end in the same ordered lookup,
 * and one missing id stops it with an exception naming that id.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityLiveAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView llAgreeContent;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLiveAgreeBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llAgree, @NonNull TextView llAgreeContent,
      @NonNull TextView textViewNext, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llAgree = llAgree;
    this.llAgreeContent = llAgreeContent;
    this.textViewNext = textViewNext;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. addView below does the
    // attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_live_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order cb_agree, ll_agree, ll_agree_content, textView_next, toolbar. If
    // both cb_agree and toolbar are missing, only cb_agree is reported, because the first break
    // ends the block.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_agree_content;
      TextView llAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeContent == null) {
        break missingId;
      }

      id = R.id.textView_next;
      TextView textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityLiveAgreeBinding((FrameLayout) rootView, cbAgree, llAgree,
          llAgreeContent, textViewNext, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved resource name is appended to the fixed text; for example, the message ends in
    // id/toolbar when only the toolbar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
