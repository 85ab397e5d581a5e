/*
 * Gives typed access to the nine child views of the activity_oneid_secondpw layout: two password
 * EditTexts, a next button, a back image, the main layout, a tv_pwcheck label, and a layout, image
 * and title under no_equal ids. inflate builds the tree and hands its root to bind. bind looks
 * each id up in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it did not find. The class only holds references; it reads and compares no text.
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

/**
 * Every public field is final and non-null once constructed, so callers need no null checks after
 * bind returns.
 */
public final class ActivityOneidSecondpwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final EditText inputPassword1;

  @NonNull
  public final EditText inputPassword2;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView noEqualImage;

  /**
   * noEqualLayout, noEqualImage and noEqualTitle are three independent references, and changing
   * one view's visibility or text does not touch the others through this class.
   */
  @NonNull
  public final RelativeLayout noEqualLayout;

  @NonNull
  public final TextView noEqualTitle;

  @NonNull
  public final TextView tvPwcheck;

  private ActivityOneidSecondpwBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull ImageView imageViewBack,
      @NonNull EditText inputPassword1, @NonNull EditText inputPassword2,
      @NonNull LinearLayout mainLayout, @NonNull ImageView noEqualImage,
      @NonNull RelativeLayout noEqualLayout, @NonNull TextView noEqualTitle,
      @NonNull TextView tvPwcheck) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageViewBack = imageViewBack;
    this.inputPassword1 = inputPassword1;
    this.inputPassword2 = inputPassword2;
    this.mainLayout = mainLayout;
    this.noEqualImage = noEqualImage;
    this.noEqualLayout = noEqualLayout;
    this.noEqualTitle = noEqualTitle;
    this.tvPwcheck = tvPwcheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneidSecondpwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidSecondpwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that bind receives the inflated layout root. Attaching is
    // done by addView only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_oneid_secondpw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidSecondpwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_next through tv_pwcheck; if several views are absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // imageView_back is an app-wide R.id constant that other layouts here also use, but the
      // lookup searches only this inflated tree, so it finds this layout's view.
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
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

      id = R.id.tv_pwcheck;
      TextView tvPwcheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPwcheck == null) {
        break missingId;
      }

      return new ActivityOneidSecondpwBinding((RelativeLayout) rootView, btnNext, imageViewBack,
          inputPassword1, inputPassword2, mainLayout, noEqualImage, noEqualLayout, noEqualTitle,
          tvPwcheck);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the failure is raised as a NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
