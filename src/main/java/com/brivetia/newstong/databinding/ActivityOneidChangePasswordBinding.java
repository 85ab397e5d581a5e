/*
 * Binds ten views of the activity_oneid_change_password layout, including three password EditTexts
 * and a separate editPhoneNub EditText, to final fields under a RelativeLayout root. Either
 * inflate overload produces the view tree and passes it to bind, which looks up each id in order
 * and only then calls the private constructor. A missing id ends binding with an exception naming
 * it, so a constructed instance holds all ten views. The class reads no text and toggles no
 * visibility itself; it only hands out references.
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

public final class ActivityOneidChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final EditText editPhoneNub;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final EditText inputPassword1;

  @NonNull
  public final EditText inputPassword2;

  @NonNull
  public final EditText inputPassword3;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final ImageView visiblePw;

  @NonNull
  public final RelativeLayout visiblePwLayout;

  /**
   * Reached only from bind, which has already rejected any null view.
   */
  private ActivityOneidChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull EditText editPhoneNub,
      @NonNull ImageView imageViewBack, @NonNull EditText inputPassword1,
      @NonNull EditText inputPassword2, @NonNull EditText inputPassword3,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull ImageView visiblePw, @NonNull RelativeLayout visiblePwLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPhoneNub = editPhoneNub;
    this.imageViewBack = imageViewBack;
    this.inputPassword1 = inputPassword1;
    this.inputPassword2 = inputPassword2;
    this.inputPassword3 = inputPassword3;
    this.mainLayout = mainLayout;
    this.passwordLayout = passwordLayout;
    this.visiblePw = visiblePw;
    this.visiblePwLayout = visiblePwLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneidChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached, and its layout_ attributes are
    // not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of parent, which is what
    // bind must receive; addView below then does the optional attaching.
    View root = inflater.inflate(R.layout.activity_oneid_change_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Only a break can leave this block, since it ends in a return; the lines after it are the
    // failure path.
    missingId: {
      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_PhoneNub;
      EditText editPhoneNub = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNub == null) {
        break missingId;
      }

      id = R.id.imageView_Back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // input_password1 to input_password3 are checked in order, so if input_password2 and
      // input_password3 are both absent the error names input_password2.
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

      // visible_pw and visible_pw_layout are separate required ids; the ImageView and the
      // RelativeLayout are looked up independently and both must exist.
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

      // Casting after the lookups means a root that is not a RelativeLayout surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityOneidChangePasswordBinding((RelativeLayout) rootView, btnNext, editPhoneNub,
          imageViewBack, inputPassword1, inputPassword2, inputPassword3, mainLayout, passwordLayout,
          visiblePw, visiblePwLayout);
    }
    // getResourceName makes a package:type/entry string, such as one ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
