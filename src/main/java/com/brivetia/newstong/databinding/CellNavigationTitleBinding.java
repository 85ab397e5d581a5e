/*
 * Wraps the cell_navigation_title layout: a LinearLayout root holding a linearLayout_Cell
 * container, three TextViews (textView_edit, textView_name, tv_search) and a plain View,
 * view_Line. inflate builds the tree and bind fetches the five children by ID, failing on the
 * first one absent. Once built, the binding hands out every child through its final fields.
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

public final class CellNavigationTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewEdit;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView tvSearch;

  /**
   * This field is typed as View, not a subclass, so only plain View methods apply to it without a
   * cast.
   */
  @NonNull
  public final View viewLine;

  private CellNavigationTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutCell, @NonNull TextView textViewEdit,
      @NonNull TextView textViewName, @NonNull TextView tvSearch, @NonNull View viewLine) {
    this.rootView = rootView;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewEdit = textViewEdit;
    this.textViewName = textViewName;
    this.tvSearch = tvSearch;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNavigationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNavigationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the inflated root as the value passed to bind. When parent is
    // given it still shapes the root's layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cell_navigation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNavigationTitleBinding bind(@NonNull View rootView) {
    int id;
    // The five checks share the id variable. If all five views are found, the return inside the
    // block runs; if tv_search is missing, id is still R.id.tv_search at the break and the
    // exception names it.
    missingId: {
      id = R.id.linearLayout_Cell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.textView_edit;
      TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_Line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CellNavigationTitleBinding((LinearLayout) rootView, linearLayoutCell, textViewEdit,
          textViewName, tvSearch, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
