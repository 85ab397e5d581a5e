/*
 * Binds the one required text view, textView_Complete, of cell_newscafe_nodata under a
 * LinearLayout root. It follows the same inflate-then-bind path as the other cell bindings in this
 * package: inflate builds the tree, and bind either wraps it or throws with the missing id's
 * resource name.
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

public final class CellNewscafeNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewComplete;

  private CellNewscafeNodataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewComplete) {
    this.rootView = rootView;
    this.textViewComplete = textViewComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewscafeNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewscafeNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so bind receives the cell root
    // and not parent.
    View root = inflater.inflate(R.layout.cell_newscafe_nodata, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewscafeNodataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView_Complete;
      TextView textViewComplete = ViewBindings.findChildViewById(rootView, id);
      if (textViewComplete == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; any other type fails this cast with a
      // ClassCastException.
      return new CellNewscafeNodataBinding((LinearLayout) rootView, textViewComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
