/*
 * Gives typed access to the eleven required child views of the activity_oneid_register layout
 * under its RelativeLayout root. Inflation and binding are split: inflate only builds and
 * optionally attaches the tree, while bind does all the lookups and is the only caller of the
 * private constructor. bind checks the children in a fixed order and throws on the first absent
 * one. A returned binding therefore always has every field set, and a view missing from the layout
 * shows up as an exception at bind time, not as a null later.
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

public final class ActivityOneidRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnRegister;

  @NonNull
  public final TextView btnReturnPw;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final EditText inputRegisternub;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView noEqualImage;

  @NonNull
  public final RelativeLayout noEqualLayout;

  @NonNull
  public final TextView noEqualTitle;

  @NonNull
  public final RelativeLayout timeLimitLayout;

  @NonNull
  public final TextView timeLimitTimer;

  @NonNull
  public final TextView timeLimitTitle;

  /**
   * Stores exactly what bind found; no checks happen here, so the constructor stays private to
   * keep that guarantee.
   */
  private ActivityOneidRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRegister, @NonNull TextView btnReturnPw,
      @NonNull ImageView imageViewBack, @NonNull EditText inputRegisternub,
      @NonNull LinearLayout mainLayout, @NonNull ImageView noEqualImage,
      @NonNull RelativeLayout noEqualLayout, @NonNull TextView noEqualTitle,
      @NonNull RelativeLayout timeLimitLayout, @NonNull TextView timeLimitTimer,
      @NonNull TextView timeLimitTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnReturnPw = btnReturnPw;
    this.imageViewBack = imageViewBack;
    this.inputRegisternub = inputRegisternub;
    this.mainLayout = mainLayout;
    this.noEqualImage = noEqualImage;
    this.noEqualLayout = noEqualLayout;
    this.noEqualTitle = noEqualTitle;
    this.timeLimitLayout = timeLimitLayout;
    this.timeLimitTimer = timeLimitTimer;
    this.timeLimitTitle = timeLimitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneidRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so the inflater returns the new root itself; with true it would
    // return parent, and bind would look up children in the wrong tree.
    View root = inflater.inflate(R.layout.activity_oneid_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with parent null this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Eleven lookups run from btn_register to time_limit_title. Any null breaks out, so at most
    // one missing id is ever reported. For example, if no_equal_image and time_limit_timer are
    // both absent, the lookups stop at no_equal_image and the last four are not attempted.
    missingId: {
      id = R.id.btn_register;
      RelativeLayout btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_return_pw;
      TextView btnReturnPw = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnPw == null) {
        break missingId;
      }

      id = R.id.image_View_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.input_registernub;
      // Resolved as an EditText; a view with this id of an unrelated type would fail on
      // assignment, not in the null check.
      EditText inputRegisternub = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisternub == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_equal_image;
      ImageView noEqualImage = ViewBindings.findChildViewById(rootView, id);
      if (noEqualImage == null) {
        break missingId;
      }

      id = R.id.no_equal_layout;
      RelativeLayout noEqualLayout = ViewBindings.findChildViewById(rootView, id);
      if (noEqualLayout == null) {
        break missingId;
      }

      id = R.id.no_equal_title;
      TextView noEqualTitle = ViewBindings.findChildViewById(rootView, id);
      if (noEqualTitle == null) {
        break missingId;
      }

      id = R.id.time_limit_layout;
      RelativeLayout timeLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitLayout == null) {
        break missingId;
      }

      id = R.id.time_limit_timer;
      TextView timeLimitTimer = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitTimer == null) {
        break missingId;
      }

      id = R.id.time_limit_title;
      TextView timeLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitTitle == null) {
        break missingId;
      }

      // The cast means only a RelativeLayout root is accepted; any other root type throws
      // ClassCastException.
      return new ActivityOneidRegisterBinding((RelativeLayout) rootView, btnRegister, btnReturnPw,
          imageViewBack, inputRegisternub, mainLayout, noEqualImage, noEqualLayout, noEqualTitle,
          timeLimitLayout, timeLimitTimer, timeLimitTitle);
    }
    // id is the last one tried, e.g. "com.brivetia.newstong:id/time_limit_title" if only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, matching bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
