/*
 * Binds textView_nodata, the only required child of cell_nodata, under a LinearLayout root.
 * inflate builds the tree and hands it to bind, which returns a binding or throws naming the id
 * that was not found.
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

public final class CellNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewNodata;

  /**
   * Only bind reaches this, once the text view lookup succeeded.
   */
  private CellNodataBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewNodata) {
    this.rootView = rootView;
    this.textViewNodata = textViewNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the cell root; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNodataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView_nodata;
      TextView textViewNodata = ViewBindings.findChildViewById(rootView, id);
      if (textViewNodata == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a LinearLayout.
      return new CellNodataBinding((LinearLayout) rootView, textViewNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
