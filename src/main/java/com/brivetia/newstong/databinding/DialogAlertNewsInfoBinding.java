/*
 * Binds the dialog_alert_news_info layout, a ConstraintLayout root with two required TextViews,
 * tv_bottom_msg and tv_top_msg. inflate produces the tree and passes its root to bind. bind looks
 * up both children by ID. It then either wraps them with the root in a new binding or throws a
 * NullPointerException naming the absent ID.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class DialogAlertNewsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBottomMsg;

  @NonNull
  public final TextView tvTopMsg;

  private DialogAlertNewsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBottomMsg, @NonNull TextView tvTopMsg) {
    this.rootView = rootView;
    this.tvBottomMsg = tvBottomMsg;
    this.tvTopMsg = tvTopMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs. The
    // explicit addView then attaches it when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.dialog_alert_news_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertNewsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The bottom message is checked before the top one, so if both are absent only tv_bottom_msg
      // appears in the error.
      id = R.id.tv_bottom_msg;
      TextView tvBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMsg == null) {
        break missingId;
      }

      id = R.id.tv_top_msg;
      TextView tvTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and both lookups must
      // already have succeeded.
      return new DialogAlertNewsInfoBinding((ConstraintLayout) rootView, tvBottomMsg, tvTopMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
