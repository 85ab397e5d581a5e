/*
 * Binds the alert dialog layout: a LinearLayout root, left and right Buttons, and two TextViews
 * for the message and its detail. bind looks up each id in turn and either returns the binding or
 * throws a NullPointerException naming the first absent id; both inflate overloads route through
 * it.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/**
 * Holds the views of R.layout.alert_newstong. All four fields are required and never null.
 */
public final class AlertNewstongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertLeft;

  @NonNull
  public final Button btnAlertRight;

  @NonNull
  public final TextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertMsgDetail;

  private AlertNewstongBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlertLeft,
      @NonNull Button btnAlertRight, @NonNull TextView tvAlertMsg,
      @NonNull TextView tvAlertMsgDetail) {
    this.rootView = rootView;
    this.btnAlertLeft = btnAlertLeft;
    this.btnAlertRight = btnAlertRight;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertMsgDetail = tvAlertMsgDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNewstongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNewstongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.alert_newstong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNewstongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The left button is checked first, so a layout missing both buttons reports btn_alert_left.
      id = R.id.btn_alert_left;
      Button btnAlertLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertLeft == null) {
        break missingId;
      }

      id = R.id.btn_alert_right;
      Button btnAlertRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertRight == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg;
      TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all four views were found.
      id = R.id.tv_alert_msg_detail;
      TextView tvAlertMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsgDetail == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast fail with ClassCastException.
      return new AlertNewstongBinding((LinearLayout) rootView, btnAlertLeft, btnAlertRight,
          tvAlertMsg, tvAlertMsgDetail);
    }
    // Only reached through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
