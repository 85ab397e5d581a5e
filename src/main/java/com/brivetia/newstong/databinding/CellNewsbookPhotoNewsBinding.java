/*
 * Declares the data binding type for the photo news cell: six included photo news cards, a title,
 * a Group and two ConstraintLayouts. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the cell_newsbook_photo_news layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). CellNewsbookPhotoNewsBindingImpl
 * fills these fields from the views mapped out of that layout.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivetia.newstong.R;

public abstract class CellNewsbookPhotoNewsBinding extends ViewDataBinding {
  @NonNull
  public final ItemPhotoNewsInRecyclerViewBinding card0;

  @NonNull
  public final ItemPhotoNewsInRecyclerViewBinding card1;

  @NonNull
  public final ItemPhotoNewsInRecyclerViewBinding card2;

  @NonNull
  public final ItemPhotoNewsInRecyclerViewBinding card3;

  @NonNull
  public final ItemPhotoNewsInRecyclerViewBinding card4;

  @NonNull
  public final ItemPhotoNewsInRecyclerViewBinding card5;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected CellNewsbookPhotoNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPhotoNewsInRecyclerViewBinding card0, ItemPhotoNewsInRecyclerViewBinding card1,
      ItemPhotoNewsInRecyclerViewBinding card2, ItemPhotoNewsInRecyclerViewBinding card3,
      ItemPhotoNewsInRecyclerViewBinding card4, ItemPhotoNewsInRecyclerViewBinding card5,
      ConstraintLayout container, Group group, ConstraintLayout recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card0 = card0;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.container = container;
    this.group = group;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CellNewsbookPhotoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by inflateInternal using attachToParent, with no separate addView
    // step.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNewsbookPhotoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CellNewsbookPhotoNewsBinding>inflateInternal(inflater, R.layout.cell_newsbook_photo_news, parent, attachToParent, component);
  }

  @NonNull
  public static CellNewsbookPhotoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNewsbookPhotoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached and gets no container layout params.
    return ViewDataBinding.<CellNewsbookPhotoNewsBinding>inflateInternal(inflater, R.layout.cell_newsbook_photo_news, null, false, component);
  }

  public static CellNewsbookPhotoNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNewsbookPhotoNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind looks up the binding for the given layout id. The cast to this type relies
    // on the view having come from cell_newsbook_photo_news.
    return (CellNewsbookPhotoNewsBinding)bind(component, view, R.layout.cell_newsbook_photo_news);
  }
}
