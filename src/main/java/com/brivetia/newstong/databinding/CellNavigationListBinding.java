/*
 * Wraps the cell_navigation_list layout: a CircleImageView icon, a linearLayout_Cell container and
 * a textView_name label under a LinearLayout root. inflate produces the tree and bind resolves the
 * three children in turn, so a binding object exists only once every child has been found.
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
import com.brivetia.newstong.util.CircleImageView;

public final class CellNavigationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewName;

  private CellNavigationListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageViewIcon, @NonNull LinearLayout linearLayoutCell,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNavigationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNavigationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by hand so that the binding
    // always wraps the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_navigation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNavigationListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, cell container, name, and id is set before each one. If
    // several views are missing, the exception names the earliest: with both imageView_icon and
    // textView_name absent, it names imageView_icon.
    missingId: {
      id = R.id.imageView_icon;
      CircleImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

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

      // The cast requires bind to receive a LinearLayout root, as inflate supplies. Any other root
      // type throws ClassCastException here.
      return new CellNavigationListBinding((LinearLayout) rootView, imageViewIcon,
          linearLayoutCell, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
