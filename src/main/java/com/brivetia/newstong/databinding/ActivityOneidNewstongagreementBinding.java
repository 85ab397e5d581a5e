/*
 * Wraps the activity_oneid_newstongagreement layout, whose RelativeLayout root holds two CheckBox
 * fields, two RelativeLayout fields, an ImageView and a TextView, as typed final fields. inflate
 * builds the tree without attaching it, attaches it only on request, then passes the root to bind.
 * bind looks up the six children in order, returns a complete binding when all are found, and
 * otherwise throws naming the first one absent.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityOneidNewstongagreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RelativeLayout details1;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final TextView textView5;

  /**
   * Private; bind validates every view first, so fields are never null.
   */
  private ActivityOneidNewstongagreementBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox check1, @NonNull CheckBox checkAll, @NonNull RelativeLayout details1,
      @NonNull ImageView imageViewBack, @NonNull RelativeLayout next, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.check1 = check1;
    this.checkAll = checkAll;
    this.details1 = details1;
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
  public static ActivityOneidNewstongagreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidNewstongagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind; attaching
    // is then done manually if requested.
    View root = inflater.inflate(R.layout.activity_oneid_newstongagreement, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidNewstongagreementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Lookups go check1, check_all, details1, image_View_back, next, textView5; the first null
    // ends the search. If only check_all and next are missing, check_all is the one reported.
    missingId: {
      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.details1;
      RelativeLayout details1 = ViewBindings.findChildViewById(rootView, id);
      if (details1 == null) {
        break missingId;
      }

      id = R.id.image_View_back;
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

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new ActivityOneidNewstongagreementBinding((RelativeLayout) rootView, check1, checkAll,
          details1, imageViewBack, next, textView5);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
