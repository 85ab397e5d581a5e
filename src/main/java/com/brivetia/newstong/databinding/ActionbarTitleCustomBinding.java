/*
 * Binds six child views of the actionbar_title_custom layout, including a nested LinearLayout,
 * under a LinearLayout root. The inflate overloads create the view tree, optionally attach it to a
 * parent, and hand it to bind. bind checks every required id in a fixed order before it creates an
 * instance. As a result, a returned binding always has all six fields set. The first absent view
 * stops the search and is reported by resource name in a NullPointerException.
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

public final class ActionbarTitleCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final ImageView ivEditNew;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final TextView textViewEdit;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances exist only through bind, which passes views it has already checked for
   * null.
   */
  private ActionbarTitleCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewOption,
      @NonNull ImageView ivEditNew, @NonNull LinearLayout linearLayoutTitle,
      @NonNull TextView textViewEdit, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewOption = imageViewOption;
    this.ivEditNew = ivEditNew;
    this.linearLayoutTitle = linearLayoutTitle;
    this.textViewEdit = textViewEdit;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the exact root passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarTitleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarTitleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false, so it returns the layout's root for bind.
    // The parent, if any, only supplies its layout parameters. Attaching happens next, and only on
    // request.
    View root = inflater.inflate(R.layout.actionbar_title_custom, parent, false);
    // A null parent with attachToParent true would fail at addView, so callers must supply a
    // parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarTitleCustomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to report it below.
    int id;
    // Each lookup stores its id before searching. For example, when imageView_back and
    // imageView_Option exist but iv_edit_new does not, id equals R.id.iv_edit_new at the break.
    // The three later lookups are skipped.
    missingId: {
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_Option;
      ImageView imageViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption == null) {
        break missingId;
      }

      id = R.id.iv_edit_new;
      ImageView ivEditNew = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNew == null) {
        break missingId;
      }

      id = R.id.linearLayout_Title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.textView_edit;
      TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all six checks pass. The cast requires the top view to be a
      // LinearLayout.
      return new ActionbarTitleCustomBinding((LinearLayout) rootView, imageViewBack, imageViewOption,
          ivEditNew, linearLayoutTitle, textViewEdit, textViewTitle);
    }
    // The resource name comes from rootView's own Resources and reports the one id saved before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
