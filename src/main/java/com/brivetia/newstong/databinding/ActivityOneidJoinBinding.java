/*
 * Wraps the view tree of the activity_oneid_join layout so callers reach its widgets through typed
 * final fields instead of id lookups. Either inflate overload builds the tree and passes its root
 * to bind, which finds the six required children and either throws for the first absent one or
 * hands them to the private constructor. Because bind is the only path to an instance, every
 * instance holds all six views non-null along with the RelativeLayout root that getRoot returns.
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

public final class ActivityOneidJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnJoin;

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

  /**
   * Private, so bind is the only caller; it stores the views as given and checks nothing itself.
   */
  private ActivityOneidJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnJoin, @NonNull RelativeLayout countryCode,
      @NonNull ImageView imageViewBack, @NonNull EditText inputPhone,
      @NonNull LinearLayout mainLayout, @NonNull TextView textCountryCode) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.countryCode = countryCode;
    this.imageViewBack = imageViewBack;
    this.inputPhone = inputPhone;
    this.mainLayout = mainLayout;
    this.textCountryCode = textCountryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneidJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, because the inflater would then
    // return parent rather than the layout root and bind would search the wrong tree. parent is
    // still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_oneid_join, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidJoinBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set. If both country_code and input_phone are absent, only country_code is reported,
    // since it is checked first.
    missingId: {
      id = R.id.btn_join;
      RelativeLayout btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOneidJoinBinding((RelativeLayout) rootView, btnJoin, countryCode,
          imageViewBack, inputPhone, mainLayout, textCountryCode);
    }
    // id still holds the id that failed, in the form package:id/name, e.g.
    // "com.brivetia.newstong:id/btn_join".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
