/*
 * Binds the dropdown_spinner layout, a LinearLayout root holding a ListView and three TextViews
 * whose IDs are tv_cancel, tv_finish and tv_manage. Callers inflate through either inflate
 * overload or hand an existing root to bind. bind resolves the four children in order and builds
 * the binding only when all are present; otherwise it throws with the resource name of the first
 * ID it could not find.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class DropdownSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved through the app's own R.id.list rather than the platform android.R.id.list, so the
   * two IDs are not interchangeable for this lookup.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvManage;

  private DropdownSpinnerBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull TextView tvCancel, @NonNull TextView tvFinish, @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.list = list;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no container layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run list, tv_cancel, tv_finish, tv_manage; for example, if tv_cancel is absent,
      // the block exits at the second check with id equal to R.id.tv_cancel.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout and also lacks a child reports the missing ID first.
      return new DropdownSpinnerBinding((LinearLayout) rootView, list, tvCancel, tvFinish,
          tvManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
