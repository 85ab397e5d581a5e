/*
 * Declares the data binding type for the popular news cell, holding a title, a RecyclerView, a
 * Space, a Group and the root ConstraintLayout. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with the cell_newsbook_popular layout. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). CellNewsbookPopularBindingImpl
 * sets the fields from the mapped views.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.R;

public abstract class CellNewsbookPopularBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group group;

  /**
   * In the photo news cell the recyclerView field is a ConstraintLayout; here it is an actual
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvTitle;

  protected CellNewsbookPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Group group, RecyclerView recyclerView, Space space,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.group = group;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CellNewsbookPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNewsbookPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent and attaches it only when attachToParent is
    // true.
    return ViewDataBinding.<CellNewsbookPopularBinding>inflateInternal(inflater, R.layout.cell_newsbook_popular, parent, attachToParent, component);
  }

  @NonNull
  public static CellNewsbookPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNewsbookPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached.
    return ViewDataBinding.<CellNewsbookPopularBinding>inflateInternal(inflater, R.layout.cell_newsbook_popular, null, false, component);
  }

  public static CellNewsbookPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNewsbookPopularBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from cell_newsbook_popular.
    return (CellNewsbookPopularBinding)bind(component, view, R.layout.cell_newsbook_popular);
  }
}
