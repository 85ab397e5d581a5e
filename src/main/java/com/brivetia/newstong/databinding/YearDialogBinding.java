/*
 * Binds a dialog layout with a LinearLayout root holding two LinearLayouts (llCancle and llOk), a
 * NumberPicker and a TextView. inflate creates the view tree and calls bind, which resolves the
 * four children in that order. bind returns a binding only when all four are present; otherwise it
 * throws a NullPointerException whose message carries the first missing id's resource name. The
 * binding only hands out these views and sets no values or listeners on the picker.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class YearDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final NumberPicker numberPicker1;

  @NonNull
  public final TextView yearText;

  /**
   * All five arguments arrive from bind, which has already rejected nulls, so the fields are never
   * null.
   */
  private YearDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancle,
      @NonNull LinearLayout llOk, @NonNull NumberPicker numberPicker1,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.llCancle = llCancle;
    this.llOk = llOk;
    this.numberPicker1 = numberPicker1;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params matching the parent's type without attaching.
    // addView then attaches only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.year_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_cancle;
      LinearLayout llCancle = ViewBindings.findChildViewById(rootView, id);
      if (llCancle == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.numberPicker1;
      NumberPicker numberPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker1 == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      return new YearDialogBinding((LinearLayout) rootView, llCancle, llOk, numberPicker1,
          yearText);
    }
    // Example: with ll_ok absent, ll_cancle is found and id becomes R.id.ll_ok. The break then
    // skips the remaining lookups, and getResourceName turns that id into a name such as
    // package:id/ll_ok for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
