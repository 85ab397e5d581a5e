/*
 * Exposes the ten required child views of the activity_oneid_my_profile layout as typed final
 * fields, with a FrameLayout root. Callers go through inflate, which inflates the layout and calls
 * bind, or call bind directly on a tree they already inflated. bind resolves the children one by
 * one and stops at the first absent view, throwing with that view's resource name. A binding
 * exists only when every lookup succeeded. One field, profileImage, is a CircleImageView from the
 * de.hdodenhof circleimageview library, so the layout must declare that exact view type for the
 * typed field to hold it.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOneidMyProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnResetpw;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final EditText inputPassword1;

  @NonNull
  public final RelativeLayout passwordLayout;

  /**
   * Typed as the library's CircleImageView, not ImageView, so circle-specific methods are callable
   * without a cast.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView visiblePw;

  @NonNull
  public final RelativeLayout visiblePwLayout;

  /**
   * Only bind constructs this, so all ten view references are known non-null when stored.
   */
  private ActivityOneidMyProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView btnResetpw,
      @NonNull RelativeLayout confirm, @NonNull ImageView imageViewBack,
      @NonNull EditText inputPassword1, @NonNull RelativeLayout passwordLayout,
      @NonNull CircleImageView profileImage, @NonNull TextView textView5,
      @NonNull TextView tvNickname, @NonNull ImageView visiblePw,
      @NonNull RelativeLayout visiblePwLayout) {
    this.rootView = rootView;
    this.btnResetpw = btnResetpw;
    this.confirm = confirm;
    this.imageViewBack = imageViewBack;
    this.inputPassword1 = inputPassword1;
    this.passwordLayout = passwordLayout;
    this.profileImage = profileImage;
    this.textView5 = textView5;
    this.tvNickname = tvNickname;
    this.visiblePw = visiblePw;
    this.visiblePwLayout = visiblePwLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneidMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root and not parent; parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_oneid_my_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since the annotation allows null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidMyProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Ten lookups run in declared order, and the first null jumps straight past the return to the
    // throw below. If btn_resetpw is present and confirm is absent, the reported id is confirm
    // even when views later in the list are absent as well.
    missingId: {
      id = R.id.btn_resetpw;
      TextView btnResetpw = ViewBindings.findChildViewById(rootView, id);
      if (btnResetpw == null) {
        break missingId;
      }

      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.image_View_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.input_password1;
      EditText inputPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword1 == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The lookup is typed by the assignment target, so a view with this id that is not a
      // CircleImageView fails with a ClassCastException, not this block's null check.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      // Casting to FrameLayout means a layout whose root is any other type throws here, after all
      // ten lookups have already succeeded.
      return new ActivityOneidMyProfileBinding((FrameLayout) rootView, btnResetpw, confirm,
          imageViewBack, inputPassword1, passwordLayout, profileImage, textView5, tvNickname,
          visiblePw, visiblePwLayout);
    }
    // getResourceName gives the full name, e.g. "com.brivetia.newstong:id/visible_pw_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind: no caller ever sees a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
