/*
 * Wraps the cell_navigation_base layout. inflate builds the view tree and hands its root to bind,
 * which looks up the linearLayout_Cell and textView_name children by ID and stores them, with the
 * root, in final fields. Callers then reach those children through the public fields and the root
 * through getRoot, with no further lookups.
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

public final class CellNavigationBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewName;

  private CellNavigationBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutCell, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNavigationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNavigationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the inflated root rather than
    // the parent, while parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cell_navigation_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNavigationBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing it, so a break leaves id holding the first missing view.
    // For example, with textView_name absent the message ends with textView_name's resource name.
    missingId: {
      id = R.id.linearLayout_Cell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new CellNavigationBaseBinding((LinearLayout) rootView, linearLayoutCell,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
