/*
 * Binds the single-image cell_newsbook_banner layout: inflate builds the layout and passes its
 * root to bind, and bind finds the one image view by id and takes the root itself as llTopTotal.
 * If imageView_Photo is absent, the call throws NullPointerException naming that id, so no binding
 * ever exists with a null field.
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

public final class CellNewsbookBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final LinearLayout llTopTotal;

  private CellNewsbookBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPhoto, @NonNull LinearLayout llTopTotal) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.llTopTotal = llTopTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsbookBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view by hand keeps bind working on the
    // banner root rather than on parent.
    View root = inflater.inflate(R.layout.cell_newsbook_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsbookBannerBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageView_Photo;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is made.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      return new CellNewsbookBannerBinding((LinearLayout) rootView, imageViewPhoto, llTopTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
