/*
 * Binds the nav_header_main layout: a LinearLayout root with an edit image, two LinearLayouts, a
 * circular profile image and a login text view. The inflate overloads inflate the tree and
 * delegate to bind, which resolves five children by id and throws NullPointerException naming the
 * first one absent. The profile image field uses the imported library CircleImageView, not the
 * class from the project's util package, so the layout must declare the matching class.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final LinearLayout linearLayoutClose;

  @NonNull
  public final LinearLayout linearLayoutLogin;

  /**
   * Typed as the imported library CircleImageView; if profileImage in the layout is another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textViewLogin;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewEdit,
      @NonNull LinearLayout linearLayoutClose, @NonNull LinearLayout linearLayoutLogin,
      @NonNull CircleImageView profileImage, @NonNull TextView textViewLogin) {
    this.rootView = rootView;
    this.imageViewEdit = imageViewEdit;
    this.linearLayoutClose = linearLayoutClose;
    this.linearLayoutLogin = linearLayoutLogin;
    this.profileImage = profileImage;
    this.textViewLogin = textViewLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the header root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run imageViewEdit, linearLayoutClose, linearLayoutLogin, profileImage,
      // textViewLogin; with only profileImage and textViewLogin absent, profileImage is the one
      // reported.
      id = R.id.imageViewEdit;
      ImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.linearLayoutClose;
      LinearLayout linearLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutLogin;
      LinearLayout linearLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogin == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textViewLogin;
      TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      // The constructor is reached only when all five lookups succeed, and it needs the root to be
      // a LinearLayout or the cast throws.
      return new NavHeaderMainBinding((LinearLayout) rootView, imageViewEdit, linearLayoutClose,
          linearLayoutLogin, profileImage, textViewLogin);
    }
    // Resolves the numeric id to its name, so the message reads like
    // com.brivetia.newstong:id/profileImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
