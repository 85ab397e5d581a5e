/*
 * Binds five views of the activity_oneid_finish layout, including the RelativeLayouts btnDown1,
 * btnDown2 and next, to final fields under a RelativeLayout root. Both inflate overloads end in
 * bind, which checks each id in order and constructs the object only if none is missing. Otherwise
 * it throws with the missing id's name.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityOneidFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnDown1;

  @NonNull
  public final RelativeLayout btnDown2;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final TextView textView5;

  /**
   * Private; bind calls it once all five lookups have returned views.
   */
  private ActivityOneidFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDown1, @NonNull RelativeLayout btnDown2,
      @NonNull ImageView imageViewBack, @NonNull RelativeLayout next,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnDown1 = btnDown1;
    this.btnDown2 = btnDown2;
    this.imageViewBack = imageViewBack;
    this.next = next;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneidFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout parameters from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs; attaching is then
    // left to addView, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.activity_oneid_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The block ends in a return, so execution passes it only through a break, with id set to the
    // first id not found, e.g. btn_down2 when btn_down1 exists but btn_down2 does not.
    missingId: {
      id = R.id.btn_down1;
      RelativeLayout btnDown1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDown1 == null) {
        break missingId;
      }

      id = R.id.btn_down2;
      RelativeLayout btnDown2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDown2 == null) {
        break missingId;
      }

      id = R.id.imageView_Back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups pass, so a wrong root type gives
      // ClassCastException.
      return new ActivityOneidFinishBinding((RelativeLayout) rootView, btnDown1, btnDown2,
          imageViewBack, next, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
