/*
 * Binds the two child views of the cell_news_recommend_sub layout, a CircleImageView and a
 * LinearLayout, to fields. Both inflate methods end in bind, which looks up the two ids in turn
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.util.CircleImageView;

public final class CellNewsRecommendSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final LinearLayout linearLayoutSubAdd;

  /**
   * The constructor is private, so only bind creates instances, after both looked-up views have
   * been checked for null.
   */
  private CellNewsRecommendSubBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull LinearLayout linearLayoutSubAdd) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.linearLayoutSubAdd = linearLayoutSubAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsRecommendSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsRecommendSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root. If attachToParent is true, a non-null
    // parent is needed for addView.
    View root = inflater.inflate(R.layout.cell_news_recommend_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsRecommendSubBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If circleImagView_UserPic is missing, the search stops
    // there, linearLayout_Sub_add is never looked up, and the message names the first id.
    missingId: {
      id = R.id.circleImagView_UserPic;
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub_add;
      LinearLayout linearLayoutSubAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubAdd == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or it throws ClassCastException.
      return new CellNewsRecommendSubBinding((LinearLayout) rootView, circleImagViewUserPic,
          linearLayoutSubAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
