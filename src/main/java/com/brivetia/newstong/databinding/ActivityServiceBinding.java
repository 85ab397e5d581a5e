/*
 * Wraps a view tree built from the activity_service layout in one object that holds its root
 * LinearLayout and seven required child views, so callers reach them through fields instead of
 * repeated lookups. A caller either inflates a new tree through one of the two inflate methods or
 * wraps an existing tree with bind. Both paths end in bind, which resolves every child before the
 * private constructor runs, so an instance never exists with a view missing.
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

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutCompany;

  @NonNull
  public final LinearLayout linearLayoutOwner;

  @NonNull
  public final LinearLayout linearLayoutSendMail;

  @NonNull
  public final LinearLayout linearLayoutTerms;

  @NonNull
  public final LinearLayout linearLayoutVersion;

  @NonNull
  public final TextView textViewVer;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null for the object's whole life.
   */
  private ActivityServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewBack,
      @NonNull LinearLayout linearLayoutCompany, @NonNull LinearLayout linearLayoutOwner,
      @NonNull LinearLayout linearLayoutSendMail, @NonNull LinearLayout linearLayoutTerms,
      @NonNull LinearLayout linearLayoutVersion, @NonNull TextView textViewVer) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.linearLayoutCompany = linearLayoutCompany;
    this.linearLayoutOwner = linearLayoutOwner;
    this.linearLayoutSendMail = linearLayoutSendMail;
    this.linearLayoutTerms = linearLayoutTerms;
    this.linearLayoutVersion = linearLayoutVersion;
    this.textViewVer = textViewVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout attributes from the XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params for that parent, while
    // attaching happens only in the next step and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // missing view and skips every later lookup; if linearLayout_Owner were absent, the block
    // would exit after the third lookup with that id.
    missingId: {
      id = R.id.imageView_Back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_Company;
      LinearLayout linearLayoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompany == null) {
        break missingId;
      }

      id = R.id.linearLayout_Owner;
      LinearLayout linearLayoutOwner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOwner == null) {
        break missingId;
      }

      id = R.id.linearLayout_SendMail;
      LinearLayout linearLayoutSendMail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSendMail == null) {
        break missingId;
      }

      id = R.id.linearLayout_Terms;
      LinearLayout linearLayoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTerms == null) {
        break missingId;
      }

      id = R.id.linearLayout_Version;
      LinearLayout linearLayoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVersion == null) {
        break missingId;
      }

      id = R.id.textView_Ver;
      TextView textViewVer = ViewBindings.findChildViewById(rootView, id);
      if (textViewVer == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException.
      return new ActivityServiceBinding((LinearLayout) rootView, imageViewBack,
          linearLayoutCompany, linearLayoutOwner, linearLayoutSendMail, linearLayoutTerms,
          linearLayoutVersion, textViewVer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
