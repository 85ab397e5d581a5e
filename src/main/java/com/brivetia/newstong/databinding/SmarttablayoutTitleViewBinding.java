/*
 * Binds smarttablayout_title_view, a LinearLayout root with one TextView for a tab title. Either
 * inflate overload leads into bind, which finds the label under the root and builds the holder. If
 * the label is missing, bind throws with the resource name of its ID.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class SmarttablayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTabTitle;

  private SmarttablayoutTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTabTitle) {
    this.rootView = rootView;
    this.textViewTabTitle = textViewTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmarttablayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the view unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmarttablayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.smarttablayout_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmarttablayoutTitleViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // One lookup, so id can only be textView_TabTitle when the block is left early.
    missingId: {
      id = R.id.textView_TabTitle;
      TextView textViewTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTabTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new SmarttablayoutTitleViewBinding((LinearLayout) rootView, textViewTabTitle);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
