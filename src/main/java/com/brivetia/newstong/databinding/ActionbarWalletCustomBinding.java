/*
 * Binds three child views of the actionbar_wallet_custom layout, whose top view is a
 * RelativeLayout. inflate and bind share one path: inflate builds the tree, attaches it only on
 * request, and delegates to bind. bind creates the binding only when every child id is found. A
 * missing child stops the lookups and throws with that child's resource name.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActionbarWalletCustomBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout llBack;

  private ActionbarWalletCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionbarTitle, @NonNull ImageView imageViewBack,
      @NonNull LinearLayout llBack) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.imageViewBack = imageViewBack;
    this.llBack = llBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarWalletCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarWalletCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root rather than parent. Adding it
    // to parent is done by hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_wallet_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarWalletCustomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to report it below.
    int id;
    // Lookups run in the order actionbar_Title, imageView_back, ll_back. If imageView_back is
    // missing, ll_back is never searched, and the exception names imageView_back.
    missingId: {
      id = R.id.actionbar_Title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Runs only after all three views were found. A root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ActionbarWalletCustomBinding((RelativeLayout) rootView, actionbarTitle,
          imageViewBack, llBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
