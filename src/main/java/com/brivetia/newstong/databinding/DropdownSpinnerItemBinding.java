/*
 * Binds dropdown_spinner_item, a layout whose root is itself a TextView, so the binding needs no
 * child lookups. bind only checks for null and casts the root, and both inflate overloads end
 * there.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetia.newstong.R;

public final class DropdownSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; both fields point to the single TextView that makes up the whole
   * layout.
   */
  @NonNull
  public final TextView item;

  private DropdownSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child ID to report, the exception names the rootView parameter instead of a
    // resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView item = (TextView) rootView;

    return new DropdownSpinnerItemBinding((TextView) rootView, item);
  }
}
