/*
 * Binds the dialog_custom_alert layout, a LinearLayout root with four required children: a
 * CheckBox, a TextView and two Buttons. inflate creates the views and calls bind. bind fetches
 * each child by ID in a fixed sequence and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it returns a binding that exposes them as public final fields.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class DialogCustomAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox neverSee;

  @NonNull
  public final TextView tongtongLoginOk;

  @NonNull
  public final Button topicNo;

  @NonNull
  public final Button topicOk;

  private DialogCustomAlertBinding(@NonNull LinearLayout rootView, @NonNull CheckBox neverSee,
      @NonNull TextView tongtongLoginOk, @NonNull Button topicNo, @NonNull Button topicOk) {
    this.rootView = rootView;
    this.neverSee = neverSee;
    this.tongtongLoginOk = tongtongLoginOk;
    this.topicNo = topicNo;
    this.topicOk = topicOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so bind gets the layout root. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order is neverSee, tongtong_login_ok, topicNo, topicOk, so if topicNo and topicOk are
      // both absent the message names topicNo.
      id = R.id.neverSee;
      CheckBox neverSee = ViewBindings.findChildViewById(rootView, id);
      if (neverSee == null) {
        break missingId;
      }

      id = R.id.tongtong_login_ok;
      TextView tongtongLoginOk = ViewBindings.findChildViewById(rootView, id);
      if (tongtongLoginOk == null) {
        break missingId;
      }

      id = R.id.topicNo;
      Button topicNo = ViewBindings.findChildViewById(rootView, id);
      if (topicNo == null) {
        break missingId;
      }

      id = R.id.topicOk;
      Button topicOk = ViewBindings.findChildViewById(rootView, id);
      if (topicOk == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point, and the cast needs a LinearLayout root.
      return new DialogCustomAlertBinding((LinearLayout) rootView, neverSee, tongtongLoginOk,
          topicNo, topicOk);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
