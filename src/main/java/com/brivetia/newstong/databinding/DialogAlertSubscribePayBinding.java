/*
 * Binds the dialog_alert_subscribe_pay layout, a LinearLayout root holding five required children:
 * a plain View, three LinearLayouts and a TextView. inflate builds the tree and hands its root to
 * bind. bind resolves each child by ID in turn and throws on the first one missing. Otherwise it
 * stores all six views in a new binding whose fields are all final.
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

public final class DialogAlertSubscribePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View rather than a subclass, so only the members of View are available on it without
   * a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llSubPay;

  @NonNull
  public final LinearLayout llSubPayNot;

  @NonNull
  public final TextView tvTitle;

  private DialogAlertSubscribePayBinding(@NonNull LinearLayout rootView,
      @NonNull View backgroundView, @NonNull LinearLayout llDialog, @NonNull LinearLayout llSubPay,
      @NonNull LinearLayout llSubPayNot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.llDialog = llDialog;
    this.llSubPay = llSubPay;
    this.llSubPayNot = llSubPayNot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertSubscribePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertSubscribePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the inflater returns the layout root.
    // parent.addView runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_subscribe_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertSubscribePayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_view;
      // findChildViewById is generic, so its result takes the type of the variable it is assigned
      // to. For this View target, any view that is found fits.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_sub_pay;
      LinearLayout llSubPay = ViewBindings.findChildViewById(rootView, id);
      if (llSubPay == null) {
        break missingId;
      }

      id = R.id.ll_sub_pay_not;
      LinearLayout llSubPayNot = ViewBindings.findChildViewById(rootView, id);
      if (llSubPayNot == null) {
        break missingId;
      }

      // Checked last, so a tree lacking only tv_title passes the four earlier lookups and then
      // breaks with id set to tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The six views are passed in the constructor's
      // parameter order.
      return new DialogAlertSubscribePayBinding((LinearLayout) rootView, backgroundView, llDialog,
          llSubPay, llSubPayNot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
