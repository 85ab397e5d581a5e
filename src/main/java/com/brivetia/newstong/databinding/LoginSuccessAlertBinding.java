/*
 * Binds the login_success_alert layout, a LinearLayout root holding a confirm Button and a
 * TextView, into one object with final references. Both inflate overloads inflate and then call
 * bind, which checks for the two children and throws NullPointerException naming the first one it
 * cannot find.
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

public final class LoginSuccessAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertConfirm;

  @NonNull
  public final TextView tongtongLoginOk;

  private LoginSuccessAlertBinding(@NonNull LinearLayout rootView, @NonNull Button alertConfirm,
      @NonNull TextView tongtongLoginOk) {
    this.rootView = rootView;
    this.alertConfirm = alertConfirm;
    this.tongtongLoginOk = tongtongLoginOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSuccessAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSuccessAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true; in that case the
    // parent must not be null.
    View root = inflater.inflate(R.layout.login_success_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSuccessAlertBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // alertConfirm is checked first, so a layout missing both children reports alertConfirm.
      id = R.id.alertConfirm;
      Button alertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      id = R.id.tongtong_login_ok;
      TextView tongtongLoginOk = ViewBindings.findChildViewById(rootView, id);
      if (tongtongLoginOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a view of this id with the wrong class
      // would already have failed with ClassCastException at its lookup.
      return new LoginSuccessAlertBinding((LinearLayout) rootView, alertConfirm, tongtongLoginOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
