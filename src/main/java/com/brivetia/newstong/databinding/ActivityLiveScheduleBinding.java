/*
 * Binds the two required views of the activity_live_schedule layout, an ImageView and a Toolbar,
 * under a CoordinatorLayout root. inflate and bind share one path: the layout root goes to bind,
 * which finds each id in turn and throws, naming the first absent one.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityLiveScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageViewWrite;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLiveScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageViewWrite, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewWrite = imageViewWrite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. addView below is what attaches, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If imageView_Write is present but toolbar is not, id equals R.id.toolbar when the block is
    // left, so the message names toolbar.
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

      // The cast requires a CoordinatorLayout root; any other view type throws ClassCastException.
      return new ActivityLiveScheduleBinding((CoordinatorLayout) rootView, imageViewWrite, toolbar);
    }
    // The numeric id is turned into its full resource name so the exception text says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
