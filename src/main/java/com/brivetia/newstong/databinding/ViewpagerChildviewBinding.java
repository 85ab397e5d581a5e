/*
 * Wraps a layout whose root is a LinearLayout holding a single ImageView, exposed as
 * imgViewpagerChildimage. Both inflate overloads delegate to bind, which checks for that one child
 * and either builds the binding or throws a NullPointerException carrying the child's resource
 * name.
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

import com.brivetia.newstong.R;

public final class ViewpagerChildviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewpagerChildimage;

  private ViewpagerChildviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewpagerChildimage) {
    this.rootView = rootView;
    this.imgViewpagerChildimage = imgViewpagerChildimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerChildviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerChildviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets the parent supply
    // layout params without attaching twice. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.viewpager_childview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerChildviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_viewpager_childimage;
      ImageView imgViewpagerChildimage = ViewBindings.findChildViewById(rootView, id);
      if (imgViewpagerChildimage == null) {
        break missingId;
      }

      // Only one lookup exists, so reaching the error path always reports
      // img_viewpager_childimage. A root that is not a LinearLayout fails the cast instead.
      return new ViewpagerChildviewBinding((LinearLayout) rootView, imgViewpagerChildimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
