/*
 * Wraps the activity_camera layout, whose top view is a FrameLayout with no child that is looked
 * up by id. For this reason bind does no id lookups and cannot report a missing view. Its only
 * checks are that the root is non-null and is a FrameLayout.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetia.newstong.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. Without this check, the failure would come
    // later as a plain NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, cast once more, so getRoot and container return the same
    // FrameLayout instance.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityCameraBinding((FrameLayout) rootView, container);
  }
}
