/*
 * Binds the activity_mypage layout. inflate builds the view tree, and bind finds the write image
 * and the toolbar by id. When either view is absent, bind fails at once with the resource name of
 * that id.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/**
 * Holds the views of R.layout.activity_mypage. Both fields are required and never null.
 */
public final class ActivityMypageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewWrite;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMypageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewWrite,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewWrite = imageViewWrite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, only added afterwards when asked; a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_mypage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the view that was not found, and the
    // code after the block turns it into a resource name.
    missingId: {
      id = R.id.imageView_Write;
      ImageView imageViewWrite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWrite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityMypageBinding((LinearLayout) rootView, imageViewWrite, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
