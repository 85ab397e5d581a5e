/*
 * Holds typed, non-null references to the cell_mypage_manage_top layout's LinearLayout root and
 * five of its children. Inflation through either inflate overload ends in bind, and bind can also
 * wrap a view inflated elsewhere. bind looks up each child by id in a fixed order and builds the
 * binding only once all are found. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first missing id.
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

public final class CellMypageManageTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutCategory;

  @NonNull
  public final LinearLayout linearLayoutTemp;

  @NonNull
  public final TextView textViewTempCount;

  @NonNull
  public final TextView textViewToday;

  @NonNull
  public final TextView textViewTotal;

  private CellMypageManageTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutCategory, @NonNull LinearLayout linearLayoutTemp,
      @NonNull TextView textViewTempCount, @NonNull TextView textViewToday,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.linearLayoutCategory = linearLayoutCategory;
    this.linearLayoutTemp = linearLayoutTemp;
    this.textViewTempCount = textViewTempCount;
    this.textViewToday = textViewToday;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMypageManageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * R.layout.cell_mypage_manage_top is inflated with attach false even when attachToParent is
   * true, and the view is added by addView afterwards. This way bind always receives the inflated
   * root itself and not the parent.
   */
  @NonNull
  public static CellMypageManageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_mypage_manage_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMypageManageTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so the error path knows which lookup failed. For
    // example, with linearLayout_Temp missing, linearLayout_Category is found, id becomes
    // R.id.linearLayout_Temp, the check breaks, and the three TextView lookups never run.
    missingId: {
      id = R.id.linearLayout_Category;
      LinearLayout linearLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategory == null) {
        break missingId;
      }

      id = R.id.linearLayout_Temp;
      LinearLayout linearLayoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTemp == null) {
        break missingId;
      }

      id = R.id.textView_temp_Count;
      TextView textViewTempCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTempCount == null) {
        break missingId;
      }

      id = R.id.textView_Today;
      TextView textViewToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewToday == null) {
        break missingId;
      }

      id = R.id.textView_Total;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      return new CellMypageManageTopBinding((LinearLayout) rootView, linearLayoutCategory,
          linearLayoutTemp, textViewTempCount, textViewToday, textViewTotal);
    }
    // Reached only through a break; getResourceName converts the failing int id into its resource
    // name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
