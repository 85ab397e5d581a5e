/*
 * Binds the activity_edit_my_profile layout to typed fields for seven required views: the nested
 * app bar binding, an image view, a confirm container, two edit fields, a circular profile image
 * and a text view. The inflate methods inflate the layout and pass its FrameLayout root to bind.
 * bind looks the ids up in a fixed order and stops at the first missing one, naming it in a
 * NullPointerException. Only a full set of lookups reaches the private constructor, so every field
 * of a returned binding is non-null.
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

public final class ActivityEditMyProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot with its FrameLayout type kept, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The included app bar's own binding, created by AppBarBinding.bind during bind.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editName;

  /**
   * Typed as the CircleImageView widget from the de.hdodenhof library, so the layout must declare
   * profile_image with that class for the lookup to return it as this type.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView5;

  /**
   * Private so that instances exist only after bind has found all seven views.
   */
  private ActivityEditMyProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull ImageView camera, @NonNull RelativeLayout confirm,
      @NonNull EditText editCode, @NonNull EditText editName,
      @NonNull CircleImageView profileImage, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.camera = camera;
    this.confirm = confirm;
    this.editCode = editCode;
    this.editName = editName;
    this.profileImage = profileImage;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToRoot false the inflater returns the
    // layout's root, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_edit_my_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before any views are looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Order is app_bar, camera, confirm, edit_code, edit_name, profile_image, textView5. For
    // example, if edit_name is missing, the app bar has already been bound, id holds
    // R.id.edit_name, and profile_image and textView5 are not checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ActivityEditMyProfileBinding((FrameLayout) rootView, binding_appBar, camera,
          confirm, editCode, editName, profileImage, textView5);
    }
    // id still names the lookup that failed, so its resource name tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
