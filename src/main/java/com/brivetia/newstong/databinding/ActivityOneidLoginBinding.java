/*
 * Binds the activity_oneid_login layout to typed fields so its eight required child views and its
 * RelativeLayout root can be used without lookups by id. inflate builds the tree with its root
 * detached from any parent, attaching it afterwards only on request, and then defers to bind. bind
 * resolves each child in a fixed order and constructs the binding only when all eight are present.
 * Otherwise it throws a NullPointerException naming the first id not found, so a caller never
 * receives a partly filled binding.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityOneidLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnJoin;

  @NonNull
  public final RelativeLayout btnLogin;

  @NonNull
  public final RelativeLayout countryCode;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textCountryCode;

  @NonNull
  public final TextView textView18;

  /**
   * Reached only from bind, after every argument has been checked non-null.
   */
  private ActivityOneidLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnJoin, @NonNull RelativeLayout btnLogin,
      @NonNull RelativeLayout countryCode, @NonNull ImageView imageViewBack,
      @NonNull EditText inputPhone, @NonNull LinearLayout mainLayout,
      @NonNull TextView textCountryCode, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnLogin = btnLogin;
    this.countryCode = countryCode;
    this.imageViewBack = imageViewBack;
    this.inputPhone = inputPhone;
    this.mainLayout = mainLayout;
    this.textCountryCode = textCountryCode;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneidLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, for when the caller sets the returned root as
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root even when a parent is given;
    // attaching happens in the step below instead.
    View root = inflater.inflate(R.layout.activity_oneid_login, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Checks run from btn_join to textView18, and the first one that finds nothing decides the
    // reported id. With btn_join present and btn_login absent, the loop stops at btn_login and the
    // other six are never looked up. A rootView that is not a ViewGroup makes every lookup return
    // null, so btn_join is reported.
    missingId: {
      id = R.id.btn_join;
      RelativeLayout btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      RelativeLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.country_code;
      RelativeLayout countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.image_View_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.text_country_code;
      TextView textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails before any binding is
      // returned.
      return new ActivityOneidLoginBinding((RelativeLayout) rootView, btnJoin, btnLogin,
          countryCode, imageViewBack, inputPhone, mainLayout, textCountryCode, textView18);
    }
    // getResourceName turns the stored int id into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
