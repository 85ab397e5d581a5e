/*
 * Wraps the cell_navigation_bottom layout, whose LinearLayout root holds one required child,
 * linearLayout_Left_Writer. inflate creates the tree and passes it to bind, which finds that
 * child; the binding then exposes it alongside getRoot.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellNavigationBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutLeftWriter;

  private CellNavigationBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutLeftWriter) {
    this.rootView = rootView;
    this.linearLayoutLeftWriter = linearLayoutLeftWriter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNavigationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root itself. The manual addView afterwards still
    // attaches it, and bind receives the root rather than parent.
    View root = inflater.inflate(R.layout.cell_navigation_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNavigationBottomBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the code after this block always means
    // linearLayout_Left_Writer was not found, and the exception text ends with its resource name.
    missingId: {
      id = R.id.linearLayout_Left_Writer;
      LinearLayout linearLayoutLeftWriter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeftWriter == null) {
        break missingId;
      }

      return new CellNavigationBottomBinding((LinearLayout) rootView, linearLayoutLeftWriter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
