/*
 * Holds typed references to the views of the activity_oneid_resetpw layout so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves six child views by id and wraps them with the root in a new instance only
 * if all of them resolve; otherwise it throws. Every field is final and set once in the private
 * constructor, so an instance always refers to one view tree.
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
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class ActivityOneidResetpwBinding implements ViewBinding {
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
   * Only stores views that bind has already checked for null; it does no lookup or checking of its
   * own.
   */
  private ActivityOneidResetpwBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityOneidResetpwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidResetpwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced to false so that bind receives the layout's own root, while
    // a given parent still supplies layout params. The addView call that follows means passing
    // true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_oneid_resetpw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidResetpwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before the null test, so a break leaves id holding the
    // first view that was not found, and later ids are not looked up.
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

      id = R.id.imageView_back;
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

      // Casts the root to RelativeLayout; a root view of another type throws ClassCastException
      // here.
      return new ActivityOneidResetpwBinding((RelativeLayout) rootView, btnJoin, countryCode,
          imageViewBack, inputPhone, mainLayout, textCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
