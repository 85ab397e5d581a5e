/*
 * Binds fragment_camera2_video, a RelativeLayout root holding an ImageButton, an
 * AutoFitTextureView and a Button. Callers obtain it through inflate or bind, and bind checks the
 * three child IDs in order, info, texture, video, before building anything. A missing child stops
 * the search and raises a NullPointerException carrying that child's resource name.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.camera2video.AutoFitTextureView;

public final class FragmentCamera2VideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton info;

  /**
   * Typed as AutoFitTextureView, so the view with ID texture must be that class or a subclass; the
   * generic result of findChildViewById is cast on assignment, and any other view class there
   * fails with ClassCastException.
   */
  @NonNull
  public final AutoFitTextureView texture;

  @NonNull
  public final Button video;

  private FragmentCamera2VideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton info,
      @NonNull AutoFitTextureView texture, @NonNull Button video) {
    this.rootView = rootView;
    this.info = info;
    this.texture = texture;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamera2VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, which bind would otherwise try to
    // cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_camera2_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2VideoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing child view.
    int id;
    missingId: {
      // If info and texture are both absent, the break at this first check leaves id as R.id.info,
      // and texture is never searched.
      id = R.id.info;
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.video;
      Button video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new FragmentCamera2VideoBinding((RelativeLayout) rootView, info, texture, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
