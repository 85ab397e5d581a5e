/*
 * Gives typed, non-null access to the cell_mypage_manage_sub layout's LinearLayout root and its
 * five children: two LinearLayouts, two TextViews and a CircleImageView. A caller either inflates
 * the layout through an inflate overload, which always finishes in bind, or passes an already
 * inflated view straight to bind. The private constructor is reached only from bind after every
 * lookup succeeds, so callers never see a partly filled binding.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.util.CircleImageView;

public final class CellMypageManageSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final LinearLayout linearLayoutSub;

  @NonNull
  public final LinearLayout linearLayoutSubAdd;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private so that bind is the only way to get an instance, and bind passes an argument here only
   * after checking that it is non-null.
   */
  private CellMypageManageSubBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull LinearLayout linearLayoutSub,
      @NonNull LinearLayout linearLayoutSubAdd, @NonNull TextView textViewTime,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.linearLayoutSub = linearLayoutSub;
    this.linearLayoutSubAdd = linearLayoutSubAdd;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMypageManageSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMypageManageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_mypage_manage_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMypageManageSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first failure: if both linearLayout_Sub and
    // textView_Title are absent, the break happens at linearLayout_Sub and only that id appears in
    // the exception.
    missingId: {
      id = R.id.circleImagView_UserPic;
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub;
      LinearLayout linearLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub_add;
      LinearLayout linearLayoutSubAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubAdd == null) {
        break missingId;
      }

      id = R.id.textView_Time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a LinearLayout,
      // even if all five children were found.
      return new CellMypageManageSubBinding((LinearLayout) rootView, circleImagViewUserPic,
          linearLayoutSub, linearLayoutSubAdd, textViewTime, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
