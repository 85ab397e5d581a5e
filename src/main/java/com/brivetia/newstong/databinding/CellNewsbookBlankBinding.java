/*
 * Wraps the cell_newsbook_blank layout, which needs no id lookups: its only view reference,
 * llTopTotal, is the root LinearLayout itself, shared with rootView.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetia.newstong.R;

public final class CellNewsbookBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopTotal;

  private CellNewsbookBlankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopTotal) {
    this.rootView = rootView;
    this.llTopTotal = llTopTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsbookBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_newsbook_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsbookBlankBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root would pass the cast and yield a binding whose root is
    // null; this check stops that and names the argument in its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout llTopTotal = (LinearLayout) rootView;

    return new CellNewsbookBlankBinding((LinearLayout) rootView, llTopTotal);
  }
}
