/*
 * Binds the menu_list_item layout: a LinearLayout root with a drag FrameLayout, two images and a
 * text view. The inflate overloads produce the tree and pass it to bind, which looks up four
 * children by id and throws NullPointerException naming the first missing one. The fifth field,
 * vhLayout, is not looked up at all but is the root itself, so it and getRoot() give the same
 * object.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class MenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMain;

  /**
   * Holds the same LinearLayout instance as rootView, exposed under a second public name.
   */
  @NonNull
  public final LinearLayout vhLayout;

  private MenuListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDrag,
      @NonNull ImageView ivDrag, @NonNull ImageView ivLogo, @NonNull TextView tvMain,
      @NonNull LinearLayout vhLayout) {
    this.rootView = rootView;
    this.flDrag = flDrag;
    this.ivDrag = ivDrag;
    this.ivLogo = ivLogo;
    this.tvMain = tvMain;
    this.vhLayout = vhLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so bind receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run fl_drag, iv_drag, iv_logo, tv_main; if iv_drag and tv_main are both absent,
      // the message names iv_drag.
      id = R.id.fl_drag;
      FrameLayout flDrag = ViewBindings.findChildViewById(rootView, id);
      if (flDrag == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // No lookup is needed because this is the root view itself, so it can never be the missing
      // view; if the root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout vhLayout = (LinearLayout) rootView;

      return new MenuListItemBinding((LinearLayout) rootView, flDrag, ivDrag, ivLogo, tvMain,
          vhLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
