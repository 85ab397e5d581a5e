/*
 * Gives typed access to the two required views of the activity_imageviewer layout, ImgViewer and
 * ViewPager, under a LinearLayout root. Both inflate methods lead into bind, which checks each id
 * in turn and builds the instance only when both are found.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.R;

public final class ActivityImageviewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgViewer;

  /**
   * The field shares the name of its type. Java keeps type names and variable names apart, so this
   * declaration and the local one in bind both compile.
   */
  @NonNull
  public final ViewPager ViewPager;

  private ActivityImageviewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImgViewer,
      @NonNull ViewPager ViewPager) {
    this.rootView = rootView;
    this.ImgViewer = ImgViewer;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the layout's own root. Attaching happens
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_imageviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageviewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ImgViewer is missing, id is R.id.ImgViewer at the break and ViewPager is never looked up.
    missingId: {
      id = R.id.ImgViewer;
      ImageView ImgViewer = ViewBindings.findChildViewById(rootView, id);
      if (ImgViewer == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityImageviewerBinding((LinearLayout) rootView, ImgViewer, ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
