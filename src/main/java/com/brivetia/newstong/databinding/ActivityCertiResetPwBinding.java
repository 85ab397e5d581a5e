/*
 * Binds the activity_certi_reset_pw layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate methods end in bind, and a caller can also hand an already
 * inflated root straight to bind. bind looks up each required view in a fixed order under the root
 * and wraps the included app bar in its own binding. It then builds the instance through the
 * private constructor. The first id that is not found stops the lookups and is reported by name in
 * a NullPointerException.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityCertiResetPwBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, typed as the layout's outer LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a widget but the nested binding for the included app bar, built by AppBarBinding.bind
   * inside bind.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RelativeLayout btnConfirm;

  @NonNull
  public final Button btnSendNum;

  @NonNull
  public final EditText certiNumber;

  @NonNull
  public final EditText changePw1;

  @NonNull
  public final EditText changePw2;

  @NonNull
  public final RelativeLayout checkNumLayout;

  @NonNull
  public final RelativeLayout countryCode;

  @NonNull
  public final FrameLayout inputPwLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textCountryCode;

  @NonNull
  public final ImageView visiblePw;

  @NonNull
  public final RelativeLayout visiblePwLayout;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor stores the references without checking them again.
   */
  private ActivityCertiResetPwBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RelativeLayout btnConfirm, @NonNull Button btnSendNum, @NonNull EditText certiNumber,
      @NonNull EditText changePw1, @NonNull EditText changePw2,
      @NonNull RelativeLayout checkNumLayout, @NonNull RelativeLayout countryCode,
      @NonNull FrameLayout inputPwLayout, @NonNull EditText phone, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView1, @NonNull TextView textCountryCode,
      @NonNull ImageView visiblePw, @NonNull RelativeLayout visiblePwLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.btnSendNum = btnSendNum;
    this.certiNumber = certiNumber;
    this.changePw1 = changePw1;
    this.changePw2 = changePw2;
    this.checkNumLayout = checkNumLayout;
    this.countryCode = countryCode;
    this.inputPwLayout = inputPwLayout;
    this.phone = phone;
    this.progressBar = progressBar;
    this.scrollView1 = scrollView1;
    this.textCountryCode = textCountryCode;
    this.visiblePw = visiblePw;
    this.visiblePwLayout = visiblePwLayout;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent and left detached, so the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static ActivityCertiResetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCertiResetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, and makes it return the layout's own root rather than parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_certi_reset_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCertiResetPwBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Any break jumps past the return to the throw, with id still holding the failing lookup. The
    // checks run in order, so only the first missing view is reported. For example, if btn_confirm
    // is absent, app_bar has already been found and bound, id equals R.id.btn_confirm, and the
    // thirteen later ids are never checked.
    missingId: {
      id = R.id.app_bar;
      // Fetched as a plain View because the include is wrapped by its own binding class rather
      // than kept as a widget.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btn_confirm;
      RelativeLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_send_num;
      Button btnSendNum = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNum == null) {
        break missingId;
      }

      id = R.id.certi_number;
      EditText certiNumber = ViewBindings.findChildViewById(rootView, id);
      if (certiNumber == null) {
        break missingId;
      }

      id = R.id.change_pw1;
      EditText changePw1 = ViewBindings.findChildViewById(rootView, id);
      if (changePw1 == null) {
        break missingId;
      }

      id = R.id.change_pw2;
      EditText changePw2 = ViewBindings.findChildViewById(rootView, id);
      if (changePw2 == null) {
        break missingId;
      }

      id = R.id.check_num_layout;
      RelativeLayout checkNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkNumLayout == null) {
        break missingId;
      }

      id = R.id.country_code;
      RelativeLayout countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.input_pw_layout;
      FrameLayout inputPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPwLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      id = R.id.text_country_code;
      TextView textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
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

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all
      // fifteen children were found.
      return new ActivityCertiResetPwBinding((LinearLayout) rootView, binding_appBar, btnConfirm,
          btnSendNum, certiNumber, changePw1, changePw2, checkNumLayout, countryCode,
          inputPwLayout, phone, progressBar, scrollView1, textCountryCode, visiblePw,
          visiblePwLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/btn_confirm rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so no throws clause is needed and the failure surfaces at
    // inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
