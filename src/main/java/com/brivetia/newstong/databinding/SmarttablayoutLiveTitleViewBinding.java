/*
 * Gives access to the tab title label of smarttablayout_live_title_view, a LinearLayout holding
 * one TextView. inflate builds the view and calls bind, which finds the label by ID under the
 * root. A missing label ends binding with a NullPointerException that names its resource.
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

public final class SmarttablayoutLiveTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTabTitle;

  private SmarttablayoutLiveTitleViewBinding(@NonNull LinearLayout rootView,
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
  public static SmarttablayoutLiveTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmarttablayoutLiveTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that attaching below is controlled by attachToParent; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.smarttablayout_live_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmarttablayoutLiveTitleViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // The label's ID is the same textView_TabTitle used by the non-live tab title layout, so both
    // bindings expose a field of the same name.
    missingId: {
      id = R.id.textView_TabTitle;
      TextView textViewTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTabTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws otherwise.
      return new SmarttablayoutLiveTitleViewBinding((LinearLayout) rootView, textViewTabTitle);
    }
    // Only reached when the label lookup returned null; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
