/*
 * Binds the activity_change_pw layout, whose root is a RelativeLayout, to typed fields for its
 * eleven required views, one of them the nested app bar binding. The two inflate methods inflate
 * the layout, optionally add it to a parent, and pass the root to bind. bind looks up each id in
 * order under that root and stops at the first one missing, naming it in a NullPointerException.
 * Only when every lookup succeeds does bind call the private constructor, so a returned instance
 * never has a null field.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityChangePwBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the child binding produced by AppBarBinding.bind, so app bar widgets are reached through
   * this field rather than directly.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RelativeLayout buttonConfirm;

  @NonNull
  public final EditText inputPassword1;

  @NonNull
  public final EditText inputPassword2;

  @NonNull
  public final EditText inputPassword3;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView visiblePw;

  @NonNull
  public final RelativeLayout visiblePwLayout;

  /**
   * Only bind calls this, after every view has been found, so the constructor does no checking of
   * its own.
   */
  private ActivityChangePwBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RelativeLayout buttonConfirm, @NonNull EditText inputPassword1,
      @NonNull EditText inputPassword2, @NonNull EditText inputPassword3,
      @NonNull EditText inputPhone, @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView1,
      @NonNull TextView textView5, @NonNull ImageView visiblePw,
      @NonNull RelativeLayout visiblePwLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonConfirm = buttonConfirm;
    this.inputPassword1 = inputPassword1;
    this.inputPassword2 = inputPassword2;
    this.inputPassword3 = inputPassword3;
    this.inputPhone = inputPhone;
    this.progressBar = progressBar;
    this.scrollView1 = scrollView1;
    this.textView5 = textView5;
    this.visiblePw = visiblePw;
    this.visiblePwLayout = visiblePwLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the returned root carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; with attachToRoot false it returns
    // the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_change_pw, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The lookups run in declaration order and a break skips straight to the throw. For example,
    // if input_password2 is missing, app_bar, button_confirm and input_password1 have been found,
    // id holds R.id.input_password2, and the remaining six ids are never looked up.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_confirm;
      RelativeLayout buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.input_password1;
      EditText inputPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword1 == null) {
        break missingId;
      }

      id = R.id.input_password2;
      EditText inputPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword2 == null) {
        break missingId;
      }

      id = R.id.input_password3;
      EditText inputPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword3 == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.visible_pw;
      ImageView visiblePw = ViewBindings.findChildViewById(rootView, id);
      if (visiblePw == null) {
        break missingId;
      }

      id = R.id.visible_pw_layout;
      RelativeLayout visiblePwLayout = ViewBindings.findChildViewById(rootView, id);
      if (visiblePwLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChangePwBinding((RelativeLayout) rootView, binding_appBar, buttonConfirm,
          inputPassword1, inputPassword2, inputPassword3, inputPhone, progressBar, scrollView1,
          textView5, visiblePw, visiblePwLayout);
    }
    // id still holds the failing lookup, so the resource name in the message identifies exactly
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
