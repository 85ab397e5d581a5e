/*
 * Binds seven views of the activity_oneid_firstsetpw layout, among them one password EditText and
 * the visible_pw ImageView, to final fields under a RelativeLayout root. The inflate overloads
 * create the tree and hand it to bind. bind checks the ids in a fixed order and passes all seven
 * to the private constructor, or throws naming the first id it could not find.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityOneidFirstsetpwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final EditText inputPassword1;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final ImageView visiblePw;

  @NonNull
  public final RelativeLayout visiblePwLayout;

  private ActivityOneidFirstsetpwBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull ImageView imageViewBack,
      @NonNull EditText inputPassword1, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout passwordLayout, @NonNull ImageView visiblePw,
      @NonNull RelativeLayout visiblePwLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageViewBack = imageViewBack;
    this.inputPassword1 = inputPassword1;
    this.mainLayout = mainLayout;
    this.passwordLayout = passwordLayout;
    this.visiblePw = visiblePw;
    this.visiblePwLayout = visiblePwLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout handed to bind, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityOneidFirstsetpwBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root comes back detached, without layout parameters from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidFirstsetpwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than parent, so bind gets the right
    // view; attaching happens only via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oneid_firstsetpw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidFirstsetpwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The block ends in a return, so the code below it runs only after a break, for instance with
    // id equal to input_password1 when btn_next and imageView_Back exist but input_password1 does
    // not.
    missingId: {
      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imageView_Back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.input_password1;
      EditText inputPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword1 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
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

      // The cast follows the lookups, so a root of another type throws ClassCastException here.
      return new ActivityOneidFirstsetpwBinding((RelativeLayout) rootView, btnNext, imageViewBack,
          inputPassword1, mainLayout, passwordLayout, visiblePw, visiblePwLayout);
    }
    // Converts id to its package:type/entry resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
