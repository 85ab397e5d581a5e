/*
 * Binds the activity_oneid_reset_profile layout, a FrameLayout root with eleven required children,
 * to typed final fields. Two of those fields, editTextIntroduce and inputNickname, are EditText,
 * and profileImage is a CircleImageView from the de.hdodenhof circleimageview library. inflate
 * builds the tree, attaches it only if asked, and hands the root to bind. bind resolves each child
 * in a fixed order, throws naming the first absent one, and otherwise builds the binding through
 * the private constructor, so no instance ever has a null view.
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

public final class ActivityOneidResetProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final EditText editTextIntroduce;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final EditText inputNickname;

  @NonNull
  public final RelativeLayout passwordLayout;

  /**
   * Held as the library's CircleImageView, so the layout must declare that class for this id.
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
   * Private; called only from bind with eleven views already checked non-null.
   */
  private ActivityOneidResetProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView camera, @NonNull RelativeLayout confirm,
      @NonNull EditText editTextIntroduce, @NonNull ImageView imageViewBack,
      @NonNull EditText inputNickname, @NonNull RelativeLayout passwordLayout,
      @NonNull CircleImageView profileImage, @NonNull TextView textView5,
      @NonNull TextView tvNickname, @NonNull ImageView visiblePw,
      @NonNull RelativeLayout visiblePwLayout) {
    this.rootView = rootView;
    this.camera = camera;
    this.confirm = confirm;
    this.editTextIntroduce = editTextIntroduce;
    this.imageViewBack = imageViewBack;
    this.inputNickname = inputNickname;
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
  public static ActivityOneidResetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidResetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching, if requested, is done
    // separately so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_oneid_reset_profile, parent, false);
    if (attachToParent) {
      // parent is only used here, and it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidResetProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // The order of lookups fixes which id is reported. camera comes first, so if camera and
    // tv_nickname are both absent, only camera is named. A rootView that is not a ViewGroup makes
    // every lookup return null, which also reports camera.
    missingId: {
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

      id = R.id.editText_Introduce;
      EditText editTextIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (editTextIntroduce == null) {
        break missingId;
      }

      id = R.id.image_View_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.input_nickname;
      EditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // Typed lookup: a view with this id of another class is not treated as missing but fails its
      // cast.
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

      // The FrameLayout cast runs only after all eleven lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new ActivityOneidResetProfileBinding((FrameLayout) rootView, camera, confirm,
          editTextIntroduce, imageViewBack, inputNickname, passwordLayout, profileImage, textView5,
          tvNickname, visiblePw, visiblePwLayout);
    }
    // Reports the id that failed, e.g. "com.brivetia.newstong:id/camera" when camera is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Rethrowing as NullPointerException keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
